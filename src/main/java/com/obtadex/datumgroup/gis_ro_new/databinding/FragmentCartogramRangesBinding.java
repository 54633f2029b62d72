/*
 * Binds the cartogram ranges layout: a LinearLayout root with an add button, an error message, a
 * RecyclerView list, a loading progress bar and a show-on-map button. Inflating through either
 * overload ends in bind, which looks each child up in field order and stops at the first one not
 * found. A binding is built only when all five are present, and getRoot returns the LinearLayout
 * root.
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

public final class FragmentCartogramRangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * add and showOnMap are plain Buttons here, so views with these ids must be Buttons or a
   * subclass.
   */
  @NonNull
  public final Button add;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Button showOnMap;

  private FragmentCartogramRangesBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull Button showOnMap) {
    this.rootView = rootView;
    this.add = add;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.showOnMap = showOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartogramRangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartogramRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional attach happens through addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cartogram_ranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartogramRangesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup the same exit, with id left at the resource that
    // was tried last. If everything but R.id.show_on_map is present, four lookups succeed and the
    // message names show_on_map.
    missingId: {
      id = R.id.add;
      Button add = rootView.findViewById(id);
      if (add == null) {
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

      id = R.id.show_on_map;
      // The assignment casts to Button, so a view with this id of another type throws
      // ClassCastException.
      Button showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // type appears here rather than as a missing view.
      return new FragmentCartogramRangesBinding((LinearLayout) rootView, add, errorMessage, list,
          loadingProgress, showOnMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
