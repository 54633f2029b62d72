/*
 * Binds one statistic group row: the icon loaded from the group's icon path, the toggle text from
 * its description, and a click on the whole row that asks the presenter to handle that group.
 * Setters mark dirty bits 0x1 (presenter) and 0x2 (item), and invalidateAll sets 0x4 for a full
 * pass. executeBindings reads and clears those bits under the object lock and applies only the
 * branches they reach. The presenter feeds no view here; it is read only in the click callback,
 * which a generated listener with source id 1 routes back to this object.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemGroupOfTablesStatisticBindingImpl extends ListItemGroupOfTablesStatisticBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback54;

    public ListItemGroupOfTablesStatisticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 mapped slots are the root LinearLayout at 0, the icon at 1 and the toggle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGroupOfTablesStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback54 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 mask for icon and text and the 0x4 check for the listener, so
                // one pass fills every view.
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
        // Id 10 goes to the presenter and 5 to the item; unknown ids return false.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so changing only the presenter updates no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.Group Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls in the 0x6 mask, so icon and text are refreshed on the next pass.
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
        // Bits set while this pass runs remain for the following pass, because the copy and clear
        // happen together under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter presenter = mPresenter;
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemIconPath = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDescription = null;

        // Example: after only setItem, flags are 0x2. Since 0x2 & 0x6 is nonzero the icon and text
        // are applied, while 0x2 & 0x4 is zero, so the listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item both strings stay null and are still passed to the loader and to
            // setText.
            if (item != null) {
                // read item.iconPath
                androidxDatabindingViewDataBindingSafeUnboxItemIconPath = item.getIconPath();
                // read item.description
                androidxDatabindingViewDataBindingSafeUnboxItemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image is loaded without a progress bar.
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.loadImage(this.groupIcon, androidxDatabindingViewDataBindingSafeUnboxItemIconPath, (android.widget.ProgressBar)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, androidxDatabindingViewDataBindingSafeUnboxItemDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.Group item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the click a no-op; the item is passed on even when null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
