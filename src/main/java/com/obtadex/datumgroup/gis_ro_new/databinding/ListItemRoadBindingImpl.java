/*
 * Fills a road-step row from an osmdroid RoadNode. The first text view gets the node's
 * instructions parsed by Html.fromHtml, and the second gets the string Road.getLengthDurationText
 * builds from the node's length and duration. setItem ORs in bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings recomputes and sets both texts when either bit is
 * set. Only the item variable exists, so setVariable accepts only id 5.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemRoadBindingImpl extends ListItemRoadBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemRoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root LinearLayout at index 0 and the two text views at
        // indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemRoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full rebind, because executeBindings tests mask
                // 0x3.
                mDirtyFlags = 0x2l;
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
        // item
        if (5 == variableId) {
            // Any other variable id returns false. A value that is not a RoadNode fails on the
            // cast.
            setItem((org.osmdroid.bonuspack.routing.RoadNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.osmdroid.bonuspack.routing.RoadNode Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by a concurrent setItem
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        org.osmdroid.bonuspack.routing.RoadNode item = mItem;
        double itemMLength = 0.0;
        android.text.Spanned textViewTextItemMInstructionsToHtml = null;
        java.lang.String viewRootContextJavaLangStringRoadLengthDurationTextItemMLengthItemMDuration = null;
        java.lang.String itemMInstructions = null;
        double itemMDuration = 0.0;
        android.content.Context viewRootContext = null;

        // Both bits lead to the same work, because this layout has no one-time setup such as a
        // click listener.
        if ((dirtyFlags & 0x3l) != 0) {



                    // With a null item the defaults stay in place: instructions null, and length
                    // and duration 0.0. These values are still passed on to Html.fromHtml and
                    // getLengthDurationText.
                    if (item != null) {
                        // read item.mInstructions
                        itemMInstructions = item.mInstructions;
                        // read item.mLength
                        itemMLength = item.mLength;
                        // read item.mDuration
                        itemMDuration = item.mDuration;
                    }


                    // read android.text.Html.fromHtml(item.mInstructions)
                    textViewTextItemMInstructionsToHtml = android.text.Html.fromHtml(itemMInstructions);
                    // read getRoot().getContext()
                    viewRootContext = getRoot().getContext();


                    // read org.osmdroid.bonuspack.routing.Road.getLengthDurationText(getRoot().getContext(), item.mLength, item.mDuration)
                    viewRootContextJavaLangStringRoadLengthDurationTextItemMLengthItemMDuration = org.osmdroid.bonuspack.routing.Road.getLengthDurationText(viewRootContext, itemMLength, itemMDuration);
        }
        // Both text views are set in one pass, so the instructions and the length/duration text
        // always come from the same item snapshot.
        if ((dirtyFlags & 0x3l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textViewTextItemMInstructionsToHtml);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewRootContextJavaLangStringRoadLengthDurationTextItemMLengthItemMDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): item
        flag 1 (0x2l): null
    flag mapping end*/
}
