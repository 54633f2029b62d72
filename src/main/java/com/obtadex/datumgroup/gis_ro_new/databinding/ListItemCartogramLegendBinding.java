/*
 * Abstract data binding for the list_item_cartogram_legend row, exposing the toolbarWrapper
 * CardView and one bindable CartogramRangeItem. setItem is abstract so a concrete binding can
 * store the item and schedule a rebind, while getItem returns the stored field. Every inflate and
 * bind overload resolves to this layout resource, supplying DataBindingUtil's default component
 * where the caller gives none.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;

public abstract class ListItemCartogramLegendBinding extends ViewDataBinding {
  @NonNull
  public final CardView toolbarWrapper;

  /**
   * The range item for this row; it stays null until setItem assigns one.
   */
  @Bindable
  protected CartogramRangeItem mItem;

  protected ListItemCartogramLegendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Assigning mItem directly instead of calling this skips any rebind the implementation
   * schedules.
   */
  public abstract void setItem(@Nullable CartogramRangeItem item);

  @Nullable
  public CartogramRangeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemCartogramLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramLegendBinding>inflateInternal(inflater, R.layout.list_item_cartogram_legend, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCartogramLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ListItemCartogramLegendBinding>inflateInternal(inflater, R.layout.list_item_cartogram_legend, null, false, component);
  }

  public static ListItemCartogramLegendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramLegendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to succeed.
    return (ListItemCartogramLegendBinding)bind(component, view, R.layout.list_item_cartogram_legend);
  }
}
