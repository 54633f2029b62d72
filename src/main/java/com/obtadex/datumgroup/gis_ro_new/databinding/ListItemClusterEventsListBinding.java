/*
 * Declares the typed binding for the list_item_cluster_events_list row. It exposes a public
 * TextView named text and two bindable values: an android.util.Pair item and a
 * ClusterEventsListPresenter, whose setters a concrete subclass supplies. Static inflate overloads
 * build the row from that layout resource, and bind overloads wrap an existing view. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.Pair;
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
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;

public abstract class ListItemClusterEventsListBinding extends ViewDataBinding {
  /**
   * The single view handed to callers, passed in by the subclass from its bound-view array.
   */
  @NonNull
  public final TextView text;

  /**
   * A raw Pair, so its first and second values are typed only as Object; getItem returns it
   * unchanged, null until set.
   */
  @Bindable
  protected Pair mItem;

  /**
   * Changed only through the subclass setter; getPresenter may return null.
   */
  @Bindable
  protected ClusterEventsListPresenter mPresenter;

  protected ListItemClusterEventsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(@Nullable Pair Item);

  @Nullable
  public Pair getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ClusterEventsListPresenter Presenter);

  @Nullable
  public ClusterEventsListPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot false means the parent only supplies layout params and the caller attaches the
   * view.
   */
  @NonNull
  public static ListItemClusterEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClusterEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding matched to that id.
    return ViewDataBinding.<ListItemClusterEventsListBinding>inflateInternal(inflater, R.layout.list_item_cluster_events_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated detached without parent layout params.
   */
  @NonNull
  public static ListItemClusterEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClusterEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemClusterEventsListBinding>inflateInternal(inflater, R.layout.list_item_cluster_events_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_cluster_events_list layout.
   */
  public static ListItemClusterEventsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemClusterEventsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base binding is cast to this row's type.
    return (ListItemClusterEventsListBinding)bind(component, view, R.layout.list_item_cluster_events_list);
  }
}
