/*
 * Declares the binding holder for route_transport_list_child_item. It exposes a check box, two
 * text views and a schedule image, plus two bindable variables: a Transport item and the
 * RouteTransportPresenter that turns that item into display values and handles clicks. A concrete
 * subclass implements both setters. The inflate and bind overloads create or wrap the layout, and
 * the overloads without a component argument supply the default component before delegating.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;

public abstract class RouteTransportListChildItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView route;

  @NonNull
  public final ImageView schedule;

  /**
   * Null until setPresenter is called; while it is null, the subclass leaves the row's texts empty
   * and ignores clicks.
   */
  @Bindable
  protected RouteTransportPresenter mPresenter;

  /**
   * The row's Transport data, which the subclass only reads through presenter calls.
   */
  @Bindable
  protected Transport mItem;

  protected RouteTransportListChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView info, TextView route, ImageView schedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.info = info;
    this.route = route;
    this.schedule = schedule;
  }

  /**
   * Abstract so that the implementation can flag the change and request a rebind.
   */
  public abstract void setPresenter(@Nullable RouteTransportPresenter presenter);

  @Nullable
  public RouteTransportPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract for the same reason as setPresenter; it uses its own dirty bit.
   */
  public abstract void setItem(@Nullable Transport item);

  @Nullable
  public Transport getItem() {
    return mItem;
  }

  @NonNull
  public static RouteTransportListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteTransportListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<RouteTransportListChildItemBinding>inflateInternal(inflater, R.layout.route_transport_list_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static RouteTransportListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteTransportListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the returned view.
    return ViewDataBinding.<RouteTransportListChildItemBinding>inflateInternal(inflater, R.layout.route_transport_list_child_item, null, false, component);
  }

  public static RouteTransportListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteTransportListChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from route_transport_list_child_item.
    return (RouteTransportListChildItemBinding)bind(component, view, R.layout.route_transport_list_child_item);
  }
}
