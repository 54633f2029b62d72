/*
 * Concrete binding for the cluster user layer row that pushes the Pair item into the TextView and
 * turns clicks into presenter calls. Each setter stores its value, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose inputs changed. Clicks go through mCallback13, which calls back into
 * _internalCallbackOnClick with id 1.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemClusterUserLayerListBindingImpl extends ListItemClusterUserLayerListBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback13;

    public ListItemClusterUserLayerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's single bound view into bindings[0], which becomes the
        // text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemClusterUserLayerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x4 flag, which executeBindings treats as a full first pass. That pass
        // attaches the click listener and, because mask 0x6 covers 0x4, also writes the text.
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
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((android.util.Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter Presenter) {
        this.mPresenter = Presenter;
        // This lock pairs with the one in executeBindings, so a flag set while a rebind runs is
        // not lost when that rebind clears mDirtyFlags.
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter presenter = mPresenter;
        android.util.Pair item = mItem;
        java.lang.Object itemSecond = null;
        java.lang.String javaLangObjectNullableToString = null;

        // Mask 0x6 means the item changed or a full pass is pending; a presenter change alone
        // (0x1) skips this block because the text does not depend on it. For example, setItem
        // after the first pass leaves 0x2, so the text is rewritten but the listener is not set
        // again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.second
                    itemSecond = item.second;
                }


                // read (String) item.second
                javaLangObjectNullableToString = (java.lang.String) itemSecond;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.text.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.text, javaLangObjectNullableToString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter presenter = mPresenter;
        // item
        android.util.Pair item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The fields are read at click time, so the latest presenter and item are used. If either
        // is null the click does nothing; otherwise the presenter receives item.first.
        if (presenterJavaLangObjectNull) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                presenter.onOpenLayer(item.first);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
