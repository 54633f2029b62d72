/*
 * Declares the typed binding for the list_item_cartogram_table row. It exposes a public title
 * TextView and two bindable values, a CartogramTablesPresenter and a TableSimpleModel item, whose
 * setters a concrete subclass implements. Static inflate overloads build the row from that layout
 * resource, and bind overloads wrap an already inflated view. The overloads without a component
 * argument use DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;

public abstract class ListItemCartogramTableBinding extends ViewDataBinding {
  /**
   * The single exposed view, supplied by the subclass from its bound-view array.
   */
  @NonNull
  public final TextView title;

  /**
   * Set only through setPresenter in the subclass; getPresenter returns the last value, possibly
   * null.
   */
  @Bindable
  protected CartogramTablesPresenter mPresenter;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected TableSimpleModel mItem;

  protected ListItemCartogramTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable CartogramTablesPresenter Presenter);

  @Nullable
  public CartogramTablesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable TableSimpleModel Item);

  @Nullable
  public TableSimpleModel getItem() {
    return mItem;
  }

  /**
   * attachToRoot false means the parent only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static ListItemCartogramTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding tied to that id.
    return ViewDataBinding.<ListItemCartogramTableBinding>inflateInternal(inflater, R.layout.list_item_cartogram_table, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ListItemCartogramTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramTableBinding>inflateInternal(inflater, R.layout.list_item_cartogram_table, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_cartogram_table layout.
   */
  public static ListItemCartogramTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the base binding to this row type.
    return (ListItemCartogramTableBinding)bind(component, view, R.layout.list_item_cartogram_table);
  }
}
