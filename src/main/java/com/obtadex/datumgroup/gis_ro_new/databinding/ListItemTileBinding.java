/*
 * Defines the typed binding for the list_item_tile layout. It holds a bindable TileTitle item and
 * a TileLayerSelectPresenter but exposes no view fields. Subclasses implement the two setters,
 * while the getters just return the stored values. Static inflate and bind methods create or wrap
 * a row for this layout. The overloads without a component use the default DataBindingComponent.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.TileTitle;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter;

public abstract class ListItemTileBinding extends ViewDataBinding {
  @Bindable
  protected TileTitle mItem;

  @Bindable
  protected TileLayerSelectPresenter mPresenter;

  /**
   * No view references are passed here, so the views this layout binds are held privately by the
   * subclass.
   */
  protected ListItemTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TileTitle item);

  @Nullable
  public TileTitle getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable TileLayerSelectPresenter presenter);

  @Nullable
  public TileLayerSelectPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot set to false, the row is returned unattached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTileBinding>inflateInternal(inflater, R.layout.list_item_tile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTileBinding>inflateInternal(inflater, R.layout.list_item_tile, null, false, component);
  }

  /**
   * Wraps an existing list_item_tile view and casts the binding found for it.
   */
  @NonNull
  public static ListItemTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTileBinding)bind(component, view, R.layout.list_item_tile);
  }
}
