/*
 * Declares the binding for a tile-choice row: it holds a tile settings item and a user-settings
 * presenter, and leaves the setters to a subclass. Its static inflate and bind methods create the
 * binding from the list_item_lk_tile layout or from an existing view. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

@SuppressWarnings("unused")
public abstract class ListItemLkTileBinding extends ViewDataBinding {

    /**
     * The subclass reads these fields in its binding pass and its click callback, so the getters
     * return what was bound last.
     */
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings mItem;
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter;

    protected ListItemLkTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings getItem() {
        return mItem;
    }

    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings item);
    public abstract void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter);

    @NonNull
    public static ListItemLkTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_lk_tile under the given parent and returns its binding, cast to this
        // type.
        return ViewDataBinding.<ListItemLkTileBinding>inflateInternal(inflater, R.layout.list_item_lk_tile, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLkTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller places the root view.
        return ViewDataBinding.<ListItemLkTileBinding>inflateInternal(inflater, R.layout.list_item_lk_tile, null, false, component);
    }

    @NonNull
    public static ListItemLkTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkTileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes it came from list_item_lk_tile.
        return (ListItemLkTileBinding)bind(component, view, R.layout.list_item_lk_tile);
    }
}
