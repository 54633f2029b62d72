/*
 * Binds the bubble_measurment_new layout: a CardView root with a close ImageView and an info
 * TextView. inflate builds the tree and bind finds close and then info, building the binding only
 * when both exist; otherwise it throws with the absent view's resource name.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleMeasurmentNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed ImageView here, while BubbleMeasurmentBinding types the same ID as Button; each binding
   * casts to its own type.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView info;

  private BubbleMeasurmentNewBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.close = close;
    this.info = info;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleMeasurmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleMeasurmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned and cast in bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bubble_measurment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleMeasurmentNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      // The assignment casts to ImageView, so a view of another type under this ID throws
      // ClassCastException.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new BubbleMeasurmentNewBinding((CardView) rootView, close, info);
    }
    // Example: if close is absent the block is left at the first check with id equal to
    // R.id.close, and info is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
