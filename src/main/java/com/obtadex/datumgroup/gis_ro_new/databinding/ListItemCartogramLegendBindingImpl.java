/*
 * Binds one cartogram range item to a legend row: its title and color go to a text view, and the
 * item itself goes to the card wrapper. setItem or invalidateAll records a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, and writes
 * the views only when the item bit or the full-refresh bit is set.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCartogramLegendBindingImpl extends ListItemCartogramLegendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ListItemCartogramLegendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root; the casts below make slot 0 the card
        // wrapper and slot 1 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemCartogramLegendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-refresh bit 0x2, so the next executeBindings
                // passes the 0x3 mask and writes all views even when no item was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means the views still lag behind
            // the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this row accepts; any other id returns false and nothing is
        // stored.
        if (5 == variableId) {
            setItem((com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing the flags inside the lock means a setItem arriving during the
            // view writes sets a fresh bit for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem item = mItem;
        // item.title
        java.lang.String itemTitle = null;
        // item.color
        int itemColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null and the color stays 0, and those defaults
                // are still written below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.color
                    itemColor = item.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is 1, so the title, the
            // color and the card setup all run in this one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setTextColor(this.mboundView1, itemColor);
            com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setupCartogramLegendItem(this.toolbarWrapper, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
