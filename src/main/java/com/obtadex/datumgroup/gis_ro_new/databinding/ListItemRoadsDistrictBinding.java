/*
 * Declares the typed binding for a road-district list row. It exposes the row's text view and two
 * bindable variables: the district name as a String, and a RoadDistrictListPresenter. Static
 * factories inflate R.layout.list_item_roads_district or bind an existing view of it.
 * ListItemRoadsDistrictBindingImpl implements the setters, which store the value and schedule a
 * rebind; the getters return only the stored field.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;

public abstract class ListItemRoadsDistrictBinding extends ViewDataBinding {
  /**
   * Row text view, supplied by the subclass constructor from its mapped views. The implementation
   * also attaches the click listener to this view.
   */
  @NonNull
  public final TextView text;

  @Bindable
  protected String mItem;

  @Bindable
  protected RoadDistrictListPresenter mPresenter;

  /**
   * The implementation passes 0 for _localFieldCount, since it watches no observable fields.
   */
  protected ListItemRoadsDistrictBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * The district name shown in text. The implementation also passes it to showRoads when the row
   * is clicked.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * The presenter is read only when a click arrives; a new presenter does not change any view.
   */
  public abstract void setPresenter(@Nullable RoadDistrictListPresenter presenter);

  @Nullable
  public RoadDistrictListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ListItemRoadsDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRoadsDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemRoadsDistrictBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_roads_district, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRoadsDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRoadsDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so adding the view to a container is left to
    // the caller.
    return (ListItemRoadsDistrictBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_roads_district, null, false, component);
  }

  public static ListItemRoadsDistrictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRoadsDistrictBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_roads_district.
    return (ListItemRoadsDistrictBinding)bind(component, view, R.layout.list_item_roads_district);
  }
}
