/*
 * Concrete binding for a cartogram-field list row whose only bound view is the title TextView, at
 * index 0 of the bindings. It shows item.value as the title text and routes title clicks to the
 * presenter. Setters set dirty bits and request a rebind. executeBindings takes and clears those
 * bits under the lock and applies only the affected updates. A single callback object with source
 * id 1 calls _internalCallbackOnClick, which reads the current presenter and item when the click
 * happens.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramFieldBindingImpl extends ListItemCartogramFieldBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built in the constructor and set on the title only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback22;

    public ListItemCartogramFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the title TextView, tagged at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it.
        mCallback22 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces a full pass, because both the 0x4 listener check and the 0x6
                // text check succeed.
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
        // Only ids 10 and 5 are accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 10: presenter, 5: item
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature) variable);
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
            // Bit 0 is outside both masks used in executeBindings, so swapping the presenter
            // changes no view. The new presenter is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 falls within mask 0x6, so the next pass rewrites the title text.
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
            // Reading and zeroing in one locked step keeps bits set by a concurrent setter for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature item = mItem;
        java.lang.String itemValue = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves itemValue null, so the title gets null text instead of throwing.
            if (item != null) {
                itemValue = item.value;
            }
        }
        // Example: flags 0x2 (item only) skip this step and only update the text, while flags 0x4
        // do both.
        if ((dirtyFlags & 0x4L) != 0) {
            this.title.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature item = mItem;
        boolean presenterJavaLangObjectNull = false;
        com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter presenter = mPresenter;

        // Clicks with no presenter do nothing; with a presenter, a null item is passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(item);
        }
    }
    // Bit 0: presenter, bit 1: item, bit 2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
