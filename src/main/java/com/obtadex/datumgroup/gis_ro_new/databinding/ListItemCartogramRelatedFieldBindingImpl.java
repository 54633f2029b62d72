/*
 * Shows a related field's name in a single text view and reports taps on it to the presenter.
 * setPresenter and setItem set bits in mDirtyFlags and request a rebind. executeBindings then
 * writes the text when the item bit or the full-refresh bit is set, and attaches the click
 * listener only on the full-refresh pass. Clicks read mPresenter and mItem at tap time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramRelatedFieldBindingImpl extends ListItemCartogramRelatedFieldBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public ListItemCartogramRelatedFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root view itself is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramRelatedFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4 lies in both the listener mask 0x4 and the text mask 0x6,
                // so the first pass does both.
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
        // Id 10 is the presenter and id 5 the string item; any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter) variable);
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
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x1 is in no mask in executeBindings, so setting only the presenter
            // rewrites no view; clicks pick up the new presenter from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable java.lang.String Item) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter presenter = mPresenter;
        // item
        java.lang.String item = mItem;

        // Example: setItem leaves 0x2; 0x2 & 0x4 is 0, so the listener is left alone, while 0x2 &
        // 0x6 is 2, so the text updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter presenter = mPresenter;
        // item
        java.lang.String item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the tap is dropped; otherwise the current item, possibly null, goes to
        // onItemClickRelated.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClickRelated(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
