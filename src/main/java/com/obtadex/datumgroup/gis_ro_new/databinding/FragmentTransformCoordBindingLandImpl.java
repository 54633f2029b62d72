/*
 * Concrete binding for the landscape variant of fragment_transform_coord, in which a LinearLayout
 * is the root and the CardView is an ordinary child found by id. mapBindings fills a 15-slot array
 * from the static include and id tables, and the private constructor hands the slotted views to
 * the base fields. The root container and header container are kept privately because the base
 * class has no fields for them. The included card_header binding is registered as a child and
 * shares invalidation, rebinding and the lifecycle owner. No variables are bound, so a rebind
 * clears one dirty flag and forwards to the header.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTransformCoordBindingLandImpl extends FragmentTransformCoordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: root at 0, header container at 1, header binding at 2, and twelve id views at
        // 3 through 14. That is one more than the default variant, because toolbar_wrapper is
        // looked up by id here.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 contains the card_header include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"card_header"},
            new int[] {2},
            new int[] {com.obtadex.datumgroup.gis_ro_new.R.layout.card_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Here the CardView is a child found by id, whereas in the default variant it is the root.
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.toolbar_wrapper, 3);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.transform_main_part, 4);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.spinner_wgs, 5);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_wgs_latitude, 6);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_wgs_longitude, 7);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.spinner_msk, 8);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_msk_latitude, 9);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.edit_msk_longitude, 10);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.transform_bottom, 11);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.btn_clear_edits, 12);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.btn_go_to_coord, 13);
        sViewsWithIds.put(com.obtadex.datumgroup.gis_ro_new.R.id.progress_transform_coord, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @NonNull
    private final android.widget.LinearLayout headerContainer;
    @NonNull
    private final com.obtadex.datumgroup.gis_ro_new.databinding.CardHeaderBinding cardHeader;

    public FragmentTransformCoordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the whole tree once before the private constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTransformCoordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot numbers in sViewsWithIds. Slot 3 becomes
        // toolbarWrapper, while the root in slot 0 has no base field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Kept only privately, since the base class defines no field for a LinearLayout root.
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.cardHeader = (com.obtadex.datumgroup.gis_ro_new.databinding.CardHeaderBinding) bindings[2];
        // Makes the header a child binding so that its updates run inside this binding's rebind.
        setContainedBinding(this.cardHeader);
        // Lets a later bind on this root view return this same binding.
        setRootTag(root);
        // Forces one full rebind on the first pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the single pending rebind; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        cardHeader.invalidateAll();
        // Defers the work to the next frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flag or the header's state needs a rebind.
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
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's lifecycle in step with this binding.
        cardHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock first keeps an invalidate made during the rebind from being
            // lost.
            mDirtyFlags = 0;
        }
        // Forwards the rebind to the nested header, which holds the only work.
        executeBindingsOn(cardHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
