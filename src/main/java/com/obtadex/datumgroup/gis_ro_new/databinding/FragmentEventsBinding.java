/*
 * Binds R.layout.fragment_events to final fields: a CoordinatorLayout root holding two image
 * buttons, a Spinner and a NonSwipeableViewPager. inflate builds the tree and defers to bind,
 * which resolves the four ids in order. It constructs the binding only when each view is present;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonShowEvents;

  @NonNull
  public final ImageView buttonShowPlaces;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private FragmentEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonShowEvents, @NonNull ImageView buttonShowPlaces,
      @NonNull Spinner filterSpinner, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.buttonShowEvents = buttonShowEvents;
    this.buttonShowPlaces = buttonShowPlaces;
    this.filterSpinner = filterSpinner;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so only the addView call below attaches the root, and
    // that call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order; if both button_show_places and viewpager are absent, only
    // button_show_places is reported.
    missingId: {
      id = R.id.button_show_events;
      ImageView buttonShowEvents = rootView.findViewById(id);
      if (buttonShowEvents == null) {
        break missingId;
      }

      id = R.id.button_show_places;
      ImageView buttonShowPlaces = rootView.findViewById(id);
      if (buttonShowPlaces == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById is generic, so the assignment casts; a view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      NonSwipeableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; any other root type makes this cast throw.
      return new FragmentEventsBinding((CoordinatorLayout) rootView, buttonShowEvents,
          buttonShowPlaces, filterSpinner, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
