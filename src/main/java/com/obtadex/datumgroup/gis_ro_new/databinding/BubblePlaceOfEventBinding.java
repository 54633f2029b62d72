/*
 * Binds the bubble_place_of_event layout: a LinearLayout root with two TextViews, one for the
 * place address and one for the place name. inflate creates the tree and passes it to bind, which
 * looks up the address view first, then the name view, and throws naming the first absent ID;
 * otherwise it returns a binding whose two fields are non-null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubblePlaceOfEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPlaceAddress;

  @NonNull
  public final TextView textPlaceName;

  /**
   * Parameters run address then name, matching the call in bind; swapping the two TextView
   * arguments would still compile but bind each field to the other view.
   */
  private BubblePlaceOfEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPlaceAddress, @NonNull TextView textPlaceName) {
    this.rootView = rootView;
    this.textPlaceAddress = textPlaceAddress;
    this.textPlaceName = textPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubblePlaceOfEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubblePlaceOfEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout itself because attachToRoot is false; attaching to parent happens
    // on the next lines.
    View root = inflater.inflate(R.layout.bubble_place_of_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubblePlaceOfEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.text_place_address;
      TextView textPlaceAddress = rootView.findViewById(id);
      if (textPlaceAddress == null) {
        break missingId;
      }

      id = R.id.text_place_name;
      TextView textPlaceName = rootView.findViewById(id);
      if (textPlaceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BubblePlaceOfEventBinding((LinearLayout) rootView, textPlaceAddress, textPlaceName);
    }
    // Example: with text_place_address found and text_place_name absent, id holds
    // R.id.text_place_name, so the message ends in :id/text_place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
