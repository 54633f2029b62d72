/*
 * Declares the binding type for the list_item_event_place layout. It holds a bindable
 * LocationProperties item and leaves setItem to a subclass. Static inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or bind with this layout id; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;

public abstract class ListItemEventPlaceBinding extends ViewDataBinding {

    @Bindable
    protected LocationProperties mItem;

    protected ListItemEventPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public LocationProperties getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable LocationProperties item);

    @NonNull
    public static ListItemEventPlaceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload, so both paths share one inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemEventPlaceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (ListItemEventPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_event_place, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemEventPlaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemEventPlaceBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ListItemEventPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_event_place, null, false, bindingComponent);
    }

    public static ListItemEventPlaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemEventPlaceBinding bind(View view, Object bindingComponent) {
        // The cast holds only when the view was inflated from list_item_event_place.
        return (ListItemEventPlaceBinding)bind(bindingComponent, view, R.layout.list_item_event_place);
    }
}
