/*
 * Concrete binding for the road kilometers parent row: it copies the parent item string into the
 * title text view. The setter stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and writes the title
 * when the item bit or the full-refresh bit 0x2 is set. The constructor ends with invalidateAll,
 * so the first pass writes the title even while the item is still null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public class RoadKilometersListParentItemBindingImpl extends RoadKilometersListParentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id into fixed slots: parent_layout goes to
        // index 2 and expandImageView to index 3, while index 0 is the root and index 1 the title.
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.expandImageView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RoadKilometersListParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the size of the bindings array, one slot for each index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadKilometersListParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the captured root and title views once they are held in fields.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so any pending bits are replaced by the full-refresh bit
            // 0x2 alone.
            mDirtyFlags = 2;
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
        // Variable id 9 is parentItem; any other id is declined with false. A value that is not a
        // String throws ClassCastException at the cast.
        if (9 == variableId) {
            setParentItem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentItem(@Nullable String ParentItem) {
        this.mParentItem = ParentItem;
        synchronized(this) {
            // Locked because executeBindings reads and resets the same flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (local field count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String parentItemJavaLangObjectNullString = mParentItem;

        // Mask 0x3 covers the item bit 0x1 and the refresh bit 0x2. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the title is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, parentItemJavaLangObjectNullString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentItem
        flag 1 (0x2L): null
    flag mapping end*/
}
