/*
 * Declares the binding holder for route_transport_list_parent_item. It exposes the expand icon,
 * the root LinearLayout, the parent row and the title view, and holds one bindable String that the
 * concrete subclass shows as the title. The static inflate overloads create the views from the
 * layout resource, and the bind overloads wrap an already inflated view. The overloads without a
 * component argument supply the default component and delegate to the deprecated ones.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class RouteTransportListParentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandImageView;

  /**
   * The layout's root LinearLayout; the implementation passes it from slot 0 rather than keeping
   * it privately.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until setParentItem stores a value; the getter returns it as stored.
   */
  @Bindable
  protected String mParentItem;

  protected RouteTransportListParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expandImageView, LinearLayout layout,
      RelativeLayout parentLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandImageView = expandImageView;
    this.layout = layout;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  /**
   * Abstract so that the implementation can mark the title dirty and request a rebind.
   */
  public abstract void setParentItem(@Nullable String parentItem);

  @Nullable
  public String getParentItem() {
    return mParentItem;
  }

  @NonNull
  public static RouteTransportListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteTransportListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<RouteTransportListParentItemBinding>inflateInternal(inflater, R.layout.route_transport_list_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static RouteTransportListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouteTransportListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned view has no parent yet.
    return ViewDataBinding.<RouteTransportListParentItemBinding>inflateInternal(inflater, R.layout.route_transport_list_parent_item, null, false, component);
  }

  public static RouteTransportListParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteTransportListParentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from route_transport_list_parent_item.
    return (RouteTransportListParentItemBinding)bind(component, view, R.layout.route_transport_list_parent_item);
  }
}
