/*
 * Typed view holder for the list_item_user_layers_group row. It exposes the groupSelect CheckBox
 * and the title TextView, and it holds a UserLayersGroupPresenter and a Group as bindable state.
 * The inflate and bind overloads all resolve through ViewDataBinding with that layout id and
 * return the concrete subclass. That subclass implements the abstract setters so each change is
 * recorded and a rebind is requested.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;

public abstract class ListItemUserLayersGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox groupSelect;

  @NonNull
  public final TextView title;

  @Bindable
  protected UserLayersGroupPresenter mPresenter;

  @Bindable
  protected Group mItem;

  protected ListItemUserLayersGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox groupSelect, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSelect = groupSelect;
    this.title = title;
  }

  /**
   * Implementations store the value in mPresenter before scheduling the rebind, so getPresenter
   * reflects it immediately.
   */
  public abstract void setPresenter(@Nullable UserLayersGroupPresenter presenter);

  @Nullable
  public UserLayersGroupPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable Group item);

  @Nullable
  public Group getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemUserLayersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this gives the same result as the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserLayersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUserLayersGroupBinding>inflateInternal(inflater, R.layout.list_item_user_layers_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserLayersGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserLayersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent and without attaching it. The caller is responsible for
    // placing it in a container.
    return ViewDataBinding.<ListItemUserLayersGroupBinding>inflateInternal(inflater, R.layout.list_item_user_layers_group, null, false, component);
  }

  public static ListItemUserLayersGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserLayersGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_user_layers_group.
    return (ListItemUserLayersGroupBinding)bind(component, view, R.layout.list_item_user_layers_group);
  }
}
