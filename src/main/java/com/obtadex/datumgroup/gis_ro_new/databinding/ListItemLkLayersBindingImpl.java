/*
 * Binds a layer row whose single ToggleButton is the root view. The toggle's label is the table's
 * description, and its checked state comes from presenter.isTableSelected. Setters record dirty
 * bits (0x1 presenter, 0x2 item, 0x4 all) and request a rebind. executeBindings consumes the bits
 * and updates only the affected properties. The checked-change listener is installed on a full
 * pass and forwards each toggle to presenter.setTableSelection, provided both variables are set.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemLkLayersBindingImpl extends ListItemLkLayersBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks the presenter as changed, 0x2 the item, and 0x4 a full rewrite. invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ToggleButton toggleView;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public ListItemLkLayersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemLkLayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // mapBindings was asked for one view, so index 0 is the root toggle and also the only
        // bound view.
        this.toggleView = (android.widget.ToggleButton) bindings[0];
        this.toggleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnCheckedChangeListener(this, 1);
        // Forces the first pass to set the text, the checked state and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 10 and 5 match the notifyPropertyChanged calls in setPresenter and setItem. Any
        // unknown id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the item is null, so isTableSelected(0) is asked whenever a presenter is
        // bound without an item.
        int itemId = 0;
        boolean presenterIsTableSelectedItemId = false;
        java.lang.String itemDescription = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings item = mItem;

        // Changing either variable (0x1 or 0x2) or a full pass re-evaluates the selection. For
        // example, setItem leaves 0x2: 0x2 & 0x7 is non-zero, so the state is recomputed, and 0x2
        // & 0x6 is non-zero, so the label is refreshed too.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                if (presenter != null) {
                    // read presenter.isTableSelected(itemId)
                    presenterIsTableSelectedItemId = presenter.isTableSelected(itemId);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On the first pass this runs before setListeners, so restoring the saved state does
            // not call setTableSelection. On later passes the listener is attached, and a changed
            // state reaches it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleView, presenterIsTableSelectedItemId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The description is written as the current text and as both the on and off labels.
            // Otherwise ToggleButton would swap in its own label when it changes state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleView, itemDescription);
            this.toggleView.setTextOff(itemDescription);
            this.toggleView.setTextOn(itemDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the checked-change listener is set. The null inverse listener means no two-way
            // binding updates the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleView, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton buttonView, boolean isChecked) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings item = mItem;
        // item.id
        int itemId = 0;



        // A toggle made while the presenter or the item is missing is not reported.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.id
                itemId = item.getId();

                // Passes the new checked value straight through, so the presenter's selection
                // follows the toggle.
                presenter.setTableSelection(itemId, isChecked);
            }
        }
    }
}
