/*
 * Implements the search result row. Setting the presenter or item records a dirty bit and
 * schedules a rebind. executeBindings then copies the item's verbose name and value into kind and
 * text and installs one click listener on the root layout. A click goes through mCallback1 into
 * _internalCallbackOnClick, which asks the current presenter to show the current item. Dirty bits
 * are 0x1 for presenter, 0x2 for item and 0x4 for a full refresh, and they are read and written
 * under the object's lock.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemYandexSearchBindingImpl extends ListItemYandexSearchBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ListItemYandexSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the LinearLayout, 1 is text and 2 is kind, which
        // matches the order the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemYandexSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.kind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full refresh bit is set, and since executeBindings tests both 0x6 and 0x4,
            // this updates both text views and the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 goes to presenter and 5 to item, and any other id is rejected by
        // returning false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch Item) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch item = mItem;
        java.lang.String textString = null;
        java.lang.String kindVerboseName = null;

        // Mask 0x6 covers item changes and full refreshes. A presenter-only change (0x1) touches
        // no view, because the click handler reads mPresenter when the click happens. Example:
        // after setItem alone, dirtyFlags is 0x2, so both texts update but the listener is left as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves both strings null, so the views are cleared rather than
                // keeping their old text.
                if (item != null) {
                    // read item.value
                    textString = item.getValue();
                    // read item.verboseName
                    kindVerboseName = item.getVerboseName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kind, kindVerboseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textString);
        }
        // mCallback1 never changes, so the listener only needs installing on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch item = mItem;

        // With a null presenter the click does nothing, and the item is passed as it is, even when
        // null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.showAddress(item);
        }
    }
}
