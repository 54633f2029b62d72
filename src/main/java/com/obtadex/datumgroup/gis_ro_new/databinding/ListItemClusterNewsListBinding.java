/*
 * Declares the binding for a news row: the layout's TextView is exposed as text, and the row's
 * Pair item and ClusterNewsListPresenter live in protected fields that the subclass setters fill.
 * Every static inflate and bind method ends up on the list_item_cluster_news_list layout. They
 * differ only in the parent view, whether the view is attached, and which binding component is
 * used.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.util.Pair;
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
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;

public abstract class ListItemClusterNewsListBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * These fields are written through the abstract setters, which also schedule a rebind. The
     * getters return them unchanged and may return null.
     */
    @Bindable
    protected Pair mItem;

    @Bindable
    protected ClusterNewsListPresenter mPresenter;

    /**
     * _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected ListItemClusterNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setItem(@Nullable Pair item);

    @Nullable
    public Pair getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ClusterNewsListPresenter presenter);

    @Nullable
    public ClusterNewsListPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ListItemClusterNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, the parent only supplies
        // layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemClusterNewsListBinding>inflateInternal(inflater, R.layout.list_item_cluster_news_list, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemClusterNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemClusterNewsListBinding>inflateInternal(inflater, R.layout.list_item_cluster_news_list, null, false, component);
    }
    @NonNull
    public static ListItemClusterNewsListBinding bind(@NonNull View view) {
        // The view must already be inflated from list_item_cluster_news_list, because the lookup
        // below is keyed to that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemClusterNewsListBinding)bind(component, view, R.layout.list_item_cluster_news_list);
    }
}
