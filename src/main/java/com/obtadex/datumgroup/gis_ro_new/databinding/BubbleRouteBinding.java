/*
 * Holds the views of a layout with a close button, a layers-list button and a radius text field,
 * all as non-null fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each view by id and fails at the first one it cannot find. bind can also be called on a
 * tree that already exists, as long as its root is a LinearLayout.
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

public final class BubbleRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton layersList;

  @NonNull
  public final TextInputEditText radius;

  private BubbleRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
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
  public static BubbleRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from the
    // parent, and the root itself is returned rather than the parent. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bubble_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a tree without layers_list leaves id at R.id.layers_list, and the exception text
    // carries that resource name.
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

      id = R.id.radius;
      TextInputEditText radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      return new BubbleRouteBinding((LinearLayout) rootView, close, layersList, radius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
