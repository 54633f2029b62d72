/*
 * Holds a typed reference to the views of the activity_image layout, whose FrameLayout root
 * contains a single ViewPager exposed as imagePager. Both inflate overloads build the tree and
 * pass it to bind. bind looks the pager up once and throws with the pager's resource name if it is
 * absent, so a returned binding never has a null field.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull ViewPager imagePager) {
    this.rootView = rootView;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, so bind
    // receives the FrameLayout; parent only supplies layout params, and attaching is done on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePager;
      ViewPager imagePager = rootView.findViewById(id);
      if (imagePager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout; the pager is
      // known non-null at this point.
      return new ActivityImageBinding((FrameLayout) rootView, imagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
