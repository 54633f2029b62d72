/*
 * Declares the data-binding base type for the filter_widget_choices layout, which holds two
 * bindable variables: a FilterPresenter and a FilterItem.Choice. The setters are abstract and left
 * to the implementation class, which writes the values into the views, while the getters read the
 * protected fields directly. Every inflate and bind factory goes through ViewDataBinding with
 * R.layout.filter_widget_choices. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public abstract class FilterWidgetChoicesBinding extends ViewDataBinding {
  @Bindable
  protected FilterPresenter mPresenter;

  @Bindable
  protected FilterItem.Choice mItem;

  protected FilterWidgetChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views at once.
   */
  public abstract void setPresenter(@Nullable FilterPresenter presenter);

  @Nullable
  public FilterPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable FilterItem.Choice item);

  @Nullable
  public FilterItem.Choice getItem() {
    return mItem;
  }

  @NonNull
  public static FilterWidgetChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterWidgetChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FilterWidgetChoicesBinding>inflateInternal(inflater, R.layout.filter_widget_choices, root, attachToRoot, component);
  }

  @NonNull
  public static FilterWidgetChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterWidgetChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterWidgetChoicesBinding>inflateInternal(inflater, R.layout.filter_widget_choices, null, false, component);
  }

  public static FilterWidgetChoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterWidgetChoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for view, and the result is cast to
    // this type.
    return (FilterWidgetChoicesBinding)bind(component, view, R.layout.filter_widget_choices);
  }
}
