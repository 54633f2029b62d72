/*
 * Binds the fragment_tabs_list layout: a FrameLayout root holding an error TextView, a loading
 * ProgressBar, a TabLayout and a LockableViewPager. Inflation always ends in bind, which resolves
 * the four children by ID and builds the holder only when none is missing. The result offers typed
 * fields for wiring the tabs to the pager and for switching between loading, error and content
 * views. getRoot returns the FrameLayout for use as the fragment view.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.LockableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LockableViewPager viewpager;

  private FragmentTabsListBinding(@NonNull FrameLayout rootView, @NonNull TextView errorMessage,
      @NonNull ProgressBar loadingProgress, @NonNull TabLayout tabs,
      @NonNull LockableViewPager viewpager) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loadingProgress = loadingProgress;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce fitting layout params. The view is added to it below
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Lookups go error_message, loading_progress, tabs, viewpager, and the block exits at the
    // first null. id is updated before each, so it names that view afterwards.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The result is cast to LockableViewPager, so a view with this ID of another type throws
      // ClassCastException rather than taking the missing-view path.
      LockableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All four children were found, and the cast requires the root to be a FrameLayout.
      return new FragmentTabsListBinding((FrameLayout) rootView, errorMessage, loadingProgress,
          tabs, viewpager);
    }
    // getResourceName turns the stored id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
