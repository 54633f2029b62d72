/*
 * Binds the fragment_news layout, whose root is a CoordinatorLayout, to its filter spinner, two
 * ImageViews and a NonSwipeableViewPager. inflate builds the tree and calls bind, which looks the
 * four children up in a fixed order. If one is missing, bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.NonSwipeableViewPager;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ImageView newsOpenFilter;

  @NonNull
  public final ImageView showOnMap;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private FragmentNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull Spinner filterSpinner,
      @NonNull ImageView newsOpenFilter, @NonNull ImageView showOnMap,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.filterSpinner = filterSpinner;
    this.newsOpenFilter = newsOpenFilter;
    this.showOnMap = showOnMap;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation lets bind receive the new root rather than the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Order matters only for the error. With several ids absent, the message names the one checked
    // first; for example, a missing filter_spinner is reported even if the viewpager is gone too.
    missingId: {
      id = R.id.filter_spinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.news_open_filter;
      ImageView newsOpenFilter = rootView.findViewById(id);
      if (newsOpenFilter == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      ImageView showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentNewsBinding((CoordinatorLayout) rootView, filterSpinner, newsOpenFilter,
          showOnMap, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
