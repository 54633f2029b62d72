/*
 * Declares the title view handle and the presenter and related-table item variables for the
 * related-table list row, plus static inflate and bind entry points for
 * list_item_cartogram_related_table. Overloads that take no component pass DataBindingUtil's
 * default component on to the ones that do, which call into ViewDataBinding. Setters are left to a
 * subclass, and the getters just return the stored fields, which are null until set.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;

/**
 * Same shape as the related-field row, but the item is a RelatedTablesTypeCartogram and the
 * presenter a CartogramTablesPresenter.
 */
public abstract class ListItemCartogramRelatedTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected CartogramTablesPresenter mPresenter;

  @Bindable
  protected RelatedTablesTypeCartogram mItem;

  /**
   * The title handle is final and set only here, so it always refers to the view the subclass
   * passed in.
   */
  protected ListItemCartogramRelatedTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable CartogramTablesPresenter presenter);

  @Nullable
  public CartogramTablesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable RelatedTablesTypeCartogram item);

  @Nullable
  public RelatedTablesTypeCartogram getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemCartogramRelatedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent immediately; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramRelatedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartogramRelatedTableBinding>inflateInternal(inflater, R.layout.list_item_cartogram_related_table, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemCartogramRelatedTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartogramRelatedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ListItemCartogramRelatedTableBinding>inflateInternal(inflater, R.layout.list_item_cartogram_related_table, null, false, component);
  }

  public static ListItemCartogramRelatedTableBinding bind(@NonNull View view) {
    // Reuses or creates the binding for this layout on an already inflated view, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartogramRelatedTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemCartogramRelatedTableBinding)bind(component, view, R.layout.list_item_cartogram_related_table);
  }
}
