/*
 * Binds the bubble_bz_my_location layout: a LinearLayout root with two ImageButtons, close and
 * layers_list, and a radius TextInputEditText. inflate builds the tree and bind resolves the three
 * children in the order close, layers_list, radius, stopping at the first absent one. A returned
 * binding has all three fields non-null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.google.android.material.textfield.TextInputEditText;

public final class BubbleBzMyLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageButton here, while BubbleBzMyLocationNewBinding types the same ID as ImageView;
   * each binding casts to its own type in bind.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton layersList;

  @NonNull
  public final TextInputEditText radius;

  private BubbleBzMyLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull ImageButton layersList, @NonNull TextInputEditText radius) {
    this.rootView = rootView;
    this.close = close;
    this.layersList = layersList;
    this.radius = radius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleBzMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleBzMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout itself because attachToRoot is false; attaching to parent happens
    // on the next lines.
    View root = inflater.inflate(R.layout.bubble_bz_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleBzMyLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      // The assignment casts the found view to ImageButton, so a view of another type under this
      // ID throws ClassCastException rather than breaking out.
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layers_list;
      ImageButton layersList = rootView.findViewById(id);
      if (layersList == null) {
        break missingId;
      }

      id = R.id.radius;
      TextInputEditText radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BubbleBzMyLocationBinding((LinearLayout) rootView, close, layersList, radius);
    }
    // Example: a layout lacking layers_list breaks after close was found, with id holding
    // R.id.layers_list, so the message names layers_list and radius is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
