/*
 * Declares the typed binding for the news filter group row layout. It holds the bound
 * NewsFilter.Group and NewsFilterPresenter for subclasses to read and leaves both setters
 * abstract, so the concrete binding decides how a change reaches the views. Every static inflate
 * and bind overload ends in ViewDataBinding with R.layout.list_item_news_filter_group and casts
 * the result, so callers get this type from any overload.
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
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

public abstract class ListItemNewsFilterGroupBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter, and null until an item is given, so getItem may return null.
     */
    @Bindable
    protected NewsFilter.Group mItem;
    @Bindable
    protected NewsFilterPresenter mPresenter;

    protected ListItemNewsFilterGroupBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public
    @Nullable
    NewsFilter.Group getItem() {
        return mItem;
    }
    public
    @Nullable
    NewsFilterPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable NewsFilter.Group Item);
    public abstract void setPresenter(@Nullable NewsFilterPresenter Presenter);

    @NonNull
    public static ListItemNewsFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot have the same meaning as
        // in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNewsFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemNewsFilterGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_news_filter_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemNewsFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNewsFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ListItemNewsFilterGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_news_filter_group, null, false, bindingComponent);
    }
    public static ListItemNewsFilterGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemNewsFilterGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding class to build for a view already inflated
        // from this layout.
        return (ListItemNewsFilterGroupBinding)bind(bindingComponent, view, R.layout.list_item_news_filter_group);
    }
}
