/*
 * Declares the binding for a news list row: it holds a news result and a news-list presenter, and
 * exposes the row's author, publish date, photo, progress bar and title views as final fields. A
 * subclass implements the setters. The static inflate and bind overloads build the binding from
 * list_item_news, and those without a component use DataBindingUtil's default one.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;

@SuppressWarnings("unused")
public abstract class ListItemNewsBinding extends ViewDataBinding {

    /**
     * The five views are passed in already found in the inflated layout, and they are stored once
     * here so callers can reach them directly.
     */
    protected ListItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull final TextView author
        ,@NonNull final TextView datePublish
        ,@NonNull final ImageView newsPhoto
        ,@NonNull final ProgressBar progress
        ,@NonNull final TextView title) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.author = author;
        this.datePublish = datePublish;
        this.newsPhoto = newsPhoto;
        this.progress = progress;
        this.title = title;
    }

    /**
     * The subclass reads the item and presenter during binding. The getters return the values set
     * last, or null before any set.
     */
    @Bindable
    protected NewsList.Result mItem;
    @Bindable
    protected NewsListPresenter mPresenter;

    /**
     * Public and final, so other code can update these views directly, for example the photo and
     * the progress bar, without going through the variables.
     */
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView datePublish;
    @NonNull
    public final ImageView newsPhoto;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView title;

    @Nullable
    public NewsList.Result getItem() {
        return mItem;
    }

    @Nullable
    public NewsListPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable NewsList.Result item);
    public abstract void setPresenter(@Nullable NewsListPresenter presenter);

    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_news under the given parent and returns its binding, cast to this
        // type.
        return ViewDataBinding.<ListItemNewsBinding>inflateInternal(inflater, R.layout.list_item_news, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return ViewDataBinding.<ListItemNewsBinding>inflateInternal(inflater, R.layout.list_item_news, null, false, component);
    }

    @NonNull
    public static ListItemNewsBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_news.
        return (ListItemNewsBinding)bind(component, view, R.layout.list_item_news);
    }
}
