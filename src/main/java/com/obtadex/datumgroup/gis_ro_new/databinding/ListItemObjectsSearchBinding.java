/*
 * Declares the typed binding for the objects-search list row. It holds the row's title TextView
 * and two bindable variables, the search result item and the presenter, and offers static
 * factories that inflate R.layout.list_item_objects_search or attach to an existing view of that
 * layout. The abstract setters are implemented by ListItemObjectsSearchBindingImpl, which records
 * the change and schedules a rebind. The getters here only return the last stored value. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and casts the
 * result to this type.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;

public abstract class ListItemObjectsSearchBinding extends ViewDataBinding {
  /**
   * Row title view. The subclass constructor passes it in from its mapped view array; it is final
   * and set exactly once.
   */
  @NonNull
  public final TextView title;

  @Bindable
  protected ObjectsSearch.Result mItem;

  @Bindable
  protected ObjectsSearchPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes;
   * ListItemObjectsSearchBindingImpl passes 0.
   */
  protected ListItemObjectsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the view changes on
   * the next binding pass rather than at once.
   */
  public abstract void setItem(@Nullable ObjectsSearch.Result item);

  /**
   * Returns the stored field only; calling it does not run pending bindings.
   */
  @Nullable
  public ObjectsSearch.Result getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ObjectsSearchPresenter presenter);

  @Nullable
  public ObjectsSearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ListItemObjectsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, so callers do not need to supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemObjectsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemObjectsSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_objects_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemObjectsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemObjectsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ListItemObjectsSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_objects_search, null, false, component);
  }

  public static ListItemObjectsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemObjectsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_objects_search instead of inflating a new
    // one.
    return (ListItemObjectsSearchBinding)bind(component, view, R.layout.list_item_objects_search);
  }
}
