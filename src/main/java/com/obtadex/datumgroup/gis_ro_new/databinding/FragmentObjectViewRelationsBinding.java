/*
 * Binds the object-relations layout, whose root is a LinearLayout holding an AppBarLayout, a
 * CoordinatorLayout, a Spinner and a NonSwipeableViewPager. inflate creates the tree and delegates
 * to bind, which finds the four views by ID in order and fails with the first missing ID. On
 * success the private constructor stores them in public final fields, and getRoot returns the
 * root.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.NonSwipeableViewPager;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentObjectViewRelationsBinding implements ViewBinding {
  /**
   * Private and returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Spinner relatedTables;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  private FragmentObjectViewRelationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull Spinner relatedTables, @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.relatedTables = relatedTables;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewRelationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root for that parent without adding
    // it; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.fragment_object_view_relations, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewRelationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // Each lookup runs only after the one before it succeeds; the first null ends the block with
      // id still set to the missing view.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // The layout ID related_tables is bound to the field relatedTables.
      id = R.id.related_tables;
      Spinner relatedTables = rootView.findViewById(id);
      if (relatedTables == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view under this ID that is not a NonSwipeableViewPager throws ClassCastException at this
      // assignment rather than reaching the missing-view error.
      NonSwipeableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentObjectViewRelationsBinding((LinearLayout) rootView, appbar, coordinator,
          relatedTables, viewpager);
    }
    // The ID left in id is turned into its package:type/entry name so the error points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
