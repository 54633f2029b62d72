/*
 * Declares the image filter row binding. It exposes final fields for the condition spinner, the
 * title and the widget wrapper, and holds bindable item and presenter fields. Static factories
 * either inflate list_item_filter_image or bind an existing view to that layout. Unlike the date
 * and foreign-key rows, it exposes no editable value view. setItem and setPresenter are abstract,
 * so a concrete subclass owns rebinding.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public abstract class ListItemFilterImageBinding extends ViewDataBinding {
    @NonNull
    public final Spinner condition;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout widgetWrap;
    /**
     * Protected so a subclass can read them while binding; the getters return them directly.
     */
    @Bindable
    protected FilterPresenter mPresenter;
    @Bindable
    protected FilterItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass will watch; the views are
     * passed in already found.
     */
    protected ListItemFilterImageBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner condition, TextView title, LinearLayout widgetWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.condition = condition;
        this.title = title;
        this.widgetWrap = widgetWrap;
    }

    public abstract void setPresenter( FilterPresenter Presenter);
    public FilterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills in the default binding component before delegating.
     */
    public static ListItemFilterImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemFilterImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Nothing is attached, so the caller is responsible for adding the returned root to a
        // parent.
        return (ListItemFilterImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_image, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from list_item_filter_image, using the default component.
     */
    public static ListItemFilterImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemFilterImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemFilterImageBinding)bind(bindingComponent, view, R.layout.list_item_filter_image);
    }





    public abstract void setItem( FilterItem Item);
    public FilterItem getItem() {
        return mItem;
    }
}
