/*
 * Binds the object-states layout, a LinearLayout root with a divider view and a RecyclerView.
 * inflate creates the tree and calls bind, which finds both children by ID in order, fails on the
 * first one missing, and passes them to the private constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentObjectViewStatesBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  private FragmentObjectViewStatesBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout params, and addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_view_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewStatesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // divider is looked up first, so if both views are missing the error names divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new FragmentObjectViewStatesBinding((LinearLayout) rootView, divider, list);
    }
    // Turns the ID of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
