/*
 * Declares the data-binding contract for a child row in the buffer-zone list: one title TextView
 * and two bindable variables, a list presenter and a buffer-zone item. The setters are abstract,
 * so a concrete subclass stores each value and schedules the rebind. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding and fill in the default binding
 * component when none is given.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectBufferZone;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;

public abstract class BzListChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView childTitleTv;

  /**
   * Bindable fields are protected so that the concrete subclass can write them in its setters,
   * while callers read them through the getters below.
   */
  @Bindable
  protected BufferListPresenter mPresenter;

  @Bindable
  protected ObjectBufferZone mItem;

  protected BzListChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTitleTv = childTitleTv;
  }

  public abstract void setPresenter(@Nullable BufferListPresenter presenter);

  @Nullable
  public BufferListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable ObjectBufferZone item);

  @Nullable
  public ObjectBufferZone getItem() {
    return mItem;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
   * ones. Callers that do not manage binding components never have to supply one.
   */
  @NonNull
  public static BzListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BzListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bz_list_child_item and returns the binding typed for that layout.
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<BzListChildItemBinding>inflateInternal(inflater, R.layout.bz_list_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static BzListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BzListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches, so it passes a null parent and false.
    return ViewDataBinding.<BzListChildItemBinding>inflateInternal(inflater, R.layout.bz_list_child_item, null, false, component);
  }

  public static BzListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BzListChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for bz_list_child_item. The cast assumes the
    // view was inflated from that layout.
    return (BzListChildItemBinding)bind(component, view, R.layout.bz_list_child_item);
  }
}
