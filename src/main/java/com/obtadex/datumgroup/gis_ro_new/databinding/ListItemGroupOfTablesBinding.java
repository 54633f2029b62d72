/*
 * Declares the typed binding for the group-of-tables row layout. It holds the icon and toggle
 * views from that layout, plus the presenter and group item that the generated subclass binds into
 * them. Static inflate and bind methods create the binding, or attach it to an existing view,
 * through the data binding inflate machinery with list_item_group_of_tables. The variants without
 * a component argument pass DataBindingUtil's default component. The setters are abstract so the
 * subclass can mark its dirty bits and schedule a rebind, and the getters return the stored
 * fields.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter;

public abstract class ListItemGroupOfTablesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final ToggleButton groupTitle;

    /**
     * Written only by the subclass setter; read by the binding pass and by click handling.
     */
    @Bindable
    protected GroupTabsPresenter mPresenter;

    @Bindable
    protected Group mItem;

    /**
     * The subclass resolves the views from its mapped bindings array before calling this. The
     * local field count tells the base class how many observable fields to track.
     */
    protected ListItemGroupOfTablesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView groupIcon, ToggleButton groupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupIcon = groupIcon;
        this.groupTitle = groupTitle;
    }

    /**
     * Abstract so the generated subclass can record which bit changed and request a rebind.
     */
    public abstract void setPresenter(@Nullable GroupTabsPresenter presenter);

    @Nullable
    public GroupTabsPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable Group item);

    @Nullable
    public Group getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemGroupOfTablesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast assumes this
        // layout maps to this binding type.
        return ((ListItemGroupOfTablesBinding)inflateInternal(inflater, R.layout.list_item_group_of_tables, root, attachToRoot, component)
        );
    }

    @NonNull
    public static ListItemGroupOfTablesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated detached and without layout
        // params from a parent.
        return ((ListItemGroupOfTablesBinding)inflateInternal(inflater, R.layout.list_item_group_of_tables, null, false, component)
        );
    }

    @NonNull
    public static ListItemGroupOfTablesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from list_item_group_of_tables for the cast to hold.
        return (ListItemGroupOfTablesBinding)bind(component, view, R.layout.list_item_group_of_tables);
    }
}
