/*
 * Binds the fragment_search_list layout, a RelativeLayout holding an error TextView, a
 * RecyclerView list and a footer. The footer is exposed as a nested CardListFooterBinding rather
 * than a plain view. Inflation flows into bind, which checks each required child by ID and stops
 * at the first missing one. The footer view is handed on to CardListFooterBinding.bind before the
 * list is looked up.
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

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CardListFooterBinding footer;

  @NonNull
  public final RecyclerView list;

  private FragmentSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull CardListFooterBinding footer,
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
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to parent happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Order is error_message, footer, list. Because the footer is bound as soon as it is found,
    // anything that goes wrong inside the footer's own binding happens before list is checked.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is only checked for presence at this level. Its inner views are resolved by
      // CardListFooterBinding.bind on the next step.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      CardListFooterBinding binding_footer = CardListFooterBinding.bind(footer);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The footer field stores the nested binding object, not the raw footer view.
      return new FragmentSearchListBinding((RelativeLayout) rootView, errorMessage,
          binding_footer, list);
    }
    // Reached only via a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
