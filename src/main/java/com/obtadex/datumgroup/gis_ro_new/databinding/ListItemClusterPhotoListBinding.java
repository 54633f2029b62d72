/*
 * Declares the binding for a photo row: an ImageView and a TextView are exposed as public fields,
 * and the row's PhotoItem and ClusterPhotosListPresenter are held in protected fields that the
 * subclass setters fill. Every static inflate and bind method ends up on the
 * list_item_cluster_photo_list layout, and they differ only in the parent, whether the view is
 * attached, and which binding component is used.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;

public abstract class ListItemClusterPhotoListBinding extends ViewDataBinding {
    /**
     * The image and text views come from bound views 1 and 2. The root layout stays in the
     * subclass and is not exposed here.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    /**
     * These fields are written by the abstract setters, which also request a rebind. The getters
     * may return null before a value is set.
     */
    @Bindable
    protected PhotoItem mItem;

    @Bindable
    protected ClusterPhotosListPresenter mPresenter;

    /**
     * The subclass passes 0 for _localFieldCount, since it observes no fields.
     */
    protected ListItemClusterPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    public abstract void setItem(@Nullable PhotoItem item);

    @Nullable
    public PhotoItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ClusterPhotosListPresenter presenter);

    @Nullable
    public ClusterPhotosListPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ListItemClusterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemClusterPhotoListBinding>inflateInternal(inflater, R.layout.list_item_cluster_photo_list, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemClusterPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemClusterPhotoListBinding>inflateInternal(inflater, R.layout.list_item_cluster_photo_list, null, false, component);
    }
    @NonNull
    public static ListItemClusterPhotoListBinding bind(@NonNull View view) {
        // The view must already be inflated from list_item_cluster_photo_list, because the lookup
        // below is keyed to that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemClusterPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemClusterPhotoListBinding)bind(component, view, R.layout.list_item_cluster_photo_list);
    }
}
