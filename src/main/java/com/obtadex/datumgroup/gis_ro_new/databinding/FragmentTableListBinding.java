/*
 * Binds the fragment_table_list layout, whose root is a CardView containing an error TextView, a
 * full_size TextView and a RecyclerView list. bind returns the root itself as toolbarWrapper, so
 * that field and getRoot refer to the same CardView. The three children are looked up by ID in
 * order, and a missing one aborts with an exception naming it. Both inflate overloads feed the
 * inflated tree into bind.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentTableListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView fullSize;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView toolbarWrapper;

  private FragmentTableListBinding(@NonNull CardView rootView, @NonNull TextView errorMessage,
      @NonNull TextView fullSize, @NonNull RecyclerView list, @NonNull CardView toolbarWrapper) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.fullSize = fullSize;
    this.list = list;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view tree is returned detached and carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_table_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Order is error_message, full_size, list, and the first null ends the search. Example: if
    // full_size and list are both absent, the message names full_size.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.full_size;
      TextView fullSize = rootView.findViewById(id);
      if (fullSize == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // toolbarWrapper is not looked up, so it can never be the reported missing view. A
      // non-CardView root throws ClassCastException here instead.
      CardView toolbarWrapper = (CardView) rootView;

      // The same CardView instance is passed twice, once as the root and once as toolbarWrapper.
      return new FragmentTableListBinding((CardView) rootView, errorMessage, fullSize, list,
          toolbarWrapper);
    }
    // id still holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
