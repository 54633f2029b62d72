/*
 * Typed binding for the list_item_statistic_object layout. It exposes the row's title TextView and
 * holds a StatisticObjectListPresenter and a Record item for a concrete subclass to render. The
 * setters are abstract, so the subclass decides how a change is marked and rebound, while the
 * getters only return the stored fields. Instances come from the inflate overloads, which inflate
 * R.layout.list_item_statistic_object, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;

public abstract class ListItemStatisticObjectBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and annotated non-null for callers.
   */
  @NonNull
  public final TextView title;

  /**
   * Protected, so the subclass can read it while binding. getPresenter returns it unchanged, and
   * only setPresenter is meant to change it.
   */
  @Bindable
  protected StatisticObjectListPresenter mPresenter;

  /**
   * The row's data. getItem returns it as stored, which is null until setItem is called with a
   * value.
   */
  @Bindable
  protected Record mItem;

  protected ListItemStatisticObjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable StatisticObjectListPresenter presenter);

  @Nullable
  public StatisticObjectListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable Record item);

  @Nullable
  public Record getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemStatisticObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStatisticObjectBinding>inflateInternal(inflater, R.layout.list_item_statistic_object, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemStatisticObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached (null root, attachToRoot false), so the caller adds the view to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemStatisticObjectBinding>inflateInternal(inflater, R.layout.list_item_statistic_object, null, false, component);
  }

  @Nullable
  public static ListItemStatisticObjectBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ListItemStatisticObjectBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Casts the library result to this type. A null result passes through, matching @Nullable.
    return (ListItemStatisticObjectBinding)ViewDataBinding.<ListItemStatisticObjectBinding>bind(component, root, R.layout.list_item_statistic_object);
  }
}
