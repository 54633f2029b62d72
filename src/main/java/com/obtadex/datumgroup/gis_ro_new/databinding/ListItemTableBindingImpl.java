/*
 * Binds one table row to a TableSimpleModel item and a TableListPresenter. The item supplies the
 * title text and decides whether the layer checkbox is shown. The presenter decides both checkbox
 * states, the filter icon, and the visibility of the filter and offline controls. The setters mark
 * the changed input as a bit in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views that depend on them. Four click listeners are
 * made once in the constructor, and each carries an id that _internalCallbackOnClick routes to a
 * presenter method together with the current item.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public class ListItemTableBindingImpl extends ListItemTableBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views found by id
     * alone, so mapBindings fills only the slots of tagged views.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener wraps this binding with a numeric id that _internalCallbackOnClick matches:
     * mCallback6 is 1 (title), mCallback7 is 2 (offline), mCallback8 is 3 (filter) and mCallback9
     * is 4 (layerSelect).
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public ListItemTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root at index 0 and four bound views at indexes 1 to 4; the casts
        // in the private constructor must match the view types at those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each view, so the
        // views keep no leftover layout tag values.
        this.filter.setTag(null);
        this.layerSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offline.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root, so the binding can be looked up again later from
        // that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones starting value of mDirtyFlags with the single full-refresh
        // bit, so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; every mask tested in executeBindings (0x7, 0x5,
                // 0x6, 0x4) includes it, so this one bit makes every view update run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets the item and id 10 sets the presenter; any other id returns false, so the
        // caller knows this layout does not declare that variable.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel Item) {
        // The field is stored before the 0x1 (item) bit is raised, so the rebind that follows
        // reads the new value; notifyPropertyChanged(5) informs observers of the bindable item
        // property.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter Presenter) {
        // Raises the 0x2 bit, which marks a presenter change.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // raises fresh bits and schedules another rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterId = null;
        boolean presenterIsOfflineItem = false;
        int presenterIsNoGeomViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableFilterContextDrawableIcFilterSelectedIcFilterSimple = null;
        boolean presenterIsContainsFilterItem = false;
        boolean presenterIsContainsItem = false;
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel item = mItem;
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter presenter = mPresenter;
        int presenterIsAuthorizedViewVISIBLEViewGONE = 0;
        java.lang.String itemDescription = null;

        // The bits mean 0x1 item, 0x2 presenter and 0x4 everything. For example, after only
        // setItem the flags are 0x1: the 0x7 and 0x5 masks match and 0x6 does not. The title,
        // layer visibility, checkboxes and filter icon refresh, while the filter and offline
        // visibility keep their last value.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                    }
            }
            // presenterId holds the item's spatialType. A null item or a null type never equals
            // "NoGeom", so in that case layerSelect is VISIBLE; only an exact "NoGeom" hides it
            // with GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.spatialType
                        presenterId = item.getSpatialType();
                    }


                    // read presenterId.equals("NoGeom")
                        boolean presenterIdEqualsNoGeom = false;
                        if (presenterId != null) {
                            presenterIdEqualsNoGeom = presenterId.equals("NoGeom");
                        }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(presenterIdEqualsNoGeom) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read presenterId.equals("NoGeom") ? View.GONE : View.VISIBLE
                        presenterIsNoGeomViewVISIBLEViewGONE = ((presenterIdEqualsNoGeom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // These checks depend on both item and presenter, so they run on either change,
                // and the item is passed even when it is null. A null presenter leaves all three
                // results false, which gives two unchecked boxes and the ic_filter_simple icon.
                if (presenter != null) {
                    // read presenter.isOffline(item)
                    presenterIsOfflineItem = presenter.isOffline(item);
                    // read presenter.isContains(item)
                    presenterIsContainsItem = presenter.isContains(item);
                    // read presenter.isContainsFilter(item)
                    presenterIsContainsFilterItem = presenter.isContainsFilter(item);
                }
            // The filter icon is ic_filter_selected when isContainsFilter is true and
            // ic_filter_simple otherwise, and it is loaded through AppCompatResources with the
            // filter view's context.
            if ((dirtyFlags & 0x7L) != 0) {
                if(presenterIsContainsFilterItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (presenter.isContainsFilter(item)) ? @drawable/ic_filter_selected : @drawable/ic_filter_simple
                    androidxAppcompatContentResResourcesGetDrawableFilterContextDrawableIcFilterSelectedIcFilterSimple = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.filter.getContext(), ((presenterIsContainsFilterItem) ? (R.drawable.ic_filter_selected) : (R.drawable.ic_filter_simple)));
            // The value from isAuthorized() is used directly as the visibility of both the filter
            // and offline views. If the presenter is null, the value stays 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    // read presenter.isAuthorized()
                    presenterIsAuthorizedViewVISIBLEViewGONE = presenter.isAuthorized();
                }
            }
        }
        // Listeners are attached only on a full refresh, because they read mPresenter and mItem
        // when a click happens, so later item or presenter changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.filter.setOnClickListener(mCallback8);
            this.layerSelect.setOnClickListener(mCallback9);
            this.offline.setOnClickListener(mCallback7);
            this.title.setOnClickListener(mCallback6);
        }

        // These three views depend on both inputs, so this block matches the same 0x7 mask as the
        // computations above.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.filter, androidxAppcompatContentResResourcesGetDrawableFilterContextDrawableIcFilterSelectedIcFilterSimple);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.layerSelect, presenterIsContainsItem);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offline, presenterIsOfflineItem);
        }
        // Runs for a presenter change (0x2) or a full refresh (0x4), but not for an item change
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.filter.setVisibility(presenterIsAuthorizedViewVISIBLEViewGONE);
            this.offline.setVisibility(presenterIsAuthorizedViewVISIBLEViewGONE);
        }
        // Runs for an item change (0x1) or a full refresh. A null item sets the title text to null
        // and makes layerSelect VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layerSelect.setVisibility(presenterIsNoGeomViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter presenter = mPresenter;
        // item
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel item = mItem;



        // The item and presenter are read at click time, so a click uses the latest set values
        // even before a pending rebind. A null presenter makes any click do nothing, while a null
        // item is passed on unchanged.
        switch(sourceId) {
            // Case 3 is the filter button, 1 the title, 4 the layer checkbox and 2 the offline
            // checkbox; only the cases for 4 and 2 also pass the clicked view.
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.filter(item);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showObjects(item);
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.actionOnMap(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.offline(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
