/*
 * Concrete binding for list_item_object_info that shows an ObjectFeature's key in one text view
 * and hands the whole feature to MyAdapter.setItemValue for the other. A bit mask records pending
 * changes: setItem sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears the mask
 * under a lock, then refreshes both views whenever either bit is set. Changes are queued through
 * requestRebind rather than applied at once.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemObjectInfoBindingImpl extends ListItemObjectInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views tracked by ID only, so mapBindings collects just the tagged
    // views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ListItemObjectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and returns the 3 tagged views by index: 0 is the
    // root LinearLayout, and 1 and 2 are the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemObjectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(android.widget.LinearLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the binding tags that marked these views once they have been captured.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.objectInfoLayout.setTag(null);
    setRootTag(root);
    // Marks the binding fully dirty, so the first executeBindings pass fills both views even if
    // setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests the mask
      // against 0x3, which covers both bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask means a change was recorded that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the variable ID for item; any other ID leaves the binding unchanged and returns false.
    if (5 == variableId) {
      setItem((com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature Item) {
    this.mItem = Item;
    synchronized(this) {
      // Sets the item bit under the same lock executeBindings uses to read and clear the mask, so
      // a change made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields exist to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the mask and clears it; flags set after this point survive into the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature item = mItem;
    java.lang.String itemKey = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemKey null, so the first view's text is set to null and
        // setItemValue receives null.
        if (item != null) {
          // read item.key
          itemKey = item.key;
        }


    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views are refreshed together; for example, after setItem the mask is 0x1, 0x1 & 0x3
      // is nonzero, so both updates run.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemKey);
      com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter.setItemValue(this.mboundView2, item);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
