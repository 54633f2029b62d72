/*
 * Declares the typed binding for the list_item_setting layout. It exposes the layout's
 * SwitchCompat as check and holds a Setting item and a SettingsPresenter, which the concrete
 * subclass renders and calls back into. Callers get an instance from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. The setters are
 * abstract so the subclass can mark what changed and schedule a rebind.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.Setting;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter;

public abstract class ListItemSettingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views. It is the single view the subclass draws
   * the item into and listens on.
   */
  @NonNull
  public final SwitchCompat check;

  /**
   * The subclass reads this field when drawing and when the switch fires. Store it through
   * setItem, because assigning the field directly marks nothing dirty and triggers no rebind.
   */
  @Bindable
  protected Setting mItem;

  @Bindable
  protected SettingsPresenter mPresenter;

  protected ListItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
  }

  public abstract void setItem(@Nullable Setting item);

  @Nullable
  public Setting getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable SettingsPresenter presenter);

  @Nullable
  public SettingsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Every inflate overload ends in inflateInternal with
    // R.layout.list_item_setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingBinding>inflateInternal(inflater, R.layout.list_item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent (null root, attachToRoot false), so the caller adds the
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSettingBinding>inflateInternal(inflater, R.layout.list_item_setting, null, false, component);
  }

  @Nullable
  public static ListItemSettingBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ListItemSettingBinding bind(@NonNull View root, @Nullable Object component) {
    // Casts the library result to this type and passes a null result through unchanged, matching
    // @Nullable.
    return (ListItemSettingBinding)ViewDataBinding.<ListItemSettingBinding>bind(component, root, R.layout.list_item_setting);
  }
}
