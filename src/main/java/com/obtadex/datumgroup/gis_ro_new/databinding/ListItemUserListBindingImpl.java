/*
 * Binds a user-layer row. The name view shows the layer's properties title, a second text view
 * shows its user_verbose value, and the checkbox reflects the presenter's isContains result.
 * Setters mark changed inputs in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits, then refreshes only the views that depend on them. Row and checkbox clicks go
 * through _internalCallbackOnClick, which calls clickOnItem or onShow with the current item.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemUserListBindingImpl extends ListItemUserListBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, so mapBindings locates all four slots from the view tree.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public ListItemUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the name TextView, 2 the user_verbose
        // TextView, and 3 the layerSelect CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layerSelect.setTag(null);
        this.listItemUserListName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with the one bit that every mask in
                // executeBindings includes.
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
        // Id 10 is routed to setPresenter and id 5 to setItem. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter) variable);
        }
        else if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer Item) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a bit set by a concurrent setter pending
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter presenter = mPresenter;
        // item.properties.user_verbose
        java.lang.String itemPropertiesUserVerbose = null;
        // presenter.isContains(item)
        boolean presenterIsContainsItem = false;
        // item.properties.title
        java.lang.String itemPropertiesTitle = null;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer item = mItem;
        // item.properties
        com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.Properties itemProperties = null;

        // isContains depends on presenter and item, so mask 0x7 covers every bit. A missing
        // presenter gives false directly, with no unboxing.
        if ((dirtyFlags & 0x7L) != 0) {


                // read presenter.isContains(item)
                presenterIsContainsItem = (presenter != null) ? presenter.isContains(item) : false;

            // This block is nested in the 0x7 block, but its own 0x6 mask still skips the property
            // reads on a presenter-only change. For example, dirtyFlags 0x1 passes 0x7, yet 0x1 &
            // 0x6 = 0, so only the checkbox is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {
                // read item.properties
                itemProperties = (item != null) ? item.getProperties() : null;


                // A null item or null properties leaves both strings null, and both text views are
                // then set to null.
                if (itemProperties != null) {
                    // read item.properties.user_verbose
                    itemPropertiesUserVerbose = itemProperties.getUser_verbose();
                    // read item.properties.title
                    itemPropertiesTitle = itemProperties.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.layerSelect, presenterIsContainsItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because the callbacks read presenter and item
            // when clicked.
            this.layerSelect.setOnClickListener(mCallback37);
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemUserListName, itemPropertiesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPropertiesUserVerbose);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // A row tap passes the current item, possibly null, to clickOnItem. Without a
                    // presenter the tap is ignored.
                    presenter.clickOnItem(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // layerSelect != null
                boolean layerSelectJavaLangObjectNull = false;
                // layerSelect.isChecked()
                boolean layerSelectIsChecked = false;
                // presenter
                com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter presenter = mPresenter;
                // item
                com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    layerSelectJavaLangObjectNull = (layerSelect) != (null);
                    if (layerSelectJavaLangObjectNull) {


                        // The CheckBox has already toggled when its click listener runs, so onShow
                        // receives the new checked state with the item.
                        layerSelectIsChecked = layerSelect.isChecked();
                        presenter.onShow(item, layerSelectIsChecked);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
