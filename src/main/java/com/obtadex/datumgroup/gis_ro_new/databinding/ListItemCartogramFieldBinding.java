/*
 * Abstract data binding for the list_item_cartogram_field row, exposing its title TextView and two
 * bindable variables: a CartogramFieldsPresenter and an ObjectFeature item. The concrete binding
 * implements the setters so each change marks a dirty bit and triggers a rebind, and the getters
 * return the stored values. Each inflate and bind overload targets this layout, filling in the
 * default binding component when none is supplied.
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
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;

public abstract class ListItemCartogramFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Handles clicks on the title. When it is null, ListItemCartogramFieldBindingImpl ignores
   * clicks.
   */
  @Bindable
  protected CartogramFieldsPresenter mPresenter;

  /**
   * The feature whose value field becomes the title text.
   */
  @Bindable
  protected ObjectFeature mItem;

  protected ListItemCartogramFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable CartogramFieldsPresenter presenter);

  @Nullable
  public CartogramFieldsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Assigning mItem directly instead of calling this leaves the title text unrefreshed, since no
   * dirty bit is set.
   */
  public abstract void setItem(@Nullable ObjectFeature item);

  @Nullable
  public ObjectFeature getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemCartogramFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root during inflation.
    return ViewDataBinding.<ListItemCartogramFieldBinding>inflateInternal(inflater, R.layout.list_item_cartogram_field, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCartogramFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root itself.
    return ViewDataBinding.<ListItemCartogramFieldBinding>inflateInternal(inflater, R.layout.list_item_cartogram_field, null, false, component);
  }

  public static ListItemCartogramFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (ListItemCartogramFieldBinding)bind(component, view, R.layout.list_item_cartogram_field);
  }
}
