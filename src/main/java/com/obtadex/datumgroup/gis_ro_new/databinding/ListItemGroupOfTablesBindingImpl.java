/*
 * Binds one group row. The icon is loaded from the group's icon path, and a toggle shows the
 * group's description, with its checked state and background tint supplied by the presenter. A
 * click on the whole row asks the presenter to show that group's list. Setters record dirty bits
 * 0x1 (presenter) and 0x2 (item), and invalidateAll uses 0x4 for a full pass. executeBindings
 * reads and clears the bits under the lock, then touches only the views those bits reach. Clicks
 * arrive through a generated listener with source id 1.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemGroupOfTablesBindingImpl extends ListItemGroupOfTablesBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ListItemGroupOfTablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 mapped slots hold the root LinearLayout at 0, the icon at 1 and the toggle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGroupOfTablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            );
        this.groupIcon.setTag(null);
        this.groupTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks and matches the 0x4 check, so the
                // next pass sets every view.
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
        // Id 10 selects the presenter and 5 the item; any other id is reported back as not set.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x7 branches: tint and checked state are recomputed, while
            // icon and text are not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.Group Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches both masks, so an item change reloads icon and text and also asks
            // the presenter again for tint and checked state, since both calls take the item.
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
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        int presenterGetBackgroundTintItem = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemIconPath = null;
        boolean presenterIsGroupCheckedItem = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterIsGroupCheckedItem = false;
        int androidxDatabindingViewDataBindingSafeUnboxPresenterGetBackgroundTintItem = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDescription = null;

        // Example: after only setPresenter, flags are 0x1. Since 0x1 & 0x7 is nonzero the
        // presenter is queried, while 0x1 & 0x6 is zero, so the icon and text branches are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if((dirtyFlags & 0x6L) != 0) {
                // A null item leaves the icon path and description null, and those nulls are
                // passed to the loader and to setText.
                if(item != null) {
                    // read item.iconPath
                    androidxDatabindingViewDataBindingSafeUnboxItemIconPath = item.getIconPath();
                    // read item.description
                    androidxDatabindingViewDataBindingSafeUnboxItemDescription = item.getDescription();
                }
            }
            // A null presenter leaves tint 0 and checked false, and those values are still applied
            // below. The presenter receives the item even when the item is null.
            if (presenter != null) {
                // read presenter.getBackgroundTint(item)
                presenterGetBackgroundTintItem = presenter.getBackgroundTint(item);
                // read presenter.isGroupChecked(item)
                presenterIsGroupCheckedItem = presenter.isGroupChecked(item);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxPresenterIsGroupCheckedItem = presenterIsGroupCheckedItem;
            androidxDatabindingViewDataBindingSafeUnboxPresenterGetBackgroundTintItem = presenterGetBackgroundTintItem;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // No progress bar is passed to the image loader.
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.groupIcon, androidxDatabindingViewDataBindingSafeUnboxItemIconPath, (android.widget.ProgressBar)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, androidxDatabindingViewDataBindingSafeUnboxItemDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setBackgroundTintList exists from API 21, so on older builds the tint is skipped
            // while the checked state is still set.
            if (getBuildSdkInt() >= 21) {
                this.groupTitle.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxPresenterGetBackgroundTintItem));
            }
            // After any pass that hits 0x7, the toggle shows the presenter's answer, whatever
            // state it had before.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groupTitle, androidxDatabindingViewDataBindingSafeUnboxPresenterIsGroupCheckedItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener sits on the row root, not on the toggle.
            this.mboundView0.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click does nothing; otherwise the current item, possibly null, is
        // passed on.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.showList(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
