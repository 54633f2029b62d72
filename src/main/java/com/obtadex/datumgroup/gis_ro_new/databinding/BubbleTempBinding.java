/*
 * Binds a LinearLayout-rooted bubble layout with ten required child views: a buffer-zone image,
 * progress bar and layout, close and plain images, a list layout, a radius field, its container, a
 * list toggle image and a text input layout. inflate builds the tree and always finishes through
 * bind. bind walks the ten ids in the order shown and aborts at the first absent one by throwing a
 * NullPointerException that carries that id's resource name. Here close is an ImageView and
 * radiusLayout is a LinearLayout, which differ from the route bubble bindings of the same field
 * names.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BubbleTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleBzImage;

  @NonNull
  public final ProgressBar bubbleBzProgress;

  @NonNull
  public final RelativeLayout bzLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextInputEditText radius;

  @NonNull
  public final LinearLayout radiusLayout;

  @NonNull
  public final ImageView showListBufferZone;

  @NonNull
  public final TextInputLayout textInput;

  private BubbleTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView bubbleBzImage,
      @NonNull ProgressBar bubbleBzProgress, @NonNull RelativeLayout bzLayout,
      @NonNull ImageView close, @NonNull ImageView imageView, @NonNull LinearLayout listLayout,
      @NonNull TextInputEditText radius, @NonNull LinearLayout radiusLayout,
      @NonNull ImageView showListBufferZone, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.bubbleBzImage = bubbleBzImage;
    this.bubbleBzProgress = bubbleBzProgress;
    this.bzLayout = bzLayout;
    this.close = close;
    this.imageView = imageView;
    this.listLayout = listLayout;
    this.radius = radius;
    this.radiusLayout = radiusLayout;
    this.showListBufferZone = showListBufferZone;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the value passed to bind is the layout root. That root
    // is what the LinearLayout cast in bind expects.
    View root = inflater.inflate(R.layout.bubble_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTempBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks sets which id is reported. bubble_bz_image comes first and text_input
    // comes last, so a tree missing only text_input passes nine lookups before failing.
    missingId: {
      id = R.id.bubble_bz_image;
      ImageView bubbleBzImage = rootView.findViewById(id);
      if (bubbleBzImage == null) {
        break missingId;
      }

      id = R.id.bubble_bz_progress;
      ProgressBar bubbleBzProgress = rootView.findViewById(id);
      if (bubbleBzProgress == null) {
        break missingId;
      }

      id = R.id.bz_layout;
      RelativeLayout bzLayout = rootView.findViewById(id);
      if (bzLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.radius;
      TextInputEditText radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      // radius_layout is looked up as a plain LinearLayout, while text_input is the
      // TextInputLayout. Code that expects the Material wrapper has to use textInput, not
      // radiusLayout.
      id = R.id.radius_layout;
      LinearLayout radiusLayout = rootView.findViewById(id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = R.id.show_list_buffer_zone;
      ImageView showListBufferZone = rootView.findViewById(id);
      if (showListBufferZone == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several
      // parameters share the ImageView and LinearLayout types, so a swap would still compile.
      return new BubbleTempBinding((LinearLayout) rootView, bubbleBzImage, bubbleBzProgress,
          bzLayout, close, imageView, listLayout, radius, radiusLayout, showListBufferZone,
          textInput);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. An id
    // with no matching resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
