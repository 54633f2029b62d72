/*
 * Concrete binding for the transport child row. Each pass asks the presenter to build the route
 * and info text from the item, whether the check box is checked, and whether the schedule icon is
 * shown. The item and presenter setters set dirty bits 0x1 and 0x2 and request a rebind.
 * invalidateAll sets 0x4, which also attaches the two click listeners. Clicks on the check box and
 * the schedule icon come back through _internalCallbackOnClick with source ids 1 and 2, and are
 * forwarded to the presenter along with the current item.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;

public class RouteTransportListChildItemBindingImpl extends RouteTransportListChildItemBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all five slots come from views with binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Both listeners are built once in the constructor. The source id given at creation, 1 for the
     * check box and 2 for the schedule icon, picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public RouteTransportListChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 route, 2 info, 3 checkBox and 4 schedule.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RouteTransportListChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.route.setTag(null);
        this.schedule.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        // The listeners exist before invalidateAll, so the first pass, which sees bit 0x4, can
        // attach them.
        mCallback40 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-refresh bit. Mask 0x7 includes it, so a refresh
            // also recomputes all four values.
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
        // Variable id 5 is the item and id 10 the presenter; any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setItem((Transport) variable);
        }
        else if (10 == variableId) {
            setPresenter((RouteTransportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Transport Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Each setter requests its own rebind, so item and presenter can be set in either order.
        // Only a pass after both are set gives full content.
        super.requestRebind();
    }
    public void setPresenter(@Nullable RouteTransportPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        com.obtadex.datumgroup.gis_ro_new.model.rest.Transport item = mItem;
        int itemIsScheduleViewVISIBLEViewGONE = 0;
        com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter presenter = mPresenter;
        java.lang.String presenterCreateTextRouteItem = null;
        boolean itemIsSchedule = false;
        boolean presenterCheckEnableCheckView = false;
        java.lang.String presenterCreateTransportInfoItem = null;

        // A change to the item, the presenter, or a full refresh recomputes all four values
        // together, because each of them depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null presenter the defaults remain: null texts, an unchecked box, and
                // itemIsSchedule false, which hides the icon. A null item is still passed to the
                // presenter.
                if (presenter != null) {
                    // read presenter::createTextRoute(item)
                    presenterCreateTextRouteItem = presenter.createTextRoute(item);
                    // read presenter::createTransportInfo(item)
                    presenterCreateTransportInfoItem = presenter.createTransportInfo(item);
                    // read presenter::isSchedule(item)
                    itemIsSchedule = presenter.isSchedule(item);
                    // read presenter::checkEnableCheckView(item)
                    presenterCheckEnableCheckView = presenter.checkEnableCheckView(item);
                }
            // Bits 0x8 and 0x10 record which branch of the visibility choice was taken in this
            // pass.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsSchedule) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read presenter.isSchedule(item) ? View.VISIBLE : View.GONE
            itemIsScheduleViewVISIBLEViewGONE = ((itemIsSchedule) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes all four values together, so the check state, both texts and the icon visibility
        // always come from the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, presenterCheckEnableCheckView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, presenterCreateTransportInfoItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.route, presenterCreateTextRouteItem);
            this.schedule.setVisibility(itemIsScheduleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, and that happens in the first pass after
        // construction. Changes to the item or presenter alone leave the listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(mCallback39);
            this.schedule.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.Transport item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The fields are read once into locals, so a setter on another thread cannot swap them
        // partway through a dispatch. A click before any presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            switch(sourceId) {
                // Source 1 is the check box listener; the check box view is passed along with the
                // item.
                case 1: {
                    // presenter.clickItem(checkBox, item)
                    presenter.clickItem(this.checkBox, item);
                    break;
                }
                // Source 2 is the schedule icon; the presenter receives only the item.
                case 2: {
                    // presenter.clickOnSchedule(item)
                    presenter.clickOnSchedule(item);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): presenter.isSchedule(item) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): presenter.isSchedule(item) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
