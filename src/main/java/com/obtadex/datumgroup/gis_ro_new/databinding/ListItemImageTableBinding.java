/*
 * Declares the typed binding for the image table list row. It holds a switch and a text view from
 * list_item_image_table, plus the ImageTable item and image settings presenter that a generated
 * subclass binds into them. The inflate and bind factories create the binding or attach it to an
 * existing view through the base class helpers, and the overloads without a component use
 * DataBindingUtil's default component. The setters are abstract for the subclass to implement, and
 * the getters return the stored fields.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;

public abstract class ListItemImageTableBinding extends ViewDataBinding {
    @NonNull
    public final Switch swichView;

    @NonNull
    public final TextView text;

    /**
     * Assigned through the abstract setter; the getter returns it unchanged, possibly null.
     */
    @Bindable
    protected ImageTable mItem;

    @Bindable
    protected ImageSettingsPresenter mPresenter;

    /**
     * The subclass passes in already resolved views along with the count of observable fields the
     * base class should track.
     */
    protected ListItemImageTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Switch swichView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swichView = swichView;
        this.text = text;
    }

    public abstract void setItem(@Nullable ImageTable item);

    @Nullable
    public ImageTable getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ImageSettingsPresenter presenter);

    @Nullable
    public ImageSettingsPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ListItemImageTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemImageTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast here on the assumption
        // that the layout maps to this type.
        return ((ListItemImageTableBinding)inflateInternal(inflater, R.layout.list_item_image_table, root, attachToRoot, component)
        );
    }

    @NonNull
    public static ListItemImageTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemImageTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false yields a detached row without parent layout params.
        return ((ListItemImageTableBinding)inflateInternal(inflater, R.layout.list_item_image_table, null, false, component)
        );
    }

    @NonNull
    public static ListItemImageTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemImageTableBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from list_item_image_table for the cast to succeed.
        return (ListItemImageTableBinding)bind(component, view, R.layout.list_item_image_table);
    }
}
