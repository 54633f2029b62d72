/*
 * Gives typed access to the dialog_save_objects_buffer_zone layout: the root RelativeLayout and
 * the views with ids buttons, progress_bar, save_pdf, save_xls and save_xlsx, held in final
 * fields. Either inflate overload ends in the three-argument form, which inflates without
 * attaching, adds the view to parent on request, then calls bind. bind looks the five views up in
 * a fixed order and either builds the binding with all of them or throws, so callers never get a
 * partly filled instance.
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

public final class DialogSaveObjectsBufferZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout savePdf;

  @NonNull
  public final LinearLayout saveXls;

  @NonNull
  public final LinearLayout saveXlsx;

  private DialogSaveObjectsBufferZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout savePdf, @NonNull LinearLayout saveXls, @NonNull LinearLayout saveXlsx) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.progressBar = progressBar;
    this.savePdf = savePdf;
    this.saveXls = saveXls;
    this.saveXlsx = saveXlsx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveObjectsBufferZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveObjectsBufferZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_save_objects_buffer_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveObjectsBufferZoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.buttons;
      // The lookup type is inferred from the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException on assignment instead of reaching the null check.
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_pdf;
      LinearLayout savePdf = rootView.findViewById(id);
      if (savePdf == null) {
        break missingId;
      }

      id = R.id.save_xls;
      LinearLayout saveXls = rootView.findViewById(id);
      if (saveXls == null) {
        break missingId;
      }

      id = R.id.save_xlsx;
      LinearLayout saveXlsx = rootView.findViewById(id);
      if (saveXlsx == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogSaveObjectsBufferZoneBinding((RelativeLayout) rootView, buttons, progressBar,
          savePdf, saveXls, saveXlsx);
    }
    // Reached only through a break, with id set to the lookup that failed; for example, a missing
    // save_xls puts its full resource name in the message, and save_xlsx is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
