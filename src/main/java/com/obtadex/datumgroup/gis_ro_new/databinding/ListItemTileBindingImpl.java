/*
 * Binds one selectable tile row: the item's title fills the TextView, and the presenter's
 * isSelected(item id) sets the RadioButton. A click anywhere on the row asks the presenter to
 * select that id. Setters raise bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes the bits to refresh only the affected views. Unlike the table rows, here the presenter
 * uses bit 0x1 and the item uses bit 0x2.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemTileBindingImpl extends ListItemTileBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The title text and radio button have no public fields and are kept only here, because the
     * abstract class declares no views.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback58;

    public ListItemTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0, the TextView at 1 and the RadioButton at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass attaches the row listener and fills both
        // views.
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
        // Id 10 is the presenter and id 5 is the item; any other id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks a presenter change here, the reverse of the table row bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks an item change.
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
        java.lang.String itemTitle = null;
        int itemId = 0;
        com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle item = mItem;
        boolean presenterIsSelectedItemId = false;

        // For example, after only setPresenter the flags are 0x1: 0x7 matches but 0x6 does not.
        // The radio state is recomputed while the title text stays as it was; an item change (0x2)
        // refreshes both.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }


                // A null item leaves itemId at 0, and isSelected(0) is still asked when the
                // presenter exists.
                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                if (presenter != null) {
                    // read presenter.isSelected(itemId)
                    presenterIsSelectedItemId = presenter.isSelected(itemId);
                }
        }
        // The listener is on the whole row root, so tapping the text or the radio area reaches the
        // same callback.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, presenterIsSelectedItemId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle item = mItem;



        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        // item != null
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        // The row is selected only when both the presenter and the item are present; otherwise the
        // click is ignored.
        if ((presenterJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            presenter.select(item.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
