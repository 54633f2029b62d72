/*
 * Concrete binding for list_item_object_stat that shows a Stat's name in one text view and its
 * integer value as text in another, and sends clicks on the whole row to the StatsFragment.
 * mDirtyFlags holds 0x1 for the presenter, 0x2 for the item and 0x4 for a full refresh.
 * executeBindings takes and clears the mask under a lock and sets the click listener only on a
 * full refresh. It refreshes both texts when the item bit or the full-refresh bit is set. The
 * click handler reads the current presenter and item when the tap happens.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemObjectStatBindingImpl extends ListItemObjectStatBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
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

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback49;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ListItemObjectStatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 3 views by index: 0 is the root LinearLayout, 1 the name text view and 2 the value
    // text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemObjectStatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback49 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
    // Starts with only the 0x4 bit set, so the first pass sets both texts and attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 discards the other bits safely, because both checks in executeBindings
      // include 0x4.
      mDirtyFlags = 0x4L;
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
    // 10 is the presenter ID and 5 the item ID; any other ID is rejected with false.
    if (10 == variableId) {
      setPresenter((com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment) variable);
    }
    else if (5 == variableId) {
      setItem((com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates.Stat) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // This bit schedules a pass, but executeBindings tests only 0x6 and 0x4, so no view changes
      // because of it; clicks read mPresenter directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates.Stat Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      // Copies the mask and then zeroes it under the lock, so flags set during the pass are kept
      // for the next one.
      mDirtyFlags = 0;
    }
    com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment presenter = mPresenter;
    com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates.Stat item = mItem;
    java.lang.Integer itemValue = null;
    java.lang.String itemName = null;
    java.lang.String integerParseInt = null;

    // Inside this block the value is converted through safeUnbox, which yields 0 for null, so a
    // missing item or value displays "0"; a value of 42 becomes the string "42".
    if ((dirtyFlags & 0x6L) != 0) {



        // A null item leaves both the name and the value null.
        if (item != null) {
          // read item.value
          itemValue = item.getValue();
          // read item.name
          itemName = item.getName();
        }


        // read String.valueOf(item.value.intValue())
        integerParseInt = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemValue));
    }
    // After setItem alone the mask is 0x2: 0x2 & 0x4 is 0, so the listener is untouched, while 0x2
    // & 0x6 is nonzero, so both texts update.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback49);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, integerParseInt);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // presenter
    com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // item
    com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates.Stat item = mItem;



    // A null presenter means the click is dropped; otherwise onItemClick receives the current
    // item, which may be null.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenter.onItemClick(item);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
