/*
 * Declares the binding type for the list_item_filter_address layout, a filter row with a title, a
 * condition Spinner, an EditText for the value and a wrapping LinearLayout. It also holds bindable
 * FilterPresenter and FilterItem properties whose setters a subclass supplies. The constructor
 * stores the views the subclass mapped from the inflated layout. The static factories end in
 * ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ListItemFilterAddressBinding extends ViewDataBinding {

    /**
     * Both getters return the last value the subclass setters stored, or null before the first
     * set.
     */
    @Bindable
    protected FilterPresenter mPresenter;

    @Bindable
    protected FilterItem mItem;

    @NonNull
    public final Spinner condition;

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout widgetWrap;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks; the four views
     * arrive in the order condition, edit, title, widgetWrap.
     */
    protected ListItemFilterAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Spinner condition, EditText edit, TextView title, LinearLayout widgetWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.condition = condition;
        this.edit = edit;
        this.title = title;
        this.widgetWrap = widgetWrap;
    }

    public FilterPresenter getPresenter() {
        return mPresenter;
    }

    public FilterItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable FilterPresenter presenter);

    public abstract void setItem(@Nullable FilterItem item);

    @NonNull
    public static ListItemFilterAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload, so both paths share one inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (ListItemFilterAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemFilterAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterAddressBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return (ListItemFilterAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_address, null, false, bindingComponent);
    }

    public static ListItemFilterAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFilterAddressBinding bind(View view, Object bindingComponent) {
        // The cast holds only for a view inflated from list_item_filter_address.
        return (ListItemFilterAddressBinding)bind(bindingComponent, view, R.layout.list_item_filter_address);
    }
}
