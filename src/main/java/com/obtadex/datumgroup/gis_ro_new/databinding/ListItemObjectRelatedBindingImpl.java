/*
 * Concrete binding for list_item_object_related that shows an ObjectPreview's full title and sends
 * taps on the title to the presenter's view state. Bits in mDirtyFlags track pending work: 0x1 for
 * the presenter, 0x2 for the item and 0x4 for a full refresh, and only a full refresh installs the
 * click listener. executeBindings consumes the mask. The click handler reads the presenter and
 * item fields when the tap happens, so new values take effect for clicks without waiting for a
 * rebind.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemObjectRelatedBindingImpl extends ListItemObjectRelatedBinding implements com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener.Listener {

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
  private final android.widget.RelativeLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback48;

  // dirty flag
  private  long mDirtyFlags = -1;
  public ListItemObjectRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are collected: index 0 is the root RelativeLayout and index 1 is the title passed
    // to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemObjectRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback48 = new com.obtadex.datumgroup.gis_ro_new.generated.callback.OnClickListener(this, 1);
    // Sets the 0x4 bit so the first pass both attaches the listener and fills the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces any pending bits with 0x4, which both checks in executeBindings
      // include, so no pending update is skipped.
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
    // 10 selects the presenter and 5 the item; any other ID stores nothing and returns false.
    if (10 == variableId) {
      setPresenter((com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter) variable);
    }
    else if (5 == variableId) {
      setItem((com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The presenter bit schedules a pass, but executeBindings tests only 0x6 and 0x4, neither of
      // which includes 0x1, so no view changes from it; the click handler reads the new presenter
      // directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview Item) {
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
      // Reads and resets the mask under the lock; setters called after this point are picked up on
      // the next pass.
      mDirtyFlags = 0;
    }
    com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter presenter = mPresenter;
    com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview item = mItem;
    java.lang.String itemFullTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {



        // With a null item, itemFullTitle stays null and the title text is set to null.
        if (item != null) {
          // read item.fullTitle
          itemFullTitle = item.getFullTitle();
        }


    }
    // Only a full refresh reattaches the listener; for example, setItem leaves the mask at 0x2,
    // and 0x2 & 0x4 is 0, so the listener is untouched while 0x2 & 0x6 updates the title.
    if ((dirtyFlags & 0x4L) != 0) {

      this.title.setOnClickListener(mCallback48);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFullTitle);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // presenter
    com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // item
    com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview item = mItem;
    // presenter.getViewState()
    com.obtadex.datumgroup.gis_ro_new.view.ObjectListView presenterGetViewState = null;
    // presenter.getViewState() != null
    boolean presenterGetViewStateJavaLangObjectNull = false;



    // Both the presenter and its view state are checked; if either is null, the tap is ignored.
    // Otherwise showObject receives the current item, which may be null.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {




      presenterGetViewState = presenter.getViewState();

      presenterGetViewStateJavaLangObjectNull = (presenterGetViewState) != (null);
      if (presenterGetViewStateJavaLangObjectNull) {




        presenterGetViewState.showObject(item);
      }
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
