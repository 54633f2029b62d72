/*
 * Binds the bubble_measurment layout: a LinearLayout root with a close Button and an info
 * TextView. inflate builds the tree and hands it to bind, which looks up close and then info and
 * throws, naming the first one missing, before any instance is built.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleMeasurmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button here, while BubbleMeasurmentNewBinding types the same ID as ImageView; the cast
   * in bind follows this type.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final TextView info;

  private BubbleMeasurmentBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.close = close;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleMeasurmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleMeasurmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout itself because attachToRoot is false; attaching to parent is done
    // next.
    View root = inflater.inflate(R.layout.bubble_measurment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleMeasurmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      // The assignment casts to Button, so a view of another type under this ID throws
      // ClassCastException instead of taking the missing-ID path.
      Button close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BubbleMeasurmentBinding((LinearLayout) rootView, close, info);
    }
    // Example: with close present and info absent, id holds R.id.info when the block is left, so
    // the message names info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
