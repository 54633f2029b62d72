/*
 * Binds the bubble_bz_my_location_new layout: a CardView root holding a radius text, close, layers
 * and list image views, a LinearLayout named layout, and a radius input with its TextInputLayout
 * wrapper. inflate builds the tree and passes it to bind, which resolves the seven children in
 * field order and calls the private constructor only when all are present, so no field of a
 * returned binding is null. It shares the IDs close, layers_list and radius with
 * BubbleBzMyLocationBinding but types close and layers_list as ImageView.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BubbleBzMyLocationNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bzCircleRadius;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView layersList;

  /**
   * Found by ID inside the CardView, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText radius;

  /**
   * The wrapper around radius, looked up on its own; bind succeeds only if both it and radius are
   * present.
   */
  @NonNull
  public final TextInputLayout radiusLayout;

  @NonNull
  public final ImageView showListBz;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private BubbleBzMyLocationNewBinding(@NonNull CardView rootView, @NonNull TextView bzCircleRadius,
      @NonNull ImageView close, @NonNull ImageView layersList, @NonNull LinearLayout layout,
      @NonNull TextInputEditText radius, @NonNull TextInputLayout radiusLayout,
      @NonNull ImageView showListBz) {
    this.rootView = rootView;
    this.bzCircleRadius = bzCircleRadius;
    this.close = close;
    this.layersList = layersList;
    this.layout = layout;
    this.radius = radius;
    this.radiusLayout = radiusLayout;
    this.showListBz = showListBz;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleBzMyLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleBzMyLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself is returned for bind to cast; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bubble_bz_my_location_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleBzMyLocationNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order of the checks decides which ID is reported when several are missing: with both
    // radius and show_list_bz absent, radius is reported because the block exits at its check.
    missingId: {
      id = R.id.bz_circle_radius;
      TextView bzCircleRadius = rootView.findViewById(id);
      if (bzCircleRadius == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layers_list;
      ImageView layersList = rootView.findViewById(id);
      if (layersList == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.radius;
      TextInputEditText radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.radius_layout;
      // The assignment casts to TextInputLayout, so a view of another type under this ID throws
      // ClassCastException.
      TextInputLayout radiusLayout = rootView.findViewById(id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = R.id.show_list_bz;
      ImageView showListBz = rootView.findViewById(id);
      if (showListBz == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new BubbleBzMyLocationNewBinding((CardView) rootView, bzCircleRadius, close,
          layersList, layout, radius, radiusLayout, showListBz);
    }
    // The ID left in id by the break is turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
