/*
 * Binds the cartogram tables layout: a RelativeLayout root with a divider, an error message, a
 * RecyclerView list, a loading progress bar and a switch for the table type. Either inflate
 * overload inflates the layout and hands it to bind, which checks the five children in field
 * order. A binding is returned only when every child exists, so its fields are never null;
 * otherwise the first missing id is named in the exception.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentCartogramTablesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the divider id satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * An android.widget.Switch, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final Switch tableTypeSwitch;

  private FragmentCartogramTablesBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView errorMessage, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingProgress, @NonNull Switch tableTypeSwitch) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loadingProgress = loadingProgress;
    this.tableTypeSwitch = tableTypeSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartogramTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartogramTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cartogram_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartogramTablesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. With only the switch missing, four lookups pass
    // and id stays at R.id.tableTypeSwitch for the message below.
    missingId: {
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

      id = R.id.tableTypeSwitch;
      Switch tableTypeSwitch = rootView.findViewById(id);
      if (tableTypeSwitch == null) {
        break missingId;
      }

      // All five children exist by this point; the RelativeLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new FragmentCartogramTablesBinding((RelativeLayout) rootView, divider, errorMessage,
          list, loadingProgress, tableTypeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
