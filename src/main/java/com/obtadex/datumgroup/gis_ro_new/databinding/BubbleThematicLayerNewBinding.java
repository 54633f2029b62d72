/*
 * Binds the card-rooted thematic layer bubble: the same close, info and scale views as the
 * LinearLayout variant, with a CardView as the root. inflate always delegates to bind. bind needs
 * every id present and the root to be a CardView, so the two thematic bindings cannot be swapped
 * on the same tree.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleThematicLayerNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button info;

  @NonNull
  public final Button scale;

  private BubbleThematicLayerNewBinding(@NonNull CardView rootView, @NonNull ImageButton close,
      @NonNull Button info, @NonNull Button scale) {
    this.rootView = rootView;
    this.close = close;
    this.info = info;
    this.scale = scale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleThematicLayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleThematicLayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the returned view as the card root. The
    // manual addView then places it in the parent when requested.
    View root = inflater.inflate(R.layout.bubble_thematic_layer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleThematicLayerNewBinding bind(@NonNull View rootView) {
    int id;
    // The ids are resolved as close, info, scale. With info and scale both absent, the failure
    // names info.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.scale;
      Button scale = rootView.findViewById(id);
      if (scale == null) {
        break missingId;
      }

      // The other variant casts to LinearLayout, and this one casts to CardView. Passing a root of
      // the other kind throws ClassCastException.
      return new BubbleThematicLayerNewBinding((CardView) rootView, close, info, scale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
