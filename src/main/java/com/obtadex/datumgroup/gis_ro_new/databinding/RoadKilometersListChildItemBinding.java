/*
 * Declares the road kilometer child row binding: a title TextView and a LinearLayout, a
 * RoadListPresenter and a RoadKilometer item as bindable variables, and static factories that
 * inflate or bind the road_kilometers_list_child_item layout. Callers set the presenter and item
 * through the abstract setters, which the Impl subclass turns into view updates and a click
 * handler. The getters return whatever was last set, possibly null. Factories without a component
 * argument use DataBindingUtil's default component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;

public abstract class RoadKilometersListChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView childTitleTv;

  @NonNull
  public final LinearLayout itemRoadLayout;

  @Bindable
  protected RoadListPresenter mPresenter;

  @Bindable
  protected RoadKilometer mItem;

  /**
   * Both views are passed in already located by the subclass and stay fixed for the binding's
   * life.
   */
  protected RoadKilometersListChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView childTitleTv, LinearLayout itemRoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTitleTv = childTitleTv;
    this.itemRoadLayout = itemRoadLayout;
  }

  public abstract void setPresenter(@Nullable RoadListPresenter presenter);

  @Nullable
  public RoadListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable RoadKilometer item);

  @Nullable
  public RoadKilometer getItem() {
    return mItem;
  }

  @NonNull
  public static RoadKilometersListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and root, when given, also supplies the row's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadKilometersListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RoadKilometersListChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.road_kilometers_list_child_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadKilometersListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoadKilometersListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row is neither attached nor given layout params from a
    // container.
    return (RoadKilometersListChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.road_kilometers_list_child_item, null, false, bindingComponent);
  }

  public static RoadKilometersListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadKilometersListChildItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view inflated from road_kilometers_list_child_item, reusing its views
    // instead of inflating new ones.
    return (RoadKilometersListChildItemBinding)bind(bindingComponent, view, R.layout.road_kilometers_list_child_item);
  }
}
