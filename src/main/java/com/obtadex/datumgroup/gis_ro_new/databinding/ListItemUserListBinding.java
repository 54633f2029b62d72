/*
 * Typed view holder for the list_item_user_list row. It exposes the layerSelect CheckBox and the
 * name TextView, and it keeps a LayerFromServer item and a UserLayersListPresenter as bindable
 * state. Every inflate and bind overload resolves through ViewDataBinding with that layout id and
 * returns the concrete subclass. That subclass implements the abstract setters so each assignment
 * is recorded as a change and a rebind is requested.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter;

public abstract class ListItemUserListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox layerSelect;

  @NonNull
  public final TextView listItemUserListName;

  @Bindable
  protected LayerFromServer mItem;

  @Bindable
  protected UserLayersListPresenter mPresenter;

  protected ListItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox layerSelect, TextView listItemUserListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layerSelect = layerSelect;
    this.listItemUserListName = listItemUserListName;
  }

  /**
   * Implementations assign mItem before scheduling the rebind, so getItem returns the new value
   * right away.
   */
  public abstract void setItem(@Nullable LayerFromServer item);

  @Nullable
  public LayerFromServer getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable UserLayersListPresenter presenter);

  @Nullable
  public UserLayersListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ListItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUserListBinding>inflateInternal(inflater, R.layout.list_item_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with a null parent and does not attach it. The caller must add it to a
    // container.
    return ViewDataBinding.<ListItemUserListBinding>inflateInternal(inflater, R.layout.list_item_user_list, null, false, component);
  }

  public static ListItemUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_user_list.
    return (ListItemUserListBinding)bind(component, view, R.layout.list_item_user_list);
  }
}
