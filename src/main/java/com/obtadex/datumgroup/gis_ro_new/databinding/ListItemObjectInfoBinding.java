/*
 * Abstract data-binding base for list_item_object_info rows, exposing the root LinearLayout and
 * one bindable ObjectFeature item. The static inflate and bind methods go through ViewDataBinding,
 * which returns the concrete subclass registered for this layout. That subclass implements setItem
 * so that it stores the item and schedules a rebind. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;

public abstract class ListItemObjectInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout objectInfoLayout;

  /**
   * Current row data, read by getItem; only the subclass setter writes it, and that setter also
   * marks the binding as needing a refresh.
   */
  @Bindable
  protected ObjectFeature mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is handed
   * unchanged to ViewDataBinding.
   */
  protected ListItemObjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout objectInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.objectInfoLayout = objectInfoLayout;
  }

  public abstract void setItem(@Nullable ObjectFeature item);

  @Nullable
  public ObjectFeature getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemObjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_object_info, attaches it to root only when attachToRoot
    // is true, and returns the binding for that layout with the given component.
    return ViewDataBinding.<ListItemObjectInfoBinding>inflateInternal(inflater, R.layout.list_item_object_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemObjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemObjectInfoBinding>inflateInternal(inflater, R.layout.list_item_object_info, null, false, component);
  }

  public static ListItemObjectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemObjectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast depends on the view coming
    // from list_item_object_info.
    return (ListItemObjectInfoBinding)bind(component, view, R.layout.list_item_object_info);
  }
}
