/*
 * Binds the fragment_statistic_object_list layout: a RelativeLayout root with an error TextView, a
 * RecyclerView list and a footer. The footer is wrapped as a nested
 * CardListFooterStatisticBinding. Either inflate overload hands the inflated root to bind. bind
 * checks error_message, then the footer (binding it at once), then list, and throws on the first
 * one not found. getRoot returns the RelativeLayout for use as the fragment view.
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

public final class FragmentStatisticObjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CardListFooterStatisticBinding footer;

  @NonNull
  public final RecyclerView list;

  private FragmentStatisticObjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull CardListFooterStatisticBinding footer,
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
  public static FragmentStatisticObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params here. The explicit addView below is what
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_statistic_object_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticObjectListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // id is set before each lookup so that, after any break, it still identifies the view that
    // could not be found.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      // Only presence is checked here. The footer's inner views are resolved by
      // CardListFooterStatisticBinding.bind on the next line, before list is looked up.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      CardListFooterStatisticBinding binding_footer = CardListFooterStatisticBinding.bind(footer);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The footer field holds the nested binding, giving callers typed access to the footer's
      // contents through it.
      return new FragmentStatisticObjectListBinding((RelativeLayout) rootView, errorMessage,
          binding_footer, list);
    }
    // Only the three checked IDs can reach this point, and the first missing one is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
