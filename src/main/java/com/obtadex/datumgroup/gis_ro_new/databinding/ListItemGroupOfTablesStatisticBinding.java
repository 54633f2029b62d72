/*
 * Declares the typed binding for the statistic variant of the group row layout. It exposes the
 * icon and toggle views plus a statistic presenter and a group item for the generated subclass to
 * bind. The inflate and bind factories all resolve to list_item_group_of_tables_statistic through
 * the base class helpers, and the overloads lacking a component use DataBindingUtil's default one.
 * The abstract setters let the subclass flag what changed, and the getters return the stored
 * presenter and item.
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
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;

public abstract class ListItemGroupOfTablesStatisticBinding extends ViewDataBinding {
    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final ToggleButton groupTitle;

    /**
     * Set through the subclass setter; read only when handling clicks in the shown subclass.
     */
    @Bindable
    protected StatisticGroupPresenter mPresenter;

    @Bindable
    protected Group mItem;

    /**
     * The views come from the subclass's mapped bindings array; the local field count sets how
     * many observable fields the base class tracks.
     */
    protected ListItemGroupOfTablesStatisticBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView groupIcon, ToggleButton groupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupIcon = groupIcon;
        this.groupTitle = groupTitle;
    }

    /**
     * Left abstract so the subclass can record a dirty bit and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable StatisticGroupPresenter presenter);

    @Nullable
    public StatisticGroupPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable Group item);

    @Nullable
    public Group getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemGroupOfTablesStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on this layout's binding being of this type.
        return ((ListItemGroupOfTablesStatisticBinding)inflateInternal(inflater, R.layout.list_item_group_of_tables_statistic, root, attachToRoot, component)
        );
    }

    @NonNull
    public static ListItemGroupOfTablesStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row with no parent layout
        // params applied.
        return ((ListItemGroupOfTablesStatisticBinding)inflateInternal(inflater, R.layout.list_item_group_of_tables_statistic, null, false, component)
        );
    }

    @NonNull
    public static ListItemGroupOfTablesStatisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemGroupOfTablesStatisticBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Valid only for a view inflated from list_item_group_of_tables_statistic.
        return (ListItemGroupOfTablesStatisticBinding)bind(component, view, R.layout.list_item_group_of_tables_statistic);
    }
}
