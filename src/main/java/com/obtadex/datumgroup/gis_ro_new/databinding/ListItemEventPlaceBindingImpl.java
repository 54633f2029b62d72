/*
 * Binds a place row: the name and address from a LocationProperties item go into two text views,
 * and the name view is hidden when the name is empty. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock and, when the
 * item bit or the full-invalidation bit 0x2 is set, updates the name visibility, name text and
 * address text together.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;

public class ListItemEventPlaceBindingImpl extends ListItemEventPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, all three views are reached through their
        // binding markers, so mapBindings needs no lookup tables.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView addressView;

    @NonNull
    private final TextView nameView;

    public ListItemEventPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the name view and 2 the address view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemEventPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        // The first bind runs with a null item, so the name view starts hidden and both texts are
        // null until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask of executeBindings, so full invalidation refreshes
                // the same views as an item change.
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
        // Only id 5 (item) is accepted; any other id returns false.
        if (5 == variableId) {
            setItem((LocationProperties) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LocationProperties Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Copying and clearing under the lock keeps a concurrent setItem from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationProperties item = mItem;
        // read item.name
        java.lang.String itemName = null;
        // read item.address
        java.lang.String itemAddress = null;
        // read item.name.length() > 0 ? View.VISIBLE : View.GONE
        int itemNameLengthGt0ViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.name.length()
            int itemNameLength = 0;
            // read item.name.length() > 0
            boolean itemNameLengthGt0 = false;

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.address
                itemAddress = item.getAddress();
            }


            // A null item or null name leaves the length at 0. Example: "" gives 0, not > 0, so
            // GONE; "Hall" gives 4 > 0, so VISIBLE. A name made only of spaces has length > 0 and
            // stays visible.
            if (itemName != null) {
                // read item.name.length()
                itemNameLength = itemName.length();
            }
            // read item.name.length() > 0
            itemNameLengthGt0 = (itemNameLength) > (0);
            // Bits 0x8 and 0x4 only record the branch taken, in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNameLengthGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            itemNameLengthGt0ViewVISIBLEViewGONE = itemNameLengthGt0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are applied in the same pass, so a hidden name view still
            // receives the null or empty name.
            this.nameView.setVisibility(itemNameLengthGt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.addressView, itemAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): item.name.length() > 0 is false
        flag 3 (0x8L): item.name.length() > 0 is true
    flag mapping end*/
}
