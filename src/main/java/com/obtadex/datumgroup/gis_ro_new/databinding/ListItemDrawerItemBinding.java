/*
 * Declares the typed binding for a drawer legend row and exposes five views: two image views for
 * the disable control and the layer icon, text views for the title and object count, and the rules
 * container. The inflate overloads create the view from R.layout.list_item_drawer_item, and bind
 * wraps an existing view; both go through ViewDataBinding. The subclass stores a DrawerItem and a
 * LegendPresenter through the abstract setters and maps them onto these views.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter;

public abstract class ListItemDrawerItemBinding extends ViewDataBinding {
  /**
   * The subclass routes a click on this view to the presenter's removeItem with the current item.
   */
  @NonNull
  public final AppCompatImageView disableLayer;

  @NonNull
  public final AppCompatImageView layerIcon;

  @NonNull
  public final TextView layerObjectsNumber;

  @NonNull
  public final TextView layerTitle;

  /**
   * The subclass fills this container through MyAdapter.setRules with the item's rule list and
   * hides it when that list is null.
   */
  @NonNull
  public final LinearLayout rules;

  @Bindable
  protected LegendPresenter mPresenter;

  @Bindable
  protected DrawerItem mItem;

  /**
   * The subclass passes these view arguments from its mapped bindings array, so their order must
   * match the casts there.
   */
  protected ListItemDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView disableLayer, AppCompatImageView layerIcon, TextView layerObjectsNumber,
      TextView layerTitle, LinearLayout rules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disableLayer = disableLayer;
    this.layerIcon = layerIcon;
    this.layerObjectsNumber = layerObjectsNumber;
    this.layerTitle = layerTitle;
    this.rules = rules;
  }

  public abstract void setPresenter(LegendPresenter presenter);

  /**
   * Returns the last presenter passed to setPresenter, or null before any call.
   */
  public LegendPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(DrawerItem item);

  public DrawerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDrawerItemBinding>inflateInternal(inflater, R.layout.list_item_drawer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent, so it is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ListItemDrawerItemBinding>inflateInternal(inflater, R.layout.list_item_drawer_item, null, false, component);
  }

  public static ListItemDrawerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDrawerItemBinding)bind(component, view, R.layout.list_item_drawer_item);
  }
}
