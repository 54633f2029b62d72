/*
 * Binds a list parent row to a TableSimpleModel so that the row's title text view shows the
 * model's description. Setting the item, through setParentItem or through setVariable with id 9,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits
 * and writes the description into titleTv. The dirty-flag long is shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and each of them touches it only while
 * synchronized on this.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtadex.datumgroup.gis_ro_new.R;

public class BzListParentItemBindingImpl extends BzListParentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 2 and 3 are slots in the array that mapBindings fills, and they must match
        // the indices the private constructor reads.
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.expandImageView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BzListParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array. Slots 2 and 3 come from sViewsWithIds, and
        // the constructor reads slot 0 as the root layout and slot 1 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BzListParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of the views this binding writes to are cleared, then setRootTag attaches this
        // binding to root. invalidateAll runs last, so the first pass binds the title while no
        // parent item has been set yet.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set here. executeBindings tests the mask 0x3, so this alone
                // forces the title to be rewritten.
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
        boolean variableSet = true;
        // 9 is the id of the parentItem variable
        if (9 == variableId) {
            setParentItem((com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel) variable);
        }
        else {
            // Any other id returns false and leaves the item and the dirty flags unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel ParentItem) {
        this.mParentItem = ParentItem;
        synchronized(this) {
            // Bit 0 (0x1) marks an item change, and OR-ing keeps any pending invalidation bit.
            // notifyPropertyChanged(9) then notifies observers, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parentItemDescription = null;
        com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel parentItem = mParentItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the description stays null, and setText receives null.
                if (parentItem != null) {
                    // read parentItem.description
                    parentItemDescription = parentItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setParentItem the flags are 0x1, or 0x3 if an invalidation is
            // pending. Either value AND 0x3 is non-zero, so the text is written. With flags 0 the
            // title is not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, parentItemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentItem
        flag 1 (0x2L): null
    flag mapping end*/
}
