/*
 * Plain view binding for fragment_user_layer_view, with no variables and no rebinding. inflate
 * always inflates without attaching and adds the root to the parent when asked. bind then finds
 * eight required children by id, including a ClickableWrapContentViewPager and the show_on_map
 * image, in a fixed order. The first child that is not found stops the search, and bind throws
 * NullPointerException naming that view's resource. The root must be a RelativeLayout.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager;

public final class FragmentUserLayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView showOnMap;

  @NonNull
  public final ClickableWrapContentViewPager viewpagerUserLayer;

  /**
   * Private, so bind is the only way to get an instance with all eight views present.
   */
  private FragmentUserLayerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView date, @NonNull TextView description, @NonNull View divider,
      @NonNull TextView errorMessage, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView showOnMap, @NonNull ClickableWrapContentViewPager viewpagerUserLayer) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.loadingProgress = loadingProgress;
    this.showOnMap = showOnMap;
    this.viewpagerUserLayer = viewpagerUserLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentUserLayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached and container layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is always the layout root, then attaches only on request.
    View root = inflater.inflate(R.layout.fragment_user_layer_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records id before the lookup, so after a break id identifies the first missing
      // view. For example, if author is found but date is not, id is R.id.date.
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      ImageView showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.viewpager_user_layer;
      // findViewById's generic result is cast at this assignment, so a view of another class with
      // this id causes ClassCastException, not a null result.
      ClickableWrapContentViewPager viewpagerUserLayer = rootView.findViewById(id);
      if (viewpagerUserLayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a RelativeLayout.
      return new FragmentUserLayerViewBinding((RelativeLayout) rootView, author, date, description,
          divider, errorMessage, loadingProgress, showOnMap, viewpagerUserLayer);
    }
    // Converts the failing id to its resource name so that the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
