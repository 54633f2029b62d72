/*
 * Declares the date filter row binding. It exposes final fields for the condition spinner, edit
 * button, title, value text and widget wrapper, and holds the bindable item and presenter. Static
 * factories either inflate list_item_filter_date or bind an already inflated view. setItem and
 * setPresenter are left abstract, so a concrete subclass decides how a new value reaches the
 * views.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class ListItemFilterDateBinding extends ViewDataBinding {
    @NonNull
    public final Spinner condition;
    @NonNull
    public final ImageButton edit;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    @NonNull
    public final LinearLayout widgetWrap;
    /**
     * Read by the subclass when it rebinds; the getters below return these fields as they stand.
     */
    @Bindable
    protected FilterPresenter mPresenter;
    @Bindable
    protected FilterItem mItem;

    /**
     * The views arrive already located and cast by the subclass; _localFieldCount is how many
     * observable fields the binding watches.
     */
    protected ListItemFilterDateBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner condition, ImageButton edit, TextView title, TextView value, LinearLayout widgetWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.condition = condition;
        this.edit = edit;
        this.title = title;
        this.value = value;
        this.widgetWrap = widgetWrap;
    }

    public abstract void setPresenter( FilterPresenter Presenter);
    public FilterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills in the default binding component; the overload it calls does the inflation.
     */
    public static ListItemFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemFilterDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return (ListItemFilterDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_date, null, false, bindingComponent);
    }

    public static ListItemFilterDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemFilterDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the binding for list_item_filter_date, the layout id passed here.
        return (ListItemFilterDateBinding)bind(bindingComponent, view, R.layout.list_item_filter_date);
    }





    public abstract void setItem( FilterItem Item);
    public FilterItem getItem() {
        return mItem;
    }
}
