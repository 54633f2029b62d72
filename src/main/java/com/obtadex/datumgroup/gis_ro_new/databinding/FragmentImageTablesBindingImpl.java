/*
 * Maps the layout's views into an index array, tracks pending work in dirty bits, and on each
 * rebind sets the select-all Switch from
 * presenter.repository.layersManager.getSelectedImageSettings(). setPresenter and invalidateAll
 * set bits and request a rebind; executeBindings later takes and clears the bits under the lock
 * and writes the Switch. With no observable fields, changes inside the presenter reach the Switch
 * only after setPresenter or invalidateAll runs again.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public class FragmentImageTablesBindingImpl extends FragmentImageTablesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only indices 2 to 5 are listed by id; indices 0 and 1, the card and the switch, are
        // located by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.loading_progress, 3);
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public FragmentImageTablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentImageTablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Resets the tags on the two views that are not found by id.
        this.switchViewAllSelect.setTag(null);
        this.toolbarWrapper.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the Switch even if no presenter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; it replaces rather than ORs the initial
                // all-ones value.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id but 10, so callers can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 10 is the binding variable id of presenter
        if (10 == variableId) {
            setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the presenter change before listeners of property 10 are notified.
            mDirtyFlags |= 0x1L;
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
        // Taking and zeroing the bits under the lock means a setPresenter arriving during the rest
        // of this method sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter presenter = mPresenter;
        boolean presenterLayersManagerSelectedImageSettings = false;
        com.obtadex.datumgroup.gis_ro_new.manager.LayersManager presenterLayersManager = null;
        com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository presenterRepository = null;

        // Mask 0x3 covers both the presenter bit and the invalidate bit, so either one rereads the
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each link is null-checked; a null presenter, repository or layersManager leaves
                // the value false, so the Switch ends up unchecked.
                if (presenter != null) {
                    // read presenter.repository
                    presenterRepository = presenter.repository;
                }


                if (presenterRepository != null) {
                    // read presenter.repository.layersManager
                    presenterLayersManager = presenterRepository.layersManager;
                }


                if (presenterLayersManager != null) {
                    // read presenter.repository.layersManager.selectedImageSettings
                    presenterLayersManagerSelectedImageSettings = presenterLayersManager.getSelectedImageSettings();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchViewAllSelect, presenterLayersManagerSelectedImageSettings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
