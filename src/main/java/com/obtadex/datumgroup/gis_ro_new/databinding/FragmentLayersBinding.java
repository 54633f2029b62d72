/*
 * Wraps the fragment_layers layout. inflate builds the view tree and hands its root to bind, which
 * finds the error text, the grid list and the loading progress bar by id and keeps them as final
 * fields next to the FrameLayout root. A failed lookup ends binding with a NullPointerException
 * naming the first absent id, so any binding that is returned holds all three children.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentLayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentLayersBinding(@NonNull FrameLayout rootView, @NonNull TextView errorMessage,
      @NonNull RecyclerView grid, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.grid = grid;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search from the wrong view. The parent is still
    // passed so the root gets layout params suited to it. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayersBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentLayersBinding((FrameLayout) rootView, errorMessage, grid, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
