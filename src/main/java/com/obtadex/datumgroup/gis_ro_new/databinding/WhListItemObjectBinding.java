/*
 * Declares the data-bound holder for a list row that shows a group's text in title and keeps a
 * presenter and a group item as bindable variables. The setters are abstract so the concrete
 * subclass can mark them dirty and schedule a rebind; the getters here just return the stored
 * fields. Every inflate and bind overload funnels into the data binding library with the
 * wh_list_item_object layout and, unless one is passed, the default binding component.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter;

public abstract class WhListItemObjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected WHGroupTabsPresenter mPresenter;

  @Bindable
  protected Group mItem;

  protected WhListItemObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable WHGroupTabsPresenter presenter);

  @Nullable
  public WHGroupTabsPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable Group item);

  @Nullable
  public Group getItem() {
    return mItem;
  }

  @NonNull
  public static WhListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload below is the one
    // that actually inflates.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wh_list_item_object, root, attachToRoot, component);
  }

  @NonNull
  public static WhListItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhListItemObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: it passes a null parent and false, so the row comes back without parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wh_list_item_object, null, false, component);
  }

  public static WhListItemObjectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhListItemObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for this layout id; the cast narrows it to this
    // type.
    return (WhListItemObjectBinding)bind(component, view, R.layout.wh_list_item_object);
  }
}
