/*
 * Declares the data-binding class for R.layout.fragment_image_tables: six final view fields plus a
 * bindable ImageSettingsPresenter, with setPresenter left to a subclass that applies the variable.
 * The static inflate and bind overloads all route through ViewDataBinding. They pass either the
 * default component from DataBindingUtil or one supplied by the caller, and return the instance
 * the data-binding runtime creates for this layout.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;

public abstract class FragmentImageTablesBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Switch switchViewAllSelect;

  @NonNull
  public final TextView text;

  @NonNull
  public final CardView toolbarWrapper;

  /**
   * Written by the subclass's setPresenter and read by getPresenter; null until a presenter is
   * set.
   */
  @Bindable
  protected ImageSettingsPresenter mPresenter;

  /**
   * _localFieldCount is handed to ViewDataBinding, which tracks that many observable fields for
   * this binding.
   */
  protected FragmentImageTablesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, RecyclerView list, ProgressBar loadingProgress,
      Switch switchViewAllSelect, TextView text, CardView toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.switchViewAllSelect = switchViewAllSelect;
    this.text = text;
    this.toolbarWrapper = toolbarWrapper;
  }

  public abstract void setPresenter(@Nullable ImageSettingsPresenter presenter);

  @Nullable
  public ImageSettingsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentImageTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is registered as default with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching is left to inflateInternal, which receives
    // attachToRoot directly.
    return ViewDataBinding.<FragmentImageTablesBinding>inflateInternal(inflater, R.layout.fragment_image_tables, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and false: the tree is created detached.
    return ViewDataBinding.<FragmentImageTablesBinding>inflateInternal(inflater, R.layout.fragment_image_tables, null, false, component);
  }

  @NonNull
  public static FragmentImageTablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageTablesBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class for the layout id, and the cast assumes it is this type.
    return (FragmentImageTablesBinding)bind(component, view, R.layout.fragment_image_tables);
  }
}
