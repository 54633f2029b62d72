/*
 * Wraps spinner_filter_item, a LinearLayout root that holds a TextView with id text3. inflate
 * builds the layout and passes the root to bind. bind looks up text3 below that root and returns a
 * holder for both views. If text3 is missing, bind throws NullPointerException with the id's
 * resource name.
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
 * A view binding class for the views in R.layout.spinner_filter_item.
 */
public final class SpinnerFilterItemBinding implements ViewBinding {
  /**
   * The view hierarchy root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the several views bound by this class.
   */
  @NonNull
  public final TextView text3;

  private SpinnerFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text3) {
    this.rootView = rootView;
    this.text3 = text3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.text3;
      // findViewById searches the root and all of its descendants.
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other type throws ClassCastException.
      return new SpinnerFilterItemBinding((LinearLayout) rootView, text3);
    }
    // Reached only through the break, so id holds the id that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
