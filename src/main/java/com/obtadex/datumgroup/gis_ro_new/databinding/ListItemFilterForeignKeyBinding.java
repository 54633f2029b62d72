/*
 * Declares the foreign-key filter row binding. It exposes final fields for the condition spinner,
 * the editable text field, the title and the widget wrapper, and holds the bindable item and
 * presenter. Static factories either inflate list_item_filter_foreign_key or bind an existing view
 * to it. setItem and setPresenter are abstract, leaving dirty tracking and view updates to a
 * concrete subclass.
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

public abstract class ListItemFilterForeignKeyBinding extends ViewDataBinding {
    @NonNull
    public final Spinner condition;
    /**
     * An EditText here, where the date row has a button under the same name.
     */
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout widgetWrap;
    @Bindable
    protected FilterPresenter mPresenter;
    @Bindable
    protected FilterItem mItem;

    /**
     * Views come in already located by the subclass; _localFieldCount counts the observable fields
     * it watches.
     */
    protected ListItemFilterForeignKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner condition, EditText edit, TextView title, LinearLayout widgetWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.condition = condition;
        this.edit = edit;
        this.title = title;
        this.widgetWrap = widgetWrap;
    }

    public abstract void setPresenter( FilterPresenter Presenter);
    public FilterPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Delegates to the overload below with the default binding component.
     */
    public static ListItemFilterForeignKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterForeignKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemFilterForeignKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_foreign_key, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemFilterForeignKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterForeignKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root is neither attached nor given parent layout params, so the
        // caller adds it.
        return (ListItemFilterForeignKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter_foreign_key, null, false, bindingComponent);
    }

    /**
     * Binds an existing view; the cast in the overload below expects this layout's binding.
     */
    public static ListItemFilterForeignKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemFilterForeignKeyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemFilterForeignKeyBinding)bind(bindingComponent, view, R.layout.list_item_filter_foreign_key);
    }





    /**
     * getItem returns whatever was last stored, without forcing pending bindings to run.
     */
    public abstract void setItem( FilterItem Item);
    public FilterItem getItem() {
        return mItem;
    }
}
