/*
 * Binds the object-statistic list layout, whose root is a RelativeLayout with an error message
 * TextView, a footer and a RecyclerView. bind finds the views by ID in order, and the footer view
 * is wrapped in its own nested ObjectStatisticFooterBinding rather than stored as a plain View.
 * The first missing ID ends the lookups and is reported in the thrown exception.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentObjectViewStatisticListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Nested binding for the footer; its own child views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final ObjectStatisticFooterBinding footer;

  @NonNull
  public final RecyclerView list;

  private FragmentObjectViewStatisticListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull ObjectStatisticFooterBinding footer,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.footer = footer;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewStatisticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewStatisticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout params, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_view_statistic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewStatisticListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // Lookups go error_message, footer, list, and the first one missing is the one reported.
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      // Fetched as a plain View here so it can be handed to the nested binding's bind below.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The nested binding is built from the found footer view before list is looked up, so that
      // call runs even when list turns out to be missing.
      ObjectStatisticFooterBinding binding_footer = ObjectStatisticFooterBinding.bind(footer);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new FragmentObjectViewStatisticListBinding((RelativeLayout) rootView, errorMessage,
          binding_footer, list);
    }
    // The message names the missing view by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
