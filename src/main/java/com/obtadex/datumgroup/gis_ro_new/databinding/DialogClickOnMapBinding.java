/*
 * View binding for the dialog_click_on_map layout, with a RelativeLayout root that holds a buttons
 * LinearLayout, an image, a progress bar and three LinearLayouts for social objects, user layer
 * and what's here. inflate inflates the layout unattached, optionally adds it to parent, and hands
 * it to bind. bind looks up the six children in a fixed order, builds the binding only when all
 * are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class DialogClickOnMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout socialObjects;

  @NonNull
  public final LinearLayout userLayer;

  @NonNull
  public final LinearLayout whatsHere;

  /**
   * The constructor is private, so a binding exists only after bind has found every view. The
   * fields are final and non-null for the binding's lifetime.
   */
  private DialogClickOnMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout socialObjects, @NonNull LinearLayout userLayer,
      @NonNull LinearLayout whatsHere) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.image = image;
    this.progressBar = progressBar;
    this.socialObjects = socialObjects;
    this.userLayer = userLayer;
    this.whatsHere = whatsHere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClickOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClickOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately means root is the dialog layout, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_click_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClickOnMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor while id still holds that
    // view's id.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.social_objects;
      LinearLayout socialObjects = rootView.findViewById(id);
      if (socialObjects == null) {
        break missingId;
      }

      id = R.id.user_layer;
      LinearLayout userLayer = rootView.findViewById(id);
      if (userLayer == null) {
        break missingId;
      }

      id = R.id.whats_here;
      LinearLayout whatsHere = rootView.findViewById(id);
      if (whatsHere == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise the cast throws a ClassCastException before
      // any binding is returned.
      return new DialogClickOnMapBinding((RelativeLayout) rootView, buttons, image, progressBar,
          socialObjects, userLayer, whatsHere);
    }
    // For example, if user_layer is missing, buttons through social_objects were found, whats_here
    // is never checked, and the message names user_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
