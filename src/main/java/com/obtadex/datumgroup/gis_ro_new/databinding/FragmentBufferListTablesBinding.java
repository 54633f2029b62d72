/*
 * Gives typed access to the fragment_buffer_list_tables layout: the root RelativeLayout and the
 * views with ids divider, error_message, list, loading_progress and print. The inflate overloads
 * create the view detached, attach it to parent on request and pass the root to bind. bind
 * resolves the five views in that fixed order and constructs the binding only when every one is
 * found, so no field of a returned instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentBufferListTablesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView print;

  private FragmentBufferListTablesBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView print) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.print = print;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBufferListTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBufferListTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent; parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_buffer_list_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBufferListTablesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view with this id passes the lookup, whatever its
      // class.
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

      id = R.id.print;
      // Unlike divider, this lookup requires an ImageView; a view with this id of another type
      // throws ClassCastException on assignment.
      ImageView print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentBufferListTablesBinding((RelativeLayout) rootView, divider, errorMessage,
          list, loadingProgress, print);
    }
    // id still holds the failed lookup: if list is missing, loading_progress and print are never
    // checked and the message carries list's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
