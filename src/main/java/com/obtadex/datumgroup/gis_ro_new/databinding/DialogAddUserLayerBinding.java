/*
 * View binding for the dialog_add_user_layer layout, exposing the title and description inputs,
 * camera and gallery buttons, a progress bar and its text, a RecyclerView, a spinner and an inner
 * LinearLayout. The outer RelativeLayout is held in rootView_ and returned by getRoot. The public
 * field rootView is a different view, the child with id root_view. inflate inflates unattached,
 * adds to parent on request and calls bind, which resolves the nine children in order and throws
 * at the first missing one.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddUserLayerBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field, which refers to
   * the inner layout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final TextInputEditText editDescription;

  @NonNull
  public final TextInputEditText editTitle;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the child with id root_view, not the dialog's root. Use getRoot for the outer
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerTableGroup;

  /**
   * The constructor takes both roots: rootView_ is the outer view passed to bind, and rootView is
   * the found child.
   */
  private DialogAddUserLayerBinding(@NonNull RelativeLayout rootView_, @NonNull ImageButton camera,
      @NonNull TextInputEditText editDescription, @NonNull TextInputEditText editTitle,
      @NonNull ImageButton gallery, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull Spinner spinnerTableGroup) {
    this.rootView_ = rootView_;
    this.camera = camera;
    this.editDescription = editDescription;
    this.editTitle = editTitle;
    this.gallery = gallery;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.spinnerTableGroup = spinnerTableGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogAddUserLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUserLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, and addView runs only if attachToParent is true. A
    // null parent combined with true throws in addView.
    View root = inflater.inflate(R.layout.dialog_add_user_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUserLayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.camera;
      ImageButton camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.edit_description;
      TextInputEditText editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextInputEditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootViewLayout because the method parameter already uses the name
      // rootView.
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.spinner_table_group;
      Spinner spinnerTableGroup = rootView.findViewById(id);
      if (spinnerTableGroup == null) {
        break missingId;
      }

      // The parameter rootView is cast to RelativeLayout for rootView_. The found child goes into
      // the public rootView field.
      return new DialogAddUserLayerBinding((RelativeLayout) rootView, camera, editDescription,
          editTitle, gallery, progressBar, progressText, recyclerView, rootViewLayout,
          spinnerTableGroup);
    }
    // For example, if spinner_table_group is absent, every earlier view was found and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
