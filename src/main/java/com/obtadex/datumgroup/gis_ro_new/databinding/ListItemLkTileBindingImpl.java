/*
 * Binds a tile row made of a root layout, a title and a radio button. The title shows the tile's
 * description, the radio button shows presenter.isTileSelected for the tile's id, and a click
 * anywhere on the row calls presenter.setTileService. Setters record dirty bits (0x1 presenter,
 * 0x2 item, 0x4 all) and request a rebind. executeBindings consumes the bits and rewrites only the
 * dependent views. The row listener is attached once, on the full pass triggered by invalidateAll.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemLkTileBindingImpl extends ListItemLkTileBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks a new presenter, 0x2 a new item, and 0x4 a full rewrite. invalidateAll replaces
     * the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RadioButton radioButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemLkTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 is the title and 2 is the radio
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLkTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[2];
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // Starts the first pass with every view written and the row listener attached.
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
        // Ids 10 and 5 are the ones setPresenter and setItem announce. Any other id returns false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings Item) {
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
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when there is no item, so isTileSelected(0) is asked if only a presenter is
        // bound.
        int itemId = 0;
        boolean presenterIsTileSelectedItemId = false;
        java.lang.String itemDescription = null;
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings item = mItem;

        // For example, setPresenter alone leaves 0x1: 0x1 & 0x7 is non-zero, so the radio state is
        // recomputed, while 0x1 & 0x6 is zero, so the title keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                }


                if (presenter != null) {
                    // read presenter.isTileSelected(itemId)
                    presenterIsTileSelectedItemId = presenter.isTileSelected(itemId);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is on the whole row rather than on the radio button, so a tap on the
            // title also selects the tile.
            this.rootView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The radio button is only set here. Whether it is checked depends on the presenter's
            // answer at bind time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, presenterIsTileSelectedItemId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings item = mItem;
        // item.id
        int itemId = 0;



        // A row tap does nothing unless both the presenter and the item are set when it happens.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.id
                itemId = item.getId();

                // Only the tile's id is passed. The presenter decides which tile is selected, and
                // isTileSelected reflects that on the next pass.
                presenter.setTileService(itemId);
            }
        }
    }
}
