/*
 * Declares the typed binding for the cluster user layer list row, whose layout holds one TextView
 * exposed as text. Callers get an instance from the inflate overloads, which inflate
 * R.layout.list_item_cluster_user_layer_list, or from bind on a view that is already inflated.
 * Both routes hand the work to ViewDataBinding helpers. The two bindable variables, a Pair item
 * and a ClusterUserLayersListPresenter, are stored by the concrete subclass's setters and read
 * back by the getters here.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;

public abstract class ListItemClusterUserLayerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Row data: the subclass shows its second element as text and passes its first element to the
   * presenter on click.
   */
  @Bindable
  protected Pair mItem;

  @Bindable
  protected ClusterUserLayersListPresenter mPresenter;

  protected ListItemClusterUserLayerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(Pair item);

  /**
   * Returns the last value passed to setItem, or null before any call.
   */
  public Pair getItem() {
    return mItem;
  }

  public abstract void setPresenter(ClusterUserLayersListPresenter presenter);

  public ClusterUserLayersListPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The non-deprecated overloads forward with DataBindingUtil.getDefaultComponent(), so callers
   * never supply a component themselves.
   */
  @NonNull
  public static ListItemClusterUserLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClusterUserLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemClusterUserLayerListBinding>inflateInternal(inflater, R.layout.list_item_cluster_user_layer_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ListItemClusterUserLayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemClusterUserLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemClusterUserLayerListBinding>inflateInternal(inflater, R.layout.list_item_cluster_user_layer_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ListItemClusterUserLayerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemClusterUserLayerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemClusterUserLayerListBinding)bind(component, view, R.layout.list_item_cluster_user_layer_list);
  }
}
