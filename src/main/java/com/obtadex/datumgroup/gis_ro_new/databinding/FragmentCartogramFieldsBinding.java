/*
 * Binds the cartogram fields layout, a LinearLayout root holding an error message, a RecyclerView
 * list, a loading progress bar and a skip params button. Either inflate overload inflates the
 * layout and hands it to bind. bind checks the four children in field order and returns a binding
 * only when all are found, so holders of a binding can use every field without null checks.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentCartogramFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Button skipParams;

  private FragmentCartogramFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull Button skipParams) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.skipParams = skipParams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartogramFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartogramFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens afterwards
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cartogram_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartogramFieldsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns every failed lookup into one exit path; id at that point names the
    // lookup that failed. With the list missing, the error message is found first, then the break
    // fires at R.id.list and the progress bar and button are never looked up.
    missingId: {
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

      id = R.id.skip_params;
      Button skipParams = rootView.findViewById(id);
      if (skipParams == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookups, so a wrong root type fails here with
      // ClassCastException even though all children were found.
      return new FragmentCartogramFieldsBinding((LinearLayout) rootView, errorMessage, list,
          loadingProgress, skipParams);
    }
    // Only reached through a break, so id always holds the resource of a view that findViewById
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
