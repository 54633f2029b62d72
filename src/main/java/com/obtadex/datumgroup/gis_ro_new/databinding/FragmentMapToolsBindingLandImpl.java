/*
 * Concrete binding for the fragment_map_tools variant built around a right-side scroll menu and a
 * RelativeLayout under a ConstraintLayout root. Construction maps the views into 17 slots, hands
 * them to FragmentMapToolsBinding in its parameter order, tags the root and requests a first
 * rebind. After that, binding passes only toggle the dirty flags. Presenters set through
 * setVariable or the setters are kept in fields and never applied to views.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public class FragmentMapToolsBindingLandImpl extends FragmentMapToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the menu views differ from FragmentMapToolsBindingImpl:
        // rightSideScrollMenu takes 2, bottomMenuContainer 3, bottomMenuDropBox 4 and
        // relativeLayout 5. The constructor's indexes must match this table, not the other
        // class's.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.rightSideScrollMenu, 2);
        sViewsWithIds.put(R.id.bottomMenuContainer, 3);
        sViewsWithIds.put(R.id.bottomMenuDropBox, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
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
     * -1L means every flag bit is set; the constructor overwrites it with 0x20 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapToolsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 17 covers the root at index 0 and the 16 mapped ids at indexes 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMapToolsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomScrollMenu and scrollMenuBackground get null because this variant maps no ids for
        // them, so users of this binding must null-check those fields.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.HorizontalScrollView) null
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (com.obtadex.datumgroup.gis_ro_new.map.MyMapView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) null
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            );
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20 instead of adding to them, then asks the framework
                // to run executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock, so a concurrent executeBindings or invalidateAll is
            // seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are checked in a fixed chain, and each matching id casts the value and
        // calls its setter; for example, 11 goes to setRoadToolsPresenter. Unknown ids leave
        // variableSet false, so the caller learns the variable is not part of this layout.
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
        // Plain field store. None of the five setters marks anything dirty, so setting a presenter
        // schedules no rebind.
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
        // Returns false because this binding registers no observable fields that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so a pass only resets the flags and leaves
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
