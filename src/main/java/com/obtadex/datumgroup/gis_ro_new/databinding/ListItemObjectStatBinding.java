/*
 * Abstract data-binding base for list_item_object_stat rows. It declares two bindable variables:
 * an ObjectStates.Stat item and the StatsFragment that receives clicks. It exposes no view fields;
 * the subclass keeps its own view references. The static inflate and bind methods create or attach
 * the binding through ViewDataBinding, and overloads without a component use DataBindingUtil's
 * default. Subclasses implement the setters to store each value and request a rebind.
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
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;

public abstract class ListItemObjectStatBinding extends ViewDataBinding {
  /**
   * Click target for the row; the implementation passes the current item to its onItemClick.
   */
  @Bindable
  protected StatsFragment mPresenter;

  /**
   * The statistic shown by the row; the implementation reads its name and value from it.
   */
  @Bindable
  protected ObjectStates.Stat mItem;

  /**
   * No view references are passed to this constructor, so the base class holds only the root.
   */
  protected ListItemObjectStatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable StatsFragment presenter);

  @Nullable
  public StatsFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ObjectStates.Stat item);

  @Nullable
  public ObjectStates.Stat getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemObjectStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_object_stat and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemObjectStatBinding>inflateInternal(inflater, R.layout.list_item_object_stat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemObjectStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemObjectStatBinding>inflateInternal(inflater, R.layout.list_item_object_stat, null, false, component);
  }

  public static ListItemObjectStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemObjectStatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast depends on that.
    return (ListItemObjectStatBinding)bind(component, view, R.layout.list_item_object_stat);
  }
}
