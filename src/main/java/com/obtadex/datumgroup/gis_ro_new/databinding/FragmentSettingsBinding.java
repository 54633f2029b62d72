/*
 * Binds the fragment_settings layout, whose root is a CardView holding a RecyclerView list. bind
 * exposes the root a second time as toolbarWrapper, so getRoot and toolbarWrapper are the same
 * object. list is the only child found by lookup, so it is the only view whose absence can raise
 * the missing-view exception.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView toolbarWrapper;

  private FragmentSettingsBinding(@NonNull CardView rootView, @NonNull RecyclerView list,
      @NonNull CardView toolbarWrapper) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. Attachment is done below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A list with this ID anywhere under the
      // root satisfies the check.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is used. The cast throws ClassCastException if
      // the root is not a CardView, before the missing-ID path is ever reached.
      CardView toolbarWrapper = (CardView) rootView;

      return new FragmentSettingsBinding((CardView) rootView, list, toolbarWrapper);
    }
    // Only R.id.list can be in id at this point, since it is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
