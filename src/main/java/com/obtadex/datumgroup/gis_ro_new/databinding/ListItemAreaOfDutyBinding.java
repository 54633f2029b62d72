/*
 * Abstract data binding for the list_item_area_of_duty row. It exposes the title TextView and two
 * bindable variables, an AreaOfDutyPresenter and a String item. The setters are abstract so the
 * concrete binding can mark dirty bits and request a rebind, while the getters just return the
 * stored fields. All inflate and bind overloads resolve to this layout, using the default binding
 * component when none is given.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;

public abstract class ListItemAreaOfDutyBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Receives row clicks. It may stay null, and ListItemAreaOfDutyBindingImpl then ignores clicks.
   */
  @Bindable
  protected AreaOfDutyPresenter mPresenter;

  /**
   * Text written into the title; a null value gives the title null text.
   */
  @Bindable
  protected String mItem;

  protected ListItemAreaOfDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Assigning mPresenter directly instead of calling this skips the dirty bit and rebind that the
   * implementation schedules.
   */
  public abstract void setPresenter(@Nullable AreaOfDutyPresenter presenter);

  @Nullable
  public AreaOfDutyPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload whose component argument replaces the default binding component.
    return ViewDataBinding.<ListItemAreaOfDutyBinding>inflateInternal(inflater, R.layout.list_item_area_of_duty, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAreaOfDutyBinding>inflateInternal(inflater, R.layout.list_item_area_of_duty, null, false, component);
  }

  public static ListItemAreaOfDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAreaOfDutyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, because the result is cast to this type.
    return (ListItemAreaOfDutyBinding)bind(component, view, R.layout.list_item_area_of_duty);
  }
}
