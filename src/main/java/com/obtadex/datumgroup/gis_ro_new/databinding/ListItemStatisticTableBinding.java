/*
 * Declares the row binding for the list_item_statistic_table layout: a title TextView, a
 * StatisticListPresenter and a TableSimpleModel item, whose setters subclasses implement. Each
 * static inflate or bind overload without a component uses DataBindingUtil's default component and
 * delegates to a deprecated overload. That overload passes R.layout.list_item_statistic_table to
 * ViewDataBinding and casts the result.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticListPresenter;

public abstract class ListItemStatisticTableBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * Stored by the subclass setter; getPresenter returns null until one has been set.
     */
    @Bindable
    protected StatisticListPresenter mPresenter;
    /**
     * In ListItemStatisticTableBindingImpl, the item's description fills the title and the whole
     * item is passed on a click.
     */
    @Bindable
    protected TableSimpleModel mItem;

    protected ListItemStatisticTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setPresenter(@Nullable StatisticListPresenter presenter);
    @Nullable
    public StatisticListPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable TableSimpleModel item);
    @Nullable
    public TableSimpleModel getItem() {
        return mItem;
    }

    /**
     * attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
     */
    @NonNull
    public static ListItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemStatisticTableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_statistic_table, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached with a null parent, leaving placement of the root view to the caller.
     */
    @NonNull
    public static ListItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemStatisticTableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_statistic_table, null, false, bindingComponent);
    }
    /**
     * The cast to this type requires view to come from list_item_statistic_table.
     */
    @NonNull
    public static ListItemStatisticTableBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticTableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemStatisticTableBinding)bind(bindingComponent, view, R.layout.list_item_statistic_table);
    }
}
