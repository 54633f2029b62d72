/*
 * Declares the typed binding for the object list row layout. It exposes the single title TextView,
 * keeps the bound BaseObjectListPresenter and ObjectPreview for subclasses, and leaves both
 * setters abstract. Each static inflate or bind overload resolves to R.layout.list_item_object
 * through ViewDataBinding and casts the result to this type, and the shorter forms use
 * DataBindingUtil's default component.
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

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectPreview;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;

public abstract class ListItemObjectBinding extends ViewDataBinding {
    /**
     * Handed in by the subclass constructor from its view bindings, and used by that subclass as
     * the click target.
     */
    @NonNull
    public final TextView title;
    @Bindable
    protected BaseObjectListPresenter mPresenter;
    @Bindable
    protected ObjectPreview mItem;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass for
     * this layout passes 0.
     */
    protected ListItemObjectBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public
    @Nullable
    BaseObjectListPresenter getPresenter() {
        return mPresenter;
    }
    public
    @Nullable
    ObjectPreview getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable BaseObjectListPresenter Presenter);
    public abstract void setItem(@Nullable ObjectPreview Item);

    @NonNull
    public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemObjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return (ListItemObjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object, null, false, bindingComponent);
    }
    public static ListItemObjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemObjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from list_item_object instead of inflating a new one.
        return (ListItemObjectBinding)bind(bindingComponent, view, R.layout.list_item_object);
    }
}
