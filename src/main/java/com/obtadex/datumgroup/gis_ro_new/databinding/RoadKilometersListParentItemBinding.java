/*
 * Declares a binding holder for the road_kilometers_list_parent_item layout. It exposes the expand
 * icon, the parent row and the title view as public final fields, and holds one bindable String
 * that a concrete subclass writes into the views. The static inflate overloads build the views
 * from the layout resource, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class RoadKilometersListParentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Stays null until setParentItem stores a value, and getParentItem returns it unchanged.
   */
  @Bindable
  protected String mParentItem;

  protected RoadKilometersListParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expandImageView, RelativeLayout parentLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandImageView = expandImageView;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  /**
   * Abstract so that the concrete binding can mark the value dirty and schedule a rebind, not only
   * store it.
   */
  public abstract void setParentItem(@Nullable String parentItem);

  @Nullable
  public String getParentItem() {
    return mParentItem;
  }

  @NonNull
  public static RoadKilometersListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadKilometersListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true, so with false the caller must
    // add the returned root itself.
    return ViewDataBinding.<RoadKilometersListParentItemBinding>inflateInternal(inflater, R.layout.road_kilometers_list_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoadKilometersListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadKilometersListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned view has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<RoadKilometersListParentItemBinding>inflateInternal(inflater, R.layout.road_kilometers_list_parent_item, null, false, component);
  }

  public static RoadKilometersListParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadKilometersListParentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from road_kilometers_list_parent_item, the layout id
    // passed to the lookup.
    return (RoadKilometersListParentItemBinding)bind(component, view, R.layout.road_kilometers_list_parent_item);
  }
}
