/*
 * Implements the filter_widget_choices binding, whose only view is a ToggleButton at the layout
 * root. Setting the presenter or the item stores the value, marks a dirty bit and requests a
 * rebind. executeBindings later copies item.condition and item.name into the button and, on a full
 * rebind, installs the checked-change listener. When the user toggles the button, the callback
 * passes the current item and checked state to presenter.check. mDirtyFlags is the state the
 * setters and executeBindings share, and it is read and changed under the instance lock.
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
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public class FilterWidgetChoicesBindingImpl extends FilterWidgetChoicesBinding implements OnCheckedChangeListener.Listener {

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
    /**
     * Created once in the constructor with source id 1; it routes toggles back to
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback59;

    // control flags
    private long mDirtyFlags = -1L;

    public FilterWidgetChoicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of size 1, and index 0 is the root
        // ToggleButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FilterWidgetChoicesBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ToggleButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnCheckedChangeListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills the button and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the presenter, bit 2 the item and bit 4 a full rebind. Assigning 4 instead
            // of or-ing it drops pending presenter or item bits, and 4 on its own already rebinds
            // everything those bits affect.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // 10 is the binding id of presenter, 5 the one of item
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((FilterPresenter) variable);
        } else if (5 == variableId) {
            setItem((FilterItem.Choice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings: the presenter is read only when the button
            // fires, so a new presenter needs no view update.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FilterItem.Choice Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter running during this pass sets
            // fresh bits that cause another rebind, and those bits are not lost.
            mDirtyFlags = 0;
        }
        String itemName = null;
        FilterPresenter Presenter = mPresenter;
        FilterItem.Choice Item = mItem;
        boolean itemCondition = false;

        // 0x6 matches a changed item (2) or a full rebind (4); a change to the presenter alone (1)
        // skips these view updates.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the defaults above are kept, so the button ends up unchecked
                // with null text.
                if (Item != null) {
                    // read item.condition
                    itemCondition = Item.condition;
                    // read item.name
                    itemName = Item.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // On the first pass this runs before the listener is attached, so the initial state
            // does not reach the presenter. On later passes the listener is in place, and a new
            // item whose condition differs from the button's state makes setChecked fire
            // presenter.check.
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, itemCondition);
            TextViewBindingAdapter.setText(this.mboundView0, itemName);
            // The same name is used for the on and off labels, so toggling does not change the
            // button's text.
            this.mboundView0.setTextOff(itemName);
            this.mboundView0.setTextOn(itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 4 installs the listener, so it is attached on a full rebind and not again
            // on each item change.
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, mCallback59, (InverseBindingListener) null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // presenter
        FilterPresenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // item
        FilterItem.Choice Item = mItem;

        PresenterJavaLangObjectNull = (Presenter) != (null);
        // Without a presenter the toggle is ignored. The item is passed as it is, so check can
        // receive null.
        if (PresenterJavaLangObjectNull) {
            Presenter.check(Item, callbackArg_1);
        }
    }
}
