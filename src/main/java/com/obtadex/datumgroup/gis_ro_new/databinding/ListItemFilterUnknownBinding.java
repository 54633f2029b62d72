/*
 * Declares the list_item_filter_unknown row, which has a single title view, together with the
 * presenter and item variables and the static factories that inflate or bind that layout.
 * Subclasses supply the setters, and the getters return the stored values. Each factory overload
 * without a component argument forwards DataBindingUtil's default component to its deprecated
 * counterpart, which passes this layout's id to ViewDataBinding.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class ListItemFilterUnknownBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter mPresenter;
    /**
     * Like mPresenter, this is written only by the subclass's setter and read directly by its
     * binding code.
     */
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.model.FilterItem mItem;

    /**
     * Only the title view is passed in, since it is the only view this binding exposes.
     */
    protected ListItemFilterUnknownBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    //getters
    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter getPresenter() {
        return mPresenter;
    }
    @Nullable
    public com.obtadex.datumgroup.gis_ro_new.model.FilterItem getItem() {
        return mItem;
    }
    //setters
    public abstract void setPresenter(@Nullable com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter presenter);
    public abstract void setItem(@Nullable com.obtadex.datumgroup.gis_ro_new.model.FilterItem item);
    @NonNull
    public static ListItemFilterUnknownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root supplies only layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemFilterUnknownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ListItemFilterUnknownBinding>inflateInternal(inflater, R.layout.list_item_filter_unknown, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemFilterUnknownBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterUnknownBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the row is detached and gets no parent layout parameters.
        return ViewDataBinding.<ListItemFilterUnknownBinding>inflateInternal(inflater, R.layout.list_item_filter_unknown, null, false, component);
    }
    @NonNull
    public static ListItemFilterUnknownBinding bind(@NonNull android.view.View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterUnknownBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must come from list_item_filter_unknown, because the binding returned is cast
        // to this type.
        return (ListItemFilterUnknownBinding)ViewDataBinding.bind(component, view, R.layout.list_item_filter_unknown);
    }
}
