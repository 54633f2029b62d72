/*
 * Binds one news row: a TextView shows the String in the Pair's second slot, and a click on it
 * calls the presenter's openNews with the Pair's first slot. Setters record changes as bits in
 * mDirtyFlags (0x1 presenter, 0x2 item, 0x4 full refresh) and request a rebind. executeBindings
 * takes and clears those bits under the object's lock and then applies only the view updates they
 * select.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ListItemClusterNewsListBindingImpl extends ListItemClusterNewsListBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback45;

    public ListItemClusterNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of bound views. The root TextView is that one view and comes back in
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemClusterNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The layout tag is cleared once the view has been collected.
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones start value becomes 0x4, and the
        // first pass sets both the listener and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment, not an OR, drops any pending item or presenter bits. That is
                // harmless because 0x4 alone passes both tests in executeBindings.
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
        // Ids 10 and 5 map to presenter and item. An unknown id returns false and leaves the
        // binding untouched.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((android.util.Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings tests no mask containing 0x1, because the presenter is read only
            // when the click happens. The bit still makes hasPendingBindings report true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable android.util.Pair Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so it always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock lets setters on other threads add
            // bits safely while the views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSecond = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter Presenter = mPresenter;
        android.util.Pair Item = mItem;
        java.lang.Object itemSecondJavaLangObject = null;

        // With flags 0x2 the text step runs and the listener step is skipped. With flags 0x1
        // neither runs, since 0x1 & 0x6 and 0x1 & 0x4 are both zero.
        if ((dirtyFlags & 0x6L) != 0) {



            // For a null item, itemSecond stays null and the TextView still receives it. The cast
            // requires second to be a String or null.
            if (Item != null) {
                // read item.second
                itemSecondJavaLangObject = Item.second;
            }


            // read (item.second)
            itemSecond = (java.lang.String) itemSecondJavaLangObject;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.text.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemSecond);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter Presenter = mPresenter;
        // item
        android.util.Pair Item = mItem;
        // presenter.openNews(item.first)
        boolean Presenter_OpenNewsItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = false;
        // presenter != null && item != null
        boolean presenterJavaLangObjectNull = ((Presenter) != (null)) && ((Item) != (null));
        // Both the presenter and the item are read when the click happens, and a null in either
        // makes the click do nothing.
        if (presenterJavaLangObjectNull) {

            Presenter_OpenNewsItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = true;
        }
        if (Presenter_OpenNewsItemObjectAndroidViewViewAndroidViewViewOnClickListenerAndroidViewViewOnClickListener) {



            Presenter.openNews(Item.first);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
