/*
 * Declares the row binding for the list_item_statistic_object_view layout: a title TextView, plus
 * a presenter and a Pair item that subclasses store through the abstract setters. The static
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this layout id and
 * cast the result to this type.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;

public abstract class ListItemStatisticObjectViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * Set only through the subclass setter; getPresenter returns the last stored value, or null
     * before any set.
     */
    @Bindable
    protected ObjectViewStatisticListPresenter mPresenter;
    /**
     * In ListItemStatisticObjectViewBindingImpl, first becomes the title text and second is what a
     * click hands to the presenter.
     */
    @Bindable
    protected Pair<String, TableFeatures.Result> mItem;

    protected ListItemStatisticObjectViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setPresenter(@Nullable ObjectViewStatisticListPresenter presenter);
    @Nullable
    public ObjectViewStatisticListPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable Pair<String, TableFeatures.Result> item);
    @Nullable
    public Pair<String, TableFeatures.Result> getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static ListItemStatisticObjectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticObjectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemStatisticObjectViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_statistic_object_view, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent and no attaching, so the caller must place the returned root view itself.
     */
    @NonNull
    public static ListItemStatisticObjectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticObjectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemStatisticObjectViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_statistic_object_view, null, false, bindingComponent);
    }
    /**
     * The result is cast to this type, so view must have been inflated from
     * list_item_statistic_object_view.
     */
    @NonNull
    public static ListItemStatisticObjectViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemStatisticObjectViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemStatisticObjectViewBinding)bind(bindingComponent, view, R.layout.list_item_statistic_object_view);
    }
}
