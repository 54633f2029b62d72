/*
 * Wraps the list_item_tutorial_image layout, whose FrameLayout root holds one ImageView. inflate
 * creates the view and hands it to bind, which locates the image by id and fails with a
 * NullPointerException naming the missing id.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class ListItemTutorialImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private ListItemTutorialImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTutorialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, using parent only for layout parameters, and is then
    // added by hand when attachToParent is true; that path calls parent.addView, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_tutorial_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTutorialImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early when the view is missing, so control falls through to the
    // error below; the root must also be a FrameLayout, or the cast fails.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ListItemTutorialImageBinding((FrameLayout) rootView, image);
    }
    // Turns the numeric id into its resource name, so the error message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
