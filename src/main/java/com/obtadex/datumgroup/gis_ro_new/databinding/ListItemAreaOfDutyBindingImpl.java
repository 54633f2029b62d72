/*
 * Concrete binding for an area-of-duty list row: it shows the item string in the title and
 * forwards clicks on the row root to the presenter. Setters record which variable changed in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those flags under the lock
 * and updates only the views they touch. The row's click listener is a callback object that calls
 * _internalCallbackOnClick with source id 1, which reads the current presenter and item at click
 * time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemAreaOfDutyBindingImpl extends ListItemAreaOfDutyBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; both views are found through their binding tags, the root at index 0
        // and the title at index 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root view only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback61;

    public ListItemAreaOfDutyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemAreaOfDutyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first binding pass installs it on the root.
        mCallback61 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 marks a full rebind. executeBindings tests mask 0x6 for the
                // text and 0x4 for the listener, so both run.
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
        // Ids other than 10 and 5 return false without touching any state.
        boolean variableSet = true;
        // 10: presenter, 5: item
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 is outside both masks tested in executeBindings, so a presenter change alone
            // updates no view. Clicks read mPresenter directly, so they see the new value anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 lies within mask 0x6, so a new item re-sets the title text on the next binding
            // pass.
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
            // Copying and zeroing in one locked step means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter presenter = mPresenter;
        java.lang.String item = mItem;
        java.lang.String itemStringT = null;

        // Mask 0x6 covers item changes (bit 1) and full rebinds (bit 2). For example, flags 0x2
        // update the text but skip the listener.
        if ((dirtyFlags & 0x6L) != 0) {
                itemStringT = item != null ? item : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemStringT);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter presenter = mPresenter;
        java.lang.String item = mItem;
        boolean presenterJavaLangObjectNull = false;

        // With no presenter set, a click is ignored. When a presenter exists, a null item is still
        // passed to onItemClick.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(item);
        }
    }
    // Bit 0: presenter, bit 1: item, bit 2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
