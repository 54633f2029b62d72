/*
 * Binds the fragment_area_of_duty layout to typed fields for its root RelativeLayout and the views
 * with ids error_message, list (a RecyclerView) and loading_progress. The inflate overloads create
 * the view detached, attach it to parent on request and call bind. bind either returns a binding
 * that holds all three views or throws, naming the first id it did not find.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentAreaOfDutyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentAreaOfDutyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaOfDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_area_of_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaOfDutyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list;
      // This only finds the RecyclerView; no adapter or layout manager is set on it in this class.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown.
      return new FragmentAreaOfDutyBinding((RelativeLayout) rootView, errorMessage, list,
          loadingProgress);
    }
    // Lookups run error_message, list, loading_progress, so with several views missing the message
    // names the earliest of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
