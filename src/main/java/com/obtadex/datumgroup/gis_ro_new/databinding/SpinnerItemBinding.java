/*
 * Wraps spinner_item, a LinearLayout root that holds a TextView with id text1. inflate builds the
 * layout and hands the root to bind. bind finds text1 below the root and returns a holder for both
 * views. If text1 is missing, bind throws NullPointerException naming the id's resource.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

/**
 * A view binding class for the views in R.layout.spinner_item.
 */
public final class SpinnerItemBinding implements ViewBinding {
  /**
   * The view hierarchy root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the several views bound by this class.
   */
  @NonNull
  public final TextView text1;

  private SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.text1;
      // findViewById searches the root and its whole subtree.
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other type throws ClassCastException.
      return new SpinnerItemBinding((LinearLayout) rootView, text1);
    }
    // Reached only after the break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
