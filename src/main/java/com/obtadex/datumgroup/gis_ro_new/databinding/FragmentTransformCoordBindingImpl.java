/*
 * Concrete binding for the default variant of fragment_transform_coord, in which the CardView is
 * the root view. A static table assigns each view to a slot in a 14-entry array, and mapBindings
 * fills that array in one pass over the tree. The private constructor then reads views out of
 * those slots for the base fields. The included card_header layout sits in slot 2 as a nested
 * binding that is invalidated, rebound and given the lifecycle owner together with this one. No
 * variables or observable fields exist, so a rebind only clears the dirty flag and forwards to the
 * header.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTransformCoordBindingImpl extends FragmentTransformCoordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count: root at 0, the include's container at 1, the header binding at 2,
        // and eleven id views at 3 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Container slot 1 holds one include, tagged card_header, whose binding goes into slot 2
        // and is built from R.layout.card_header.
        sIncludes.setIncludes(1, 
            new String[] {"card_header"},
            new int[] {2},
            new int[] {com.obtadex.datumgroup.gis_ro_new.R.layout.card_header});
        // Slots 0 and 1 are absent from this id map; those views are located by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.transform_main_part, 3);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.spinner_wgs, 4);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_wgs_latitude, 5);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_wgs_longitude, 6);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.spinner_msk, 7);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_msk_latitude, 8);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_msk_longitude, 9);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.transform_bottom, 10);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.btn_clear_edits, 11);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.btn_go_to_coord, 12);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.progress_transform_coord, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerContainer;
    @NonNull
    private final com.obtadex.datumgroup.gis_ro_new.databinding.CardHeaderBinding cardHeader;

    public FragmentTransformCoordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, so every view lookup is
        // finished before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTransformCoordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. For example, slot 11 becomes
        // btnClearEdits, and slot 0, the root CardView, becomes toolbarWrapper.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the binding marker from the view once it has been matched.
        this.headerContainer.setTag(null);
        this.cardHeader = (com.obtadex.datumgroup.gis_ro_new.databinding.CardHeaderBinding) bindings[2];
        // Registers the header as a child of this binding so that its pending work runs through
        // this binding's rebind.
        setContainedBinding(this.cardHeader);
        this.toolbarWrapper.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; bit 0 is the only flag set in this
                // class.
                mDirtyFlags = 0x1L;
        }
        cardHeader.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the nested header still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header follows the same lifecycle as this binding.
        cardHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidate that arrives
            // during the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The header's pending bindings are the only work done in a rebind here.
        executeBindingsOn(cardHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
