/*
 * Abstract data binding for the fragment_user_settings layout. It holds typed references to
 * eighteen views and two bindable variables, a MapSettings item and a UserSettingsPresenter. The
 * getters return the protected fields as they stand. The abstract setters leave it to the concrete
 * subclass to decide how a value reaches those fields and triggers a rebind. Inflation and binding
 * go through ViewDataBinding, which inflates or reads the layout and creates that subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;

public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxSavedSettings;

  @NonNull
  public final LinearLayout containerLayersSettings;

  @NonNull
  public final LinearLayout containerPositionSettings;

  @NonNull
  public final LinearLayout containerTilesSettings;

  @NonNull
  public final LinearLayout expandHeaderLayers;

  @NonNull
  public final LinearLayout expandHeaderPosition;

  @NonNull
  public final LinearLayout expandHeaderTiles;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final RecyclerView listLayers;

  @NonNull
  public final RecyclerView listTiles;

  @NonNull
  public final LinearLayout settingCategoryLayers;

  @NonNull
  public final LinearLayout settingCategoryPosition;

  @NonNull
  public final LinearLayout settingCategoryTiles;

  @NonNull
  public final TextView textClearTables;

  @NonNull
  public final TextView textErrorLatitude;

  @NonNull
  public final TextView textErrorLongitude;

  @NonNull
  public final TextView textErrorZoom;

  @NonNull
  public final CardView toolbarWrapper;

  @Bindable
  protected MapSettings mItem;

  /**
   * Bindable presenter variable; it is null until setPresenter stores a value, since the
   * constructor leaves it unset.
   */
  @Bindable
  protected UserSettingsPresenter mPresenter;

  /**
   * Subclasses pass views already located in the inflated tree; the order of the eighteen view
   * arguments must match the field assignments below.
   */
  protected FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxSavedSettings, LinearLayout containerLayersSettings,
      LinearLayout containerPositionSettings, LinearLayout containerTilesSettings,
      LinearLayout expandHeaderLayers, LinearLayout expandHeaderPosition,
      LinearLayout expandHeaderTiles, FrameLayout frameLoading, RecyclerView listLayers,
      RecyclerView listTiles, LinearLayout settingCategoryLayers,
      LinearLayout settingCategoryPosition, LinearLayout settingCategoryTiles,
      TextView textClearTables, TextView textErrorLatitude, TextView textErrorLongitude,
      TextView textErrorZoom, CardView toolbarWrapper) {
    // The base class records the root view and the number of observable fields to track before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxSavedSettings = checkBoxSavedSettings;
    this.containerLayersSettings = containerLayersSettings;
    this.containerPositionSettings = containerPositionSettings;
    this.containerTilesSettings = containerTilesSettings;
    this.expandHeaderLayers = expandHeaderLayers;
    this.expandHeaderPosition = expandHeaderPosition;
    this.expandHeaderTiles = expandHeaderTiles;
    this.frameLoading = frameLoading;
    this.listLayers = listLayers;
    this.listTiles = listTiles;
    this.settingCategoryLayers = settingCategoryLayers;
    this.settingCategoryPosition = settingCategoryPosition;
    this.settingCategoryTiles = settingCategoryTiles;
    this.textClearTables = textClearTables;
    this.textErrorLatitude = textErrorLatitude;
    this.textErrorLongitude = textErrorLongitude;
    this.textErrorZoom = textErrorZoom;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * The concrete binding implements this; null is allowed, so layout expressions must handle a
   * missing item.
   */
  public abstract void setItem(@Nullable MapSettings item);

  @Nullable
  public MapSettings getItem() {
    // Reads the field directly; it triggers no binding and may return null before setItem is
    // called.
    return mItem;
  }

  /**
   * Also implemented by the subclass; passing null clears the presenter.
   */
  public abstract void setPresenter(@Nullable UserSettingsPresenter presenter);

  @Nullable
  public UserSettingsPresenter getPresenter() {
    // Returns the last stored presenter, or null, without touching the views.
    return mPresenter;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_settings and returns the matching binding
    // subclass for the new root.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, null, false, component);
  }

  public static FragmentUserSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast selects this type; the view must come
    // from fragment_user_settings.
    return (FragmentUserSettingsBinding)bind(component, view, R.layout.fragment_user_settings);
  }
}
