/*
 * Holds the ten views of the object_statistic_footer layout under a RelativeLayout root: the size
 * text views, the divider, the print and show-on-map buttons with their layouts, and the progress
 * bars. All of them are looked up by id in bind. The inflate overloads funnel into bind, so a
 * footer built by inflation and one bound to an existing view are checked the same way. Every
 * field is required, and if any id is absent, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class ObjectStatisticFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentSize;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fullSize;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageButton print;

  @NonNull
  public final RelativeLayout printLayout;

  @NonNull
  public final ImageButton showOnMap;

  @NonNull
  public final RelativeLayout showOnMapLayout;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final ProgressBar showProgressPrint;

  /**
   * Only bind calls this constructor, and only after each view has been found non-null.
   */
  private ObjectStatisticFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentSize, @NonNull View divider, @NonNull TextView fullSize,
      @NonNull ProgressBar loadingProgress, @NonNull ImageButton print,
      @NonNull RelativeLayout printLayout, @NonNull ImageButton showOnMap,
      @NonNull RelativeLayout showOnMapLayout, @NonNull ProgressBar showProgress,
      @NonNull ProgressBar showProgressPrint) {
    this.rootView = rootView;
    this.currentSize = currentSize;
    this.divider = divider;
    this.fullSize = fullSize;
    this.loadingProgress = loadingProgress;
    this.print = print;
    this.printLayout = printLayout;
    this.showOnMap = showOnMap;
    this.showOnMapLayout = showOnMapLayout;
    this.showProgress = showProgress;
    this.showProgressPrint = showProgressPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectStatisticFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer's root gets no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectStatisticFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it, while false keeps inflate
    // returning the footer root. The root is then added only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.object_statistic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectStatisticFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. id is updated before each one,
    // so the exception names the first missing view. Example: if current_size is found but divider
    // is not, id is still R.id.divider when the block is left, and the message ends with its
    // resource name.
    missingId: {
      id = R.id.current_size;
      TextView currentSize = rootView.findViewById(id);
      if (currentSize == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_size;
      TextView fullSize = rootView.findViewById(id);
      if (fullSize == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.print;
      ImageButton print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.print_layout;
      RelativeLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      ImageButton showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.show_on_map_layout;
      RelativeLayout showOnMapLayout = rootView.findViewById(id);
      if (showOnMapLayout == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = rootView.findViewById(id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.show_progress_print;
      ProgressBar showProgressPrint = rootView.findViewById(id);
      if (showProgressPrint == null) {
        break missingId;
      }

      return new ObjectStatisticFooterBinding((RelativeLayout) rootView, currentSize, divider,
          fullSize, loadingProgress, print, printLayout, showOnMap, showOnMapLayout, showProgress,
          showProgressPrint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
