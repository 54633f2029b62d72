/*
 * Binds the cartogram legend layout: a FrameLayout root with left, list and right image buttons, a
 * RecyclerView named rvLegend and a save cartogram image button. Inflating through either overload
 * leads to bind, which finds the five children in field order and fails on the first one absent. A
 * returned binding therefore has every field non-null, and getRoot gives the FrameLayout itself.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentCartogramLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton left;

  /**
   * Unlike the list fields of the neighbouring bindings, list here is an ImageButton, not a
   * RecyclerView; the RecyclerView in this layout is rvLegend.
   */
  @NonNull
  public final ImageButton list;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final ImageButton saveCartogram;

  private FragmentCartogramLegendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton left, @NonNull ImageButton list, @NonNull ImageButton right,
      @NonNull RecyclerView rvLegend, @NonNull ImageButton saveCartogram) {
    this.rootView = rootView;
    this.left = left;
    this.list = list;
    this.right = right;
    this.rvLegend = rvLegend;
    this.saveCartogram = saveCartogram;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartogramLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartogramLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so true with
    // a null parent reaches parent.addView on null.
    View root = inflater.inflate(R.layout.fragment_cartogram_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartogramLegendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the error lines with id still set to the resource just
    // tried. If left and list exist but right does not, id ends at R.id.right and rvLegend and
    // saveCartogram are never looked up.
    missingId: {
      id = R.id.left;
      ImageButton left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.list;
      // The lookup assigns to ImageButton, so the view with this id must be an ImageButton or the
      // assignment throws ClassCastException.
      ImageButton list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.right;
      ImageButton right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rvLegend;
      RecyclerView rvLegend = rootView.findViewById(id);
      if (rvLegend == null) {
        break missingId;
      }

      id = R.id.save_cartogram;
      ImageButton saveCartogram = rootView.findViewById(id);
      if (saveCartogram == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so only a layout with all five children reaches it.
      return new FragmentCartogramLegendBinding((FrameLayout) rootView, left, list, right, rvLegend,
          saveCartogram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
