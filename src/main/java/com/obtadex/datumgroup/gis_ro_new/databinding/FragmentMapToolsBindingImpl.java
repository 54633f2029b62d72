/*
 * Concrete binding for the fragment_map_tools variant whose ConstraintLayout root holds a bottom
 * scroll menu and its background. The constructor collects the mapped views into a 17-slot array,
 * passes them to the superclass in its parameter order and schedules a first rebind. Binding
 * passes change only the dirty flags, which invalidateAll sets and executeBindings clears. The
 * presenter setters just store their values, and no view is updated from them.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public class FragmentMapToolsBindingImpl extends FragmentMapToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root. For
        // example, R.id.map maps to 1, so bindings[1] is cast to MyMapView and becomes the map
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.scrollMenuBackground, 2);
        sViewsWithIds.put(R.id.bottomScrollMenu, 3);
        sViewsWithIds.put(R.id.bottomMenuContainer, 4);
        sViewsWithIds.put(R.id.bottomMenuDropBox, 5);
        sViewsWithIds.put(R.id.bz_location_progress, 6);
        sViewsWithIds.put(R.id.left_part, 7);
        sViewsWithIds.put(R.id.show_list, 8);
        sViewsWithIds.put(R.id.RouteBufferZone, 9);
        sViewsWithIds.put(R.id.route_buffer_progress, 10);
        sViewsWithIds.put(R.id.right_part, 11);
        sViewsWithIds.put(R.id.zoom_in, 12);
        sViewsWithIds.put(R.id.zoom_out, 13);
        sViewsWithIds.put(R.id.location_progress, 14);
        sViewsWithIds.put(R.id.bubbleContainer, 15);
        sViewsWithIds.put(R.id.cadastr_progress, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value; any nonzero value
     * reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the 16 ids mapped above; mapBindings walks the view tree and
        // fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMapToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing here is observed. relativeLayout and rightSideScrollMenu
        // receive null because this variant maps no ids for them.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (com.obtadex.datumgroup.gis_ro_new.map.MyMapView) bindings[1]
            , (android.widget.RelativeLayout) null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) null
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapping. setRootTag then attaches this binding to the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures at least one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier flags are dropped and only bit 0x20 remains;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x20L;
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
        // Dispatches by variable id: 7, 1, 2, 11 and 6 select the measurement, buffer zone, custom
        // layer, road and location search presenters, in that order. Any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setMeasurementToolsPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter) variable);
        }
        else if (1 == variableId) {
            setBufferZoneToolsPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter) variable);
        }
        else if (2 == variableId) {
            setCustomLayerPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter) variable);
        }
        else if (11 == variableId) {
            setRoadToolsPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter) variable);
        }
        else if (6 == variableId) {
            setLocationSearchPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasurementToolsPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter MeasurementToolsPresenter) {
        // Only stores the value. No dirty bit or rebind follows, and executeBindings reads no
        // presenter.
        this.mMeasurementToolsPresenter = MeasurementToolsPresenter;
    }
    @Override
    public void setBufferZoneToolsPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter BufferZoneToolsPresenter) {
        this.mBufferZoneToolsPresenter = BufferZoneToolsPresenter;
    }
    @Override
    public void setCustomLayerPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter CustomLayersPresenter) {
        this.mCustomLayerPresenter = CustomLayersPresenter;
    }
    @Override
    public void setRoadToolsPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter RoadToolsPresenter) {
        this.mRoadToolsPresenter = RoadToolsPresenter;
    }
    @Override
    public void setLocationSearchPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter LocationSearchPresenter) {
        this.mLocationSearchPresenter = LocationSearchPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll makes hasPendingBindings
            // return false until the next invalidation; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
