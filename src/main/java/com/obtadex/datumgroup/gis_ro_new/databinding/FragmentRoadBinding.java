/*
 * Binds the road layout, a LinearLayout root with a RecyclerView and a TextView for the route
 * duration. inflate builds the tree and calls bind, which finds the two children by ID in order
 * and hands them to the private constructor, throwing with the first missing ID otherwise.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentRoadBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView routeDuration;

  private FragmentRoadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView routeDuration) {
    this.rootView = rootView;
    this.list = list;
    this.routeDuration = routeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // list is checked first, so when both views are missing the error names list.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The layout ID routeDuration keeps the same camel-case spelling as the field.
      id = R.id.routeDuration;
      TextView routeDuration = rootView.findViewById(id);
      if (routeDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentRoadBinding((LinearLayout) rootView, list, routeDuration);
    }
    // Resolves the failing ID to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
