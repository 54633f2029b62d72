/*
 * Typed binding for the list_item_statistic_district layout. It exposes the row's title TextView
 * and holds a StatisticPresenter and a District item. The concrete subclass implements the
 * abstract setters to track changes and rebind. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it; the overloads
 * without a component argument use DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.District;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;

public abstract class ListItemStatisticDistrictBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * No view is drawn from this field. The subclass reads it when the title is clicked or the
   * switch is toggled, so whatever value it holds at that moment is used.
   */
  @Bindable
  protected StatisticPresenter mPresenter;

  /**
   * Source of the title text and the switch state. Store it through setItem, because assigning the
   * field directly skips marking it dirty and skips the rebind.
   */
  @Bindable
  protected District mItem;

  protected ListItemStatisticDistrictBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable StatisticPresenter presenter);

  @Nullable
  public StatisticPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable District item);

  @Nullable
  public District getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemStatisticDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStatisticDistrictBinding>inflateInternal(inflater, R.layout.list_item_statistic_district, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStatisticDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent (null root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemStatisticDistrictBinding>inflateInternal(inflater, R.layout.list_item_statistic_district, null, false, component);
  }

  @Nullable
  public static ListItemStatisticDistrictBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ListItemStatisticDistrictBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Casts the library result to this type and passes a null result through, as the annotation
    // states.
    return (ListItemStatisticDistrictBinding)ViewDataBinding.<ListItemStatisticDistrictBinding>bind(component, root, R.layout.list_item_statistic_district);
  }
}
