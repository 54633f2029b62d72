/*
 * Maps R.layout.fragment_filter to final fields: a ConstraintLayout with apply and clear buttons,
 * a Group, a divider, an error TextView, a RecyclerView and a ProgressBar. inflate creates the
 * tree and passes its root to bind, which looks up all seven ids in order. bind builds the binding
 * only when none is missing; a missing id ends in a NullPointerException that names it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, not to
   * a view of its own.
   */
  @NonNull
  public final Group bottomButtonsGroup;

  @NonNull
  public final Button clear;

  /**
   * Declared as plain View, so any view type with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull Group bottomButtonsGroup, @NonNull Button clear, @NonNull View divider,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.apply = apply;
    this.bottomButtonsGroup = bottomButtonsGroup;
    this.clear = clear;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens through addView, which
    // needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order is apply, bottomButtonsGroup, clear, divider, error_message, list, loading_progress;
    // the first null stops the block and leaves its id in id.
    missingId: {
      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bottomButtonsGroup;
      Group bottomButtonsGroup = rootView.findViewById(id);
      if (bottomButtonsGroup == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentFilterBinding((ConstraintLayout) rootView, apply, bottomButtonsGroup,
          clear, divider, errorMessage, list, loadingProgress);
    }
    // For example, a layout missing only clear reports the resource name of R.id.clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
