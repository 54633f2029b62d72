/*
 * Declares the search result row binding: two TextViews, a presenter and an AddressSearch item as
 * bindable variables, and static factories that inflate or bind the list_item_yandex_search
 * layout. The Impl subclass fills in the abstract setters and writes the item's text into the
 * views. The getters return the last values set, which may be null. Overloads with a component
 * argument pass that component explicitly, and the others use DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;

public abstract class ListItemYandexSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView text;

  @Bindable
  protected AddressSearchPresenter mPresenter;

  @Bindable
  protected AddressSearch mItem;

  /**
   * The subclass passes in views it has already located in the layout, so kind and text stay fixed
   * for the life of the binding.
   */
  protected ListItemYandexSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kind, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kind = kind;
    this.text = text;
  }

  public abstract void setPresenter(@Nullable AddressSearchPresenter presenter);

  @Nullable
  public AddressSearchPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable AddressSearch item);

  @Nullable
  public AddressSearch getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemYandexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, and attachToRoot decides
    // whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYandexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ListItemYandexSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_yandex_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemYandexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYandexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return (ListItemYandexSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_yandex_search, null, false, bindingComponent);
  }

  public static ListItemYandexSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemYandexSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListItemYandexSearchBinding)bind(bindingComponent, view, R.layout.list_item_yandex_search);
  }
}
