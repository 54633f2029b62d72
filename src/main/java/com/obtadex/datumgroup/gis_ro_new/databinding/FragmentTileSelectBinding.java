/*
 * Binds the fragment_tile_select layout, whose root view is itself a RecyclerView. bind performs
 * no child lookups and exposes that same RecyclerView twice, as the root and as list. Either
 * inflate overload ends in bind.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentTileSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentTileSelectBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the RecyclerView is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. It is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tile_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTileSelectBinding bind(@NonNull View rootView) {
    // There is no ID lookup here, so a null argument is the only case reported as a
    // NullPointerException, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a RecyclerView, the cast throws ClassCastException. In that case no
    // missing-ID message is produced.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentTileSelectBinding((RecyclerView) rootView, list);
  }
}
