/*
 * Declares the typed binding for the chart row layout, whose bound value is a Pair of a String and
 * an Integer. It has no public view fields; subclasses own the views, read mItem and implement
 * setItem. Every static inflate and bind overload reaches R.layout.list_item_object_charts through
 * ViewDataBinding and casts the result, using DataBindingUtil's default component when none is
 * given.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public abstract class ListItemObjectChartsBinding extends ViewDataBinding {
    /**
     * Either half of the pair may be null; the subclass null-checks only the Integer before
     * turning it into text.
     */
    @Bindable
    protected Pair<String, Integer> mItem;

    protected ListItemObjectChartsBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public
    @Nullable
    Pair<String, Integer> getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable Pair<String, Integer> Item);

    @NonNull
    public static ListItemObjectChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemObjectChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object_charts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemObjectChartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent, so the caller must add the root view.
        return (ListItemObjectChartsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object_charts, null, false, bindingComponent);
    }
    public static ListItemObjectChartsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemObjectChartsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from list_item_object_charts.
        return (ListItemObjectChartsBinding)bind(bindingComponent, view, R.layout.list_item_object_charts);
    }
}
