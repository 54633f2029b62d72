/*
 * Declares the title view handle and the presenter and string item variables for the related-field
 * list row, plus static ways to inflate or attach list_item_cartogram_related_field. Overloads
 * without a component fill in DataBindingUtil's default component and hand off to the ones that
 * take it. Subclasses define the setters, and the getters return what those setters stored, or
 * null before that.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;

/**
 * The row's only view handle is one text view, set once in the constructor.
 */
public abstract class ListItemCartogramRelatedFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected CartogramFieldsPresenter mPresenter;

  /**
   * The item is a plain String, so the row carries only that text.
   */
  @Bindable
  protected String mItem;

  protected ListItemCartogramRelatedFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable CartogramFieldsPresenter presenter);

  @Nullable
  public CartogramFieldsPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemCartogramRelatedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent is used
    // only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramRelatedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramRelatedFieldBinding>inflateInternal(inflater, R.layout.list_item_cartogram_related_field, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemCartogramRelatedFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramRelatedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root has no container layout parameters
    // yet.
    return ViewDataBinding.<ListItemCartogramRelatedFieldBinding>inflateInternal(inflater, R.layout.list_item_cartogram_related_field, null, false, component);
  }

  public static ListItemCartogramRelatedFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramRelatedFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout on an already inflated view.
    return (ListItemCartogramRelatedFieldBinding)bind(component, view, R.layout.list_item_cartogram_related_field);
  }
}
