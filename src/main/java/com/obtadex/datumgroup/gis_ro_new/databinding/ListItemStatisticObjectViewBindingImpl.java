/*
 * Binds one list row to a Pair of a string and a TableFeatures.Result. The title shows the pair's
 * first value, and a click on the row sends its second value to an
 * ObjectViewStatisticListPresenter. setPresenter raises bit 0x1 and setItem raises 0x2, each then
 * requesting a rebind. executeBindings takes and clears the bits under the lock, rewrites the
 * title when 0x2 or 0x4 is set, and attaches the listener only on 0x4, which invalidateAll sets.
 * Presenter and item are read again at click time.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemStatisticObjectViewBindingImpl extends ListItemStatisticObjectViewBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    // listeners
    private final android.view.View.OnClickListener itemClickCallback;

    public ListItemStatisticObjectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots are mapped from the root: 0 is the row LinearLayout and 1 is the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemStatisticObjectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickCallback = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Called after the listener is built so that the first pass attaches it and fills the
        // title.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 alone. Since 0x4 is inside both 0x6 and 0x4, the next pass
     * sets the title and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 10 is routed to setPresenter and id 5 to setItem, matching their notifyPropertyChanged
     * ids. Any other id returns false; a value of the wrong type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((androidx.core.util.Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches no mask in executeBindings, so nothing is redrawn; the click handler simply
     * reads the new presenter.
     */
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in mask 0x6, so the title is rewritten. For example, setItem(null) leaves
     * itemFirst null and sets null text; a pair whose first value is null does the same.
     */
    @Override
    public void setItem(@Nullable androidx.core.util.Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No local fields were passed to the superclass, so there is no observed field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called mid-pass sets fresh bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter presenter = mPresenter;
        java.lang.String itemFirst = null;
        androidx.core.util.Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result> item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.first
                    itemFirst = item.first;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(itemClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFirst);
        }
    }
    /**
     * Listener callback for itemClickCallback; the source id and view are unused. The presenter
     * and the pair must both be non-null; then item.second is passed on as it is, even when it is
     * null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter presenter = mPresenter;
        // presenter != null && item != null
        boolean presenterAndItemNotNull = false;
        androidx.core.util.Pair<java.lang.String, com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result> item = mItem;
        // item.second
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures.Result itemSecond = null;



        presenterAndItemNotNull = (presenter) != (null) && (item) != (null);
        if (presenterAndItemNotNull) {



            itemSecond = item.second;

            presenter.onItemClick(itemSecond);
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
