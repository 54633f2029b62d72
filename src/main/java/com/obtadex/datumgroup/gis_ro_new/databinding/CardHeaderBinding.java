/*
 * Abstract data-binding holder for the card_header layout, exposing its header row, title and
 * three image views as final fields. The inflate overloads inflate card_header through
 * ViewDataBinding.inflateInternal and default to DataBindingUtil's default component. The bind
 * overloads wrap a view that is already inflated, and CardHeaderBindingImpl supplies the view
 * lookup.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView minimize;

  @NonNull
  public final ImageView secondButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved and are stored as given.
   */
  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout header, ImageView minimize, ImageView secondButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.header = header;
    this.minimize = minimize;
    this.secondButton = secondButton;
    this.title = title;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Both non-deprecated inflate overloads pass the default component to their deprecated
    // counterparts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardHeaderBinding>inflateInternal(inflater, R.layout.card_header, root, attachToRoot, component);
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the caller receives a detached view and must add it
    // to a hierarchy itself.
    return ViewDataBinding.<CardHeaderBinding>inflateInternal(inflater, R.layout.card_header, null, false, component);
  }

  public static CardHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from card_header, since that layout id selects the binding
    // class.
    return (CardHeaderBinding)bind(component, view, R.layout.card_header);
  }
}
