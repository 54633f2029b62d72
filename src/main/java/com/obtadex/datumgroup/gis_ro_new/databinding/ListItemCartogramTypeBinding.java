/*
 * Declares the typed binding for the list_item_cartogram_type row, with two bindable values: a
 * CartogramTypesPresenter and a plain String item. The constructor takes no views, so callers get
 * no public view field, and the concrete subclass keeps its bound view privately. Static inflate
 * overloads create the row from the layout resource and bind overloads wrap an existing view. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter;

public abstract class ListItemCartogramTypeBinding extends ViewDataBinding {
  /**
   * Changed only through the subclass setter; getPresenter may return null.
   */
  @Bindable
  protected CartogramTypesPresenter mPresenter;

  /**
   * The row's item is the String itself; getItem returns it as set, null before setItem.
   */
  @Bindable
  protected String mItem;

  protected ListItemCartogramTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable CartogramTypesPresenter Presenter);

  @Nullable
  public CartogramTypesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * attachToRoot false lets the parent supply only layout params; the caller adds the view.
   */
  @NonNull
  public static ListItemCartogramTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding matched to that id.
    return ViewDataBinding.<ListItemCartogramTypeBinding>inflateInternal(inflater, R.layout.list_item_cartogram_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply.
   */
  @NonNull
  public static ListItemCartogramTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramTypeBinding>inflateInternal(inflater, R.layout.list_item_cartogram_type, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_cartogram_type layout.
   */
  public static ListItemCartogramTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowed by cast from the base binding type.
    return (ListItemCartogramTypeBinding)bind(component, view, R.layout.list_item_cartogram_type);
  }
}
