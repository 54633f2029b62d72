/*
 * Declares the typed binding for the list_item_cartogram_save row. It exposes a public title
 * TextView and two bindable values, a CartogramListPresenter and a CartogramLegend item, whose
 * setters a concrete subclass supplies. Static inflate overloads create the row from that layout
 * resource, and bind overloads attach to a view that was already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;

public abstract class ListItemCartogramSaveBinding extends ViewDataBinding {
  /**
   * The only view exposed to callers; the subclass passes it in from its bound-view array.
   */
  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass setters; getPresenter returns whatever value was last set,
   * possibly null.
   */
  @Bindable
  protected CartogramListPresenter mPresenter;

  /**
   * getItem returns this field as is, so it is null until setItem is called.
   */
  @Bindable
  protected CartogramLegend mItem;

  protected ListItemCartogramSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable CartogramListPresenter Presenter);

  @Nullable
  public CartogramListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable CartogramLegend Item);

  @Nullable
  public CartogramLegend getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ListItemCartogramSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the concrete binding
    // matched to that id.
    return ViewDataBinding.<ListItemCartogramSaveBinding>inflateInternal(inflater, R.layout.list_item_cartogram_save, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated detached and without parent layout params.
   */
  @NonNull
  public static ListItemCartogramSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramSaveBinding>inflateInternal(inflater, R.layout.list_item_cartogram_save, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_cartogram_save layout.
   */
  public static ListItemCartogramSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding to this type for the save row.
    return (ListItemCartogramSaveBinding)bind(component, view, R.layout.list_item_cartogram_save);
  }
}
