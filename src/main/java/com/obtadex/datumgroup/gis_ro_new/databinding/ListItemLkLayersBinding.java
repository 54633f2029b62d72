/*
 * Declares the binding for a layer-selection row: it holds a settings table item and a
 * user-settings presenter, and leaves the setters to a subclass. Its static inflate and bind
 * methods create the binding from the list_item_lk_layers layout or from an existing view. The
 * overloads without a component fill in the default one from DataBindingUtil.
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
public abstract class ListItemLkLayersBinding extends ViewDataBinding {

    /**
     * The subclass reads these fields in its binding pass and its checked-change callback, so the
     * getters show what was bound last.
     */
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings mItem;
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter mPresenter;

    protected ListItemLkLayersBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings getItem() {
        return mItem;
    }

    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings item);
    public abstract void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter presenter);

    @NonNull
    public static ListItemLkLayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkLayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_lk_layers under the given parent and returns its binding, cast to
        // this type.
        return ViewDataBinding.<ListItemLkLayersBinding>inflateInternal(inflater, R.layout.list_item_lk_layers, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLkLayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkLayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ListItemLkLayersBinding>inflateInternal(inflater, R.layout.list_item_lk_layers, null, false, component);
    }

    @NonNull
    public static ListItemLkLayersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLkLayersBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from list_item_lk_layers. The cast assumes the
        // view came from that layout.
        return (ListItemLkLayersBinding)bind(component, view, R.layout.list_item_lk_layers);
    }
}
