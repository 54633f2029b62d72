/*
 * Abstract data-binding holder for the fragment_with_recycler_view layout. It exposes four of that
 * layout's views as final fields and offers static inflate and bind entry points. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout resource, and every bind
 * overload ends in ViewDataBinding.bind with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view references
 * through the protected constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class FragmentWithRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CardView toolbarWrapper;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount goes straight to
   * ViewDataBinding, and FragmentWithRecyclerViewBindingImpl passes 0 because it observes no
   * fields.
   */
  protected FragmentWithRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMessage, RecyclerView list, ProgressBar loadingProgress,
      CardView toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.toolbarWrapper = toolbarWrapper;
  }

  @NonNull
  public static FragmentWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With a
    // null root, nothing is attached.
    return ViewDataBinding.<FragmentWithRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_with_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params apply and the caller must add the
    // root view itself.
    return ViewDataBinding.<FragmentWithRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_with_recycler_view, null, false, component);
  }

  public static FragmentWithRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout, because the binding returned for it is
    // cast to this type.
    return (FragmentWithRecyclerViewBinding)bind(component, view, R.layout.fragment_with_recycler_view);
  }
}
