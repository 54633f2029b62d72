/*
 * Concrete binding for the route transport parent row, which shows the parent item string in the
 * title. setParentItem stores the string, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the object lock, then writes the title when the
 * item bit or the full-refresh bit 0x2 is set. The constructor calls invalidateAll, so the first
 * pass always writes the title, even a null one.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.R;

public class RouteTransportListParentItemBindingImpl extends RouteTransportListParentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views go to fixed slots: parent_layout to index 2 and expandImageView to index
        // 3. Index 0 is the root and index 1 the title.
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.expandImageView, 3);
    }

    public RouteTransportListParentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers indexes 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RouteTransportListParentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes the public layout field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags of the root and title views once both are captured in fields.
        this.layout.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit 0x2.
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
        // Id 9 is parentItem; other ids return false. A value that is not a String throws
        // ClassCastException.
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
            // Locked because executeBindings reads and resets these bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags atomically, so a setter that runs during this pass
            // schedules the next one.
            mDirtyFlags = 0;
        }
        java.lang.String parentItemJavaLangObjectNullString = mParentItem;

        // Mask 0x3 combines the item and refresh bits. A setter call alone leaves 0x1, and 0x1 &
        // 0x3 = 1, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, parentItemJavaLangObjectNullString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentItem
        flag 1 (0x2L): null
    flag mapping end*/
}
