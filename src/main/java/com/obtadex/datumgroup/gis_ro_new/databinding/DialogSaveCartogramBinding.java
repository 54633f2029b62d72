/*
 * Binds the dialog_save_cartogram layout to typed fields: its root RelativeLayout plus the views
 * with ids buttons, progress_bar, save_layer and save_pdf. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout, attaches it if asked and passes the root to
 * bind. bind can also be called on a view inflated elsewhere. An instance is built only after
 * every lookup succeeds, so all public fields of a returned binding are non-null and never change
 * afterwards.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class DialogSaveCartogramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout saveLayer;

  @NonNull
  public final LinearLayout savePdf;

  private DialogSaveCartogramBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout saveLayer, @NonNull LinearLayout savePdf) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.progressBar = progressBar;
    this.saveLayer = saveLayer;
    this.savePdf = savePdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveCartogramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveCartogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs; parent, when given, still supplies layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_save_cartogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveCartogramBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_layer;
      LinearLayout saveLayer = rootView.findViewById(id);
      if (saveLayer == null) {
        break missingId;
      }

      id = R.id.save_pdf;
      LinearLayout savePdf = rootView.findViewById(id);
      if (savePdf == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new DialogSaveCartogramBinding((RelativeLayout) rootView, buttons, progressBar,
          saveLayer, savePdf);
    }
    // id still holds the lookup that failed: if buttons and progress_bar are found but save_layer
    // is not, save_pdf is never looked up and the message ends with save_layer's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
