/*
 * Holds typed references to the cadastr info layout: a RelativeLayout root with an error message,
 * a footer, a RecyclerView list, a loading progress bar and a show-on-map image button. Both
 * inflate overloads inflate the layout and pass it to bind, which finds every child once, so
 * reading the public fields later costs no further searches. The constructor is private, so a
 * binding comes only from inflate or bind, and each one holds all five children non-null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentCadastrInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * A nested RelativeLayout inside the root, separate from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageButton showOnMap;

  private FragmentCadastrInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull RelativeLayout footer,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingProgress,
      @NonNull ImageButton showOnMap) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.footer = footer;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.showOnMap = showOnMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCadastrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the parent shape the layout params without attaching;
    // the manual addView below then attaches only on request, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cadastr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastrInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the resource that was not found, and the lines after the block
    // turn it into a name; reaching the return means all five lookups succeeded. For example, if
    // only R.id.list is absent, id stops at R.id.list and the later lookups never run.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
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

      id = R.id.show_on_map;
      ImageButton showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // shows up as ClassCastException rather than the missing-view error.
      return new FragmentCadastrInfoBinding((RelativeLayout) rootView, errorMessage, footer, list,
          loadingProgress, showOnMap);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
