/*
 * Declares the typed binding for the display rule row, which exposes no view fields and has two
 * bindable strings, icon and name. The inflate overloads create the view from
 * R.layout.list_item_display_rule, and bind attaches to an existing view; both go through
 * ViewDataBinding helpers. The concrete subclass implements the setters that store these strings
 * and schedule a rebind.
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

public abstract class ListItemDisplayRuleBinding extends ViewDataBinding {



  @Bindable
  protected String mIcon;

  @Bindable
  protected String mName;

  /**
   * Takes no view arguments, so the row's views are reachable only inside the subclass.
   */
  protected ListItemDisplayRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(String icon);

  /**
   * Returns the last icon passed to setIcon, or null before any call.
   */
  public String getIcon() {
    return mIcon;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  @NonNull
  public static ListItemDisplayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil; the deprecated overload below does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDisplayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDisplayRuleBinding>inflateInternal(inflater, R.layout.list_item_display_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDisplayRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDisplayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the returned root is detached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ListItemDisplayRuleBinding>inflateInternal(inflater, R.layout.list_item_display_rule, null, false, component);
  }

  public static ListItemDisplayRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDisplayRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDisplayRuleBinding)bind(component, view, R.layout.list_item_display_rule);
  }
}
