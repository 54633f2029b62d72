/*
 * Binds a list row whose root view is a TextView: the row shows a String item directly and passes
 * clicks to a CartogramTypesPresenter. The root view is held privately, since the base class
 * exposes no view field. Setters store a value, raise a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under the lock and applies only the marked updates. A
 * click listener built in the constructor forwards clicks to _internalCallbackOnClick with the
 * presenter and string current at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramTypeBindingImpl extends ListItemCartogramTypeBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Built once with source id 1 and attached on the first bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // 0x1 presenter, 0x2 item, 0x4 initial binding of the click listener
    private long mDirtyFlags = -1L;

    public ListItemCartogramTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 1 slot; slot 0 is the root TextView stored in mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the lookup tag on the view now that it is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Follows the callback's creation because the first bind, under bit 0x4, attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 remains, and since 0x4 & 0x6 is nonzero the text is rebound as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True even when only the presenter bit 0x1 is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects setPresenter and id 5 selects setItem; a non-String item fails in the
        // cast. Other ids return false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter Presenter) {
        this.mPresenter = Presenter;
        // Locked alongside executeBindings' copy-and-clear so no bit is lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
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

    /**
     * Example: flags 0x4 after construction attach the listener and set the text. Flags 0x2 from
     * setItem set the text only. Flags 0x1 from setPresenter match neither mask, so nothing on
     * screen changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Setters running during this bind raise bits in the cleared field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter Presenter = mPresenter;
        java.lang.String Item = mItem;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The string is shown as is with no null check needed; a null item clears the
                // text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, Item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter Presenter = mPresenter;
        // The string goes to onItemClick unchecked, so it may be null.
        java.lang.String Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter set, the click is ignored.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.onItemClick(Item);
        }
    }



}
