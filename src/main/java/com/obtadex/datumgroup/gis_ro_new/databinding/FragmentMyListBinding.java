/*
 * Binds the fragment_my_list layout: inflate creates the tree under a RelativeLayout root, and
 * bind collects the error text, the footer and the RecyclerView list. The footer is not kept as a
 * raw view but is wrapped in its own CardListFooterBinding, so its children are reached through
 * that nested binding. The first absent id stops binding with a NullPointerException that names
 * it.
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

public final class FragmentMyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CardListFooterBinding footer;

  @NonNull
  public final RecyclerView list;

  private FragmentMyListBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorMessage,
      @NonNull CardListFooterBinding footer, @NonNull RecyclerView list) {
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
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because attaching inside inflate would
    // return the parent instead of the root. A true attachToParent then requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is handed to CardListFooterBinding.bind before the list is looked up, so
      // that call runs even if the list turns out to be absent.
      CardListFooterBinding binding_footer = CardListFooterBinding.bind(footer);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentMyListBinding((RelativeLayout) rootView, errorMessage, binding_footer,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
