/*
 * Typed binding for the list_item_with_textview layout. It has no view fields or variables, so its
 * inflate and bind overloads only resolve that layout through ViewDataBinding and return the
 * concrete subclass.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class ListItemWithTextviewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because the layout exposes nothing else to store.
   */
  protected ListItemWithTextviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemWithTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this gives the same result as the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWithTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemWithTextviewBinding>inflateInternal(inflater, R.layout.list_item_with_textview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWithTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWithTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the inflated view to a container.
    return ViewDataBinding.<ListItemWithTextviewBinding>inflateInternal(inflater, R.layout.list_item_with_textview, null, false, component);
  }

  public static ListItemWithTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWithTextviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_with_textview.
    return (ListItemWithTextviewBinding)bind(component, view, R.layout.list_item_with_textview);
  }
}
