/*
 * Implements the road kilometer child row. Setting the presenter or item marks a dirty bit and
 * requests a rebind. executeBindings then writes the item's kilometer string into childTitleTv and
 * attaches one click listener to itemRoadLayout. A click reaches _internalCallbackOnClick through
 * mCallback0, which fetches the presenter's view state and asks it to show the current item on the
 * map. Dirty bits are 0x1 for presenter, 0x2 for item and 0x4 for a full refresh, guarded by the
 * object's lock.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RoadKilometersListChildItemBindingImpl extends RoadKilometersListChildItemBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;

    public RoadKilometersListChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is itemRoadLayout and index 1 is childTitleTv, which
        // matches the order the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoadKilometersListChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
        );
        this.childTitleTv.setTag(null);
        this.itemRoadLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starting from only the full refresh bit makes the first bind set both the title and
            // the listener, since 0x4 passes both the 0x6 and the 0x4 tests.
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
        // Id 10 is routed to setPresenter and 5 to setItem, and any other id returns false and
        // changes nothing.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer Item) {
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
        com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer item = mItem;
        java.lang.String itemNum_kmString = null;

        // Only an item change (0x2) or a full refresh (0x4) updates the title. A new presenter
        // alone, flags 0x1, leaves the view untouched because the click reads mPresenter at click
        // time. A null item sets the title to null, clearing the old text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.num_kmString
                    itemNum_kmString = item.getNum_kmString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTitleTv, itemNum_kmString);
        }
        // mCallback0 never changes, so the listener is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemRoadLayout.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer item = mItem;
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // viewState
        com.obtadex.datumgroup.gis_ro_new.view.RoadListView viewState = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Both the presenter and its view state must be non-null for the click to act; otherwise
        // it is silently dropped. The item is passed even if null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            viewState = presenter.getViewState();

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewState.showOnMap(item);
            }
        }
    }
}
