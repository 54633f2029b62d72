/*
 * Declares the spinner, edit field, title and widget wrap of the list_item_filter_text layout,
 * plus the presenter and item variables the row binds. Setting these variables and applying them
 * to the views is left to a subclass, and the getters simply return the stored references. The
 * static inflate and bind methods create or attach a binding for this layout. The overloads
 * without a component argument pass the default component from DataBindingUtil to the deprecated
 * variants.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class ListItemFilterTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Spinner condition;
    /**
     * The implementation writes the item's conditionValue into this field and copies the user's
     * edits back into the item.
     */
    @NonNull
    public final android.widget.EditText edit;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout widgetWrap;
    // variables
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter mPresenter;
    /**
     * Both variables are protected fields, so the subclass's binding pass and its click and text
     * callbacks read them without going through the getters.
     */
    @Bindable
    protected com.obtadex.datumgroup.gis_ro_new.model.FilterItem mItem;

    /**
     * Receives the views that the subclass has already cast from its binding array; the subclass
     * passes 0 for the local field count.
     */
    protected ListItemFilterTextBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Spinner condition
        , android.widget.EditText edit
        , android.widget.TextView title
        , android.widget.LinearLayout widgetWrap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.condition = condition;
        this.edit = edit;
        this.title = title;
        this.widgetWrap = widgetWrap;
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
    public static ListItemFilterTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new row to root, while false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemFilterTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ListItemFilterTextBinding>inflateInternal(inflater, R.layout.list_item_filter_text, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemFilterTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the row is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ListItemFilterTextBinding>inflateInternal(inflater, R.layout.list_item_filter_text, null, false, component);
    }
    @NonNull
    public static ListItemFilterTextBinding bind(@NonNull android.view.View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFilterTextBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Works only on a view inflated from list_item_filter_text, since the returned binding is
        // cast to this type.
        return (ListItemFilterTextBinding)ViewDataBinding.bind(component, view, R.layout.list_item_filter_text);
    }
}
