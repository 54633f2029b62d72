/*
 * Typed binding for the list_item_slider_image layout. It exposes only its ImageView as
 * imagePhotoSlide and declares no bound variables. The inflate overloads inflate the layout, and
 * bind wraps a view already inflated from it. All of them end in ViewDataBinding with
 * R.layout.list_item_slider_image, and the overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class ListItemSliderImageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. Nothing in this binding writes to the image, so callers set its
   * content themselves.
   */
  @NonNull
  public final ImageView imagePhotoSlide;

  protected ListItemSliderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePhotoSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhotoSlide = imagePhotoSlide;
  }

  @NonNull
  public static ListItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSliderImageBinding>inflateInternal(inflater, R.layout.list_item_slider_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent (null root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSliderImageBinding>inflateInternal(inflater, R.layout.list_item_slider_image, null, false, component);
  }

  @Nullable
  public static ListItemSliderImageBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ListItemSliderImageBinding bind(@NonNull View root, @Nullable Object component) {
    // Casts the library result to this type. A null result passes through, matching @Nullable.
    return (ListItemSliderImageBinding)ViewDataBinding.<ListItemSliderImageBinding>bind(component, root, R.layout.list_item_slider_image);
  }
}
