/*
 * Plain view binding for fragment_user_layer_list, with no variables and no rebinding. inflate
 * always inflates without attaching and adds the root to the parent itself when asked. bind then
 * looks up five required children by id and throws with the missing view's resource name if any
 * lookup fails. bind casts the root, so it must be a RelativeLayout.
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

public final class FragmentUserLayerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addUserLayer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Reached only through bind, after every view has been found.
   */
  private FragmentUserLayerListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addUserLayer, @NonNull View divider, @NonNull TextView errorMessage,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.addUserLayer = addUserLayer;
    this.divider = divider;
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
  public static FragmentUserLayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps the return value the layout root; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_user_layer_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLayerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that it names the view that failed on a break. For
      // example, if list is absent, id holds R.id.list.
      id = R.id.add_user_layer;
      TextView addUserLayer = rootView.findViewById(id);
      if (addUserLayer == null) {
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

      // This cast throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentUserLayerListBinding((RelativeLayout) rootView, addUserLayer, divider,
          errorMessage, list, loadingProgress);
    }
    // getResourceName gives the full name, such as one ending in :id/list, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
