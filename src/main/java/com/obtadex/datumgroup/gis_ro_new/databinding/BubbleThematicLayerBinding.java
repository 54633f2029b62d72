/*
 * Binds a LinearLayout-rooted thematic layer bubble with a close image button and two plain
 * buttons, info and scale. Both inflate overloads funnel into bind. bind requires all three ids
 * under the given root and reports the first one missing.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleThematicLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button info;

  @NonNull
  public final Button scale;

  private BubbleThematicLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull Button info, @NonNull Button scale) {
    this.rootView = rootView;
    this.close = close;
    this.info = info;
    this.scale = scale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleThematicLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleThematicLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root comes back unattached and is
    // added manually, which is why a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.bubble_thematic_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleThematicLayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as one exit for all three failed lookups. Only a full match reaches
    // the return inside it; any break drops through to the exception.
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

      // The root is cast to LinearLayout here. A bubble_thematic_layer tree with a different root
      // type would fail at this cast, not with the missing-view message.
      return new BubbleThematicLayerBinding((LinearLayout) rootView, close, info, scale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
