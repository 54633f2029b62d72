/*
 * Declares the row binding for the list_item_table layout, exposing four views (an ImageButton,
 * two CheckBoxes and a title TextView) along with a TableListPresenter and a TableSimpleModel
 * item. Subclasses implement the setters and fill the two protected fields. The static overloads
 * without a component pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.list_item_table and cast
 * the result to this type.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;

public abstract class ListItemTableBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton filter;
    @NonNull
    public final CheckBox layerSelect;
    @NonNull
    public final CheckBox offline;
    @NonNull
    public final TextView title;
    /**
     * Written only through the subclass setter; getPresenter yields null until a presenter has
     * been set.
     */
    @Bindable
    protected TableListPresenter mPresenter;
    /**
     * Held for subclasses, which set it through setItem; getItem returns null before any item is
     * set.
     */
    @Bindable
    protected TableSimpleModel mItem;

    /**
     * The four views arrive already resolved from the layout, in the order filter, layerSelect,
     * offline, title, and are kept as final public references.
     */
    protected ListItemTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton filter, CheckBox layerSelect, CheckBox offline, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
        this.layerSelect = layerSelect;
        this.offline = offline;
        this.title = title;
    }
    public abstract void setPresenter(@Nullable TableListPresenter presenter);
    @Nullable
    public TableListPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable TableSimpleModel item);
    @Nullable
    public TableSimpleModel getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the row is added to root; otherwise root, if given, only supplies
     * layout parameters.
     */
    @NonNull
    public static ListItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemTableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_table, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root to a
     * view tree.
     */
    @NonNull
    public static ListItemTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemTableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_table, null, false, bindingComponent);
    }
    /**
     * The returned binding is cast to this type, so view must be the root of a list_item_table
     * inflation.
     */
    @NonNull
    public static ListItemTableBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemTableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemTableBinding)bind(bindingComponent, view, R.layout.list_item_table);
    }
}
