/*
 * Declares the typed binding for a road-step list row. It holds one bindable RoadNode item and
 * static factories that inflate R.layout.list_item_road or bind an existing view of that layout.
 * No views are exposed as fields; ListItemRoadBindingImpl keeps its text views private and fills
 * them from the node when bindings run.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

import org.osmdroid.bonuspack.routing.RoadNode;

public abstract class ListItemRoadBinding extends ViewDataBinding {
  @Bindable
  protected RoadNode mItem;

  protected ListItemRoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by ListItemRoadBindingImpl, which stores the node, sets a dirty bit and schedules
   * a rebind.
   */
  public abstract void setItem(@Nullable RoadNode item);

  @Nullable
  public RoadNode getItem() {
    // Returns only the last stored node; no binding pass is run.
    return mItem;
  }

  @NonNull
  public static ListItemRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers can omit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemRoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_road, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return (ListItemRoadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_road, null, false, component);
  }

  public static ListItemRoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRoadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from list_item_road instead of inflating a new one.
    return (ListItemRoadBinding)bind(component, view, R.layout.list_item_road);
  }
}
