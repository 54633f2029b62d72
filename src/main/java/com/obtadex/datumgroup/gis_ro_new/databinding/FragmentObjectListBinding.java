/*
 * Gives typed access to the object list card: an error text, a nested footer binding and a
 * RecyclerView inside a CardView root. bind checks each child by id in turn and throws a
 * NullPointerException naming the first absent one. The footer is bound through
 * CardListFooterBinding, so its own required children are checked as well.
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

/**
 * Fields are set once through bind and never reassigned.
 */
public final class FragmentObjectListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CardListFooterBinding footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView toolbarWrapper;

  private FragmentObjectListBinding(@NonNull CardView rootView, @NonNull TextView errorMessage,
      @NonNull CardListFooterBinding footer, @NonNull RecyclerView list,
      @NonNull CardView toolbarWrapper) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.footer = footer;
    this.list = list;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_object_list, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is found as a plain View and then wrapped in its own binding, so a footer
      // lacking its own children fails inside CardListFooterBinding.bind.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      CardListFooterBinding binding_footer = CardListFooterBinding.bind(footer);

      id = R.id.list;
      // The list lookup runs after the footer binding, so an absent footer child is reported
      // before an absent list.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root card itself serves as the toolbar wrapper
      CardView toolbarWrapper = (CardView) rootView;

      // toolbarWrapper and the root are the same CardView object, so changes made through either
      // field affect the same view.
      return new FragmentObjectListBinding((CardView) rootView, errorMessage, binding_footer, list,
          toolbarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
