/*
 * Gives typed access to the scalable-image list row inflated from
 * R.layout.list_item_scalable_image. The row is a FrameLayout root holding a
 * SubsamplingScaleImageView and a ProgressBar. inflate inflates without attaching, adds the root
 * to the parent only when asked, and passes the view to bind. bind looks up each required child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obtadex.datumgroup.gis_ro_new.R;

public final class ListItemScalableImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView image;

  @NonNull
  public final ProgressBar progress;

  private ListItemScalableImageBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView image, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScalableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScalableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from the parent while keeping
    // attachment optional. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.list_item_scalable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScalableImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sets id before each lookup. A break therefore leaves id holding the id of
    // the view that was not found, for the error message.
    missingId: {
      id = R.id.image;
      SubsamplingScaleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ListItemScalableImageBinding((FrameLayout) rootView, image, progress);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
