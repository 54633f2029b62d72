/*
 * Binds a card-rooted route bubble layout: the same close, layers-list and radius views as the
 * plain route bubble, plus an inner LinearLayout and the TextInputLayout around the radius field.
 * inflate always routes through bind. bind checks the five ids in the order listed and stops at
 * the first missing one. The root passed to bind must be a CardView, or the final cast throws
 * ClassCastException.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BubbleRouteNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton layersList;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextInputEditText radius;

  @NonNull
  public final TextInputLayout radiusLayout;

  private BubbleRouteNewBinding(@NonNull CardView rootView, @NonNull ImageButton close,
      @NonNull ImageButton layersList, @NonNull LinearLayout layout,
      @NonNull TextInputEditText radius, @NonNull TextInputLayout radiusLayout) {
    this.rootView = rootView;
    this.close = close;
    this.layersList = layersList;
    this.layout = layout;
    this.radius = radius;
    this.radiusLayout = radiusLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleRouteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleRouteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to the parent only when asked. This way the method
    // returns the card root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.bubble_route_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleRouteNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: close, layers_list, layout, radius, radiusLayout. If both radius
    // and radiusLayout are missing, the message names radius, because it is checked first.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layers_list;
      ImageButton layersList = rootView.findViewById(id);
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

      id = R.id.radiusLayout;
      TextInputLayout radiusLayout = rootView.findViewById(id);
      if (radiusLayout == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed. A tree with every id but a different
      // root type still fails here, and with a ClassCastException, not the missing-view exception
      // below.
      return new BubbleRouteNewBinding((CardView) rootView, close, layersList, layout, radius,
          radiusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
