/*
 * Abstract data-binding base for list_item_object_related rows. It exposes the title text view and
 * two bindable variables: an ObjectPreview item and the RelationsListPresenter that handles taps.
 * The static inflate and bind methods go through ViewDataBinding, which supplies the subclass
 * registered for the layout. The subclass implements both setters so that each stores its value
 * and schedules a rebind. Overloads without a component argument fall back to DataBindingUtil's
 * default.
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
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;

public abstract class ListItemObjectRelatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Receives row clicks; the implementation reads it when a click happens, not only during
   * binding.
   */
  @Bindable
  protected RelationsListPresenter mPresenter;

  /**
   * The row's data; its full title fills the title view.
   */
  @Bindable
  protected ObjectPreview mItem;

  protected ListItemObjectRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable RelationsListPresenter presenter);

  @Nullable
  public RelationsListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ObjectPreview item);

  @Nullable
  public ObjectPreview getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemObjectRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_object_related and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemObjectRelatedBinding>inflateInternal(inflater, R.layout.list_item_object_related, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemObjectRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemObjectRelatedBinding>inflateInternal(inflater, R.layout.list_item_object_related, null, false, component);
  }

  public static ListItemObjectRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemObjectRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast depends on that.
    return (ListItemObjectRelatedBinding)bind(component, view, R.layout.list_item_object_related);
  }
}
