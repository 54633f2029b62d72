/*
 * Defines the typed binding for the list_item_table_wh layout. It holds the row's checkbox and
 * title views plus the bindable item and WHTableListPresenter, and it offers static inflate and
 * bind entry points. Subclasses supply setItem and setPresenter, while the getters only return the
 * stored fields. The overloads without a component pass in the default DataBindingComponent, and
 * the deprecated overloads that take one call inflateInternal or bind directly.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter;

public abstract class ListItemTableWhBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox layerSelect;

  @NonNull
  public final TextView title;

  @Bindable
  protected TableSimpleModel mItem;

  @Bindable
  protected WHTableListPresenter mPresenter;

  /**
   * Receives the already located views from the subclass; _localFieldCount tells the base class
   * how many observable fields it will track.
   */
  protected ListItemTableWhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox layerSelect, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layerSelect = layerSelect;
    this.title = title;
  }

  public abstract void setItem(@Nullable TableSimpleModel item);

  @Nullable
  public TableSimpleModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable WHTableListPresenter presenter);

  @Nullable
  public WHTableListPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot set to false, root is used only for layout parameters and the row comes back
   * detached, the usual case when a list adapter adds it itself.
   */
  @NonNull
  public static ListItemTableWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTableWhBinding>inflateInternal(inflater, R.layout.list_item_table_wh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static ListItemTableWhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTableWhBinding>inflateInternal(inflater, R.layout.list_item_table_wh, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_table_wh view instead of inflating a new one.
   */
  @NonNull
  public static ListItemTableWhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTableWhBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ListItemTableWhBinding)bind(component, view, R.layout.list_item_table_wh);
  }
}
