/*
 * Declares the typed binding for an event list row with four views: a publish date text, a photo
 * image, a progress bar and a title text. Its bindable variables are an Event item and an
 * EventsListPresenter, set through abstract setters that a concrete subclass implements. Instances
 * come from the inflate overloads, which inflate R.layout.list_item_event, or from bind on an
 * existing view; all of them delegate to ViewDataBinding helpers.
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
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter;

public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView datePublish;

  @NonNull
  public final ImageView newsPhoto;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @Bindable
  protected EventsListPresenter mPresenter;

  @Bindable
  protected Event mItem;

  /**
   * The view arguments arrive in the order of this parameter list, so a subclass must pass its
   * mapped views in the same order.
   */
  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datePublish, ImageView newsPhoto, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePublish = datePublish;
    this.newsPhoto = newsPhoto;
    this.progress = progress;
    this.title = title;
  }

  public abstract void setPresenter(EventsListPresenter presenter);

  /**
   * Returns the last presenter passed to setPresenter, or null before any call.
   */
  public EventsListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(Event item);

  /**
   * Returns the last Event passed to setItem, or null before any call.
   */
  public Event getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), so only the
    // deprecated ones take a component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  public static ListItemEventBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
