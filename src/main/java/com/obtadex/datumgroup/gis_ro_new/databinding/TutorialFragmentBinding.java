/*
 * Binds the tutorial screen layout, a ConstraintLayout with a close button, a guideline, a
 * ViewPager and a slide indicator text. inflate creates the tree and delegates to bind. bind
 * fetches each child by id and either returns the holder or throws a NullPointerException naming
 * the id it could not find.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class TutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Guideline halfWidthGuideline;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView slideIndicator;

  private TutorialFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull Guideline halfWidthGuideline, @NonNull ViewPager pager,
      @NonNull TextView slideIndicator) {
    this.rootView = rootView;
    this.close = close;
    this.halfWidthGuideline = halfWidthGuideline;
    this.pager = pager;
    this.slideIndicator = slideIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is added manually afterward, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the exception after the block names the view
    // that caused the break; close is checked first and slide_indicator last.
    missingId: {
      id = R.id.close;
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.halfWidthGuideline;
      Guideline halfWidthGuideline = rootView.findViewById(id);
      if (halfWidthGuideline == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.slide_indicator;
      TextView slideIndicator = rootView.findViewById(id);
      if (slideIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the checks
      // above guarantee all four children are non-null.
      return new TutorialFragmentBinding((ConstraintLayout) rootView, close, halfWidthGuideline,
          pager, slideIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
