/*
 * Holds the views and the bindable item for the news detail layout. It keeps final references to
 * the title, author, category, date, address, content, source and error texts, the photo pager
 * with its dot indicator and container, and the show-on-map button. A single NewsList.Result item
 * is stored for a concrete subclass to render. inflate creates the holder from
 * R.layout.fragment_news_view, and bind attaches it to a view already inflated from that layout.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take a component.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentNewsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final CircleIndicator dotIndicator;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final Button showOnMap;

  @NonNull
  public final TextView sourceLink;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ClickableWrapContentViewPager viewpager;

  /**
   * This stays null until setItem is called on the concrete subclass; getItem returns the field
   * directly.
   */
  @Bindable
  protected NewsList.Result mItem;

  /**
   * Each view is stored once into a final field, so the references stay fixed for the life of the
   * holder; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentNewsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressTitle, TextView author, TextView category,
      TextView dateStart, CircleIndicator dotIndicator, TextView errorMessage,
      TextView eventAddress, TextView newsContent, FrameLayout photoContainer, Button showOnMap,
      TextView sourceLink, TextView sourceTitle, TextView title,
      ClickableWrapContentViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressTitle = addressTitle;
    this.author = author;
    this.category = category;
    this.dateStart = dateStart;
    this.dotIndicator = dotIndicator;
    this.errorMessage = errorMessage;
    this.eventAddress = eventAddress;
    this.newsContent = newsContent;
    this.photoContainer = photoContainer;
    this.showOnMap = showOnMap;
    this.sourceLink = sourceLink;
    this.sourceTitle = sourceTitle;
    this.title = title;
    this.viewpager = viewpager;
  }

  public abstract void setItem(@Nullable NewsList.Result item);

  @Nullable
  public NewsList.Result getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; a null root leaves it
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsViewBinding>inflateInternal(inflater, R.layout.fragment_news_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must attach getRoot()
    // to its own hierarchy.
    return ViewDataBinding.<FragmentNewsViewBinding>inflateInternal(inflater, R.layout.fragment_news_view, null, false, component);
  }

  public static FragmentNewsViewBinding bind(@NonNull View view) {
    // Uses the default component, the same value that the inflate overloads without a component
    // pass along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast assumes view was
    // inflated from R.layout.fragment_news_view.
    return (FragmentNewsViewBinding)bind(component, view, R.layout.fragment_news_view);
  }
}
