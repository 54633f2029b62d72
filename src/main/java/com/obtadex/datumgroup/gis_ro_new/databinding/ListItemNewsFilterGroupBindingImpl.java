/*
 * Binds a single ToggleButton row to a NewsFilter.Group and a NewsFilterPresenter. The button's
 * current, on and off text show the group name, and its checked state shows whether the presenter
 * marks that group id as selected. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings recomputes only what those bits affect. Toggling the button runs
 * _internalCallbackOnCheckedChanged, which sends the group id and the new checked value back to
 * the presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

public class ListItemNewsFilterGroupBindingImpl extends ListItemNewsFilterGroupBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ToggleButton mboundView0;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback1;

    public ListItemNewsFilterGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the root ToggleButton in slot 0, and no views are looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemNewsFilterGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ToggleButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x6 and 0x4 tests in executeBindings, so a full
                // invalidation refreshes the checked state, the texts and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 5 match the ids that setPresenter and setItem pass to notifyPropertyChanged;
        // any other id returns false.
        if (10 == variableId) {
            setPresenter((NewsFilterPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((NewsFilter.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable NewsFilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x7, so a new presenter re-reads isGroupSelected and
            // resets the checked state but leaves the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable NewsFilter.Group Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies in both 0x7 and 0x6, so a new item updates the texts and the checked
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so no field change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterIsGroupSelected = false;
        NewsFilterPresenter presenter = mPresenter;
        String itemName = null;
        NewsFilter.Group item = mItem;
        int itemId = 0;

        // The id is read outside the 0x6 test because the checked state needs it even when only
        // the presenter changed. For example, setPresenter alone gives 0x1: the name is not read,
        // but item.id is read and passed to isGroupSelected. A null item gives id 0, and a null
        // presenter leaves the button unchecked.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
            }

                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                if (presenter != null) {
                    // read presenter.isGroupSelected(item.id)
                    presenterIsGroupSelected = presenter.isGroupSelected(itemId);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView0, presenterIsGroupSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same name goes to the current text and to both state labels, so the visible text
            // stays the same when the button toggles.
            TextViewBindingAdapter.setText(this.mboundView0, itemName);
            this.mboundView0.setTextOff(itemName);
            this.mboundView0.setTextOn(itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation. No inverse listener is passed, so a checked change
            // reaches the app only through mCallback1 and the presenter, never through a bound
            // variable.
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, mCallback1, (InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        NewsFilterPresenter presenter = mPresenter;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        NewsFilter.Group item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Presenter and item are read once at toggle time. Without a presenter or without an item
        // the change is dropped; otherwise the item's id and the new checked value (callbackArg_1)
        // go to setGroupSelection.
        itemJavaLangObjectNull = (item) != (null);
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            if(itemJavaLangObjectNull){
                presenter.setGroupSelection(item.getId() , callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): presenter
            flag 1 (0x2L): item
            flag 2 (0x4L): null
        flag mapping end*/
    //end
}
