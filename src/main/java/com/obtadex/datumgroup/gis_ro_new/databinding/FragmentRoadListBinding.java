/*
 * Holds typed references into the fragment_road_list layout: a RelativeLayout root with an error
 * TextView, a RecyclerView list, a loading ProgressBar and a CheckBox. Callers inflate through
 * either overload, both of which delegate to bind. bind resolves each child by ID in turn, so a
 * layout lacking any of the four fails immediately rather than leaving a null field. The resulting
 * object only stores what bind found, and getRoot exposes the top-level view.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentRoadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CheckBox roadCheckBox;

  private FragmentRoadListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull CheckBox roadCheckBox) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.roadCheckBox = roadCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment is controlled
    // separately below by attachToParent.
    View root = inflater.inflate(R.layout.fragment_road_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Checks go error_message, list, loading_progress, then road_check_box, and stop at the first
    // null. Only one missing view is ever reported: if both list and road_check_box are absent,
    // the message names list.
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

      id = R.id.road_check_box;
      CheckBox roadCheckBox = rootView.findViewById(id);
      if (roadCheckBox == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentRoadListBinding((RelativeLayout) rootView, errorMessage, list,
          loadingProgress, roadCheckBox);
    }
    // Runs only after a break, so id holds the ID whose lookup returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
