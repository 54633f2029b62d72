/*
 * Declares the binding type for the list_item_filter_choices layout, a filter row made of a title
 * TextView and a RecyclerView of choices. It holds bindable FilterPresenter and FilterItem
 * properties whose setters a subclass supplies. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, pass
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.FilterItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

public abstract class ListItemFilterChoicesBinding extends ViewDataBinding {

    @Bindable
    protected FilterPresenter mPresenter;

    @Bindable
    protected FilterItem mItem;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView title;

    protected ListItemFilterChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView title) {
        // The subclass passes the list and title it mapped from the inflated layout; the base
        // class keeps the root and the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }

    /**
     * Returns whatever setPresenter last stored, or null before it is first called.
     */
    public FilterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Returns whatever setItem last stored, or null before it is first called.
     */
    public FilterItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable FilterPresenter presenter);

    public abstract void setItem(@Nullable FilterItem item);

    @NonNull
    public static ListItemFilterChoicesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload, so both inflate paths share one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterChoicesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (ListItemFilterChoicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_choices, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemFilterChoicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterChoicesBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and without attaching; the caller adds the root to a hierarchy
        // itself.
        return (ListItemFilterChoicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_choices, null, false, bindingComponent);
    }

    public static ListItemFilterChoicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFilterChoicesBinding bind(View view, Object bindingComponent) {
        // The cast is valid only when the view was inflated from list_item_filter_choices.
        return (ListItemFilterChoicesBinding)bind(bindingComponent, view, R.layout.list_item_filter_choices);
    }
}
