/*
 * View binding for the chart_marker layout: a LinearLayout root holding a slice label and a slice
 * value text view. inflate creates the layout, optionally adds it to a parent, and calls bind.
 * bind finds both text views and throws a NullPointerException naming the first id that is
 * missing.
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

public final class ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sliceLabel;

  @NonNull
  public final TextView sliceValue;

  private ChartMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView sliceLabel,
      @NonNull TextView sliceValue) {
    this.rootView = rootView;
    this.sliceLabel = sliceLabel;
    this.sliceValue = sliceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the binding always wraps the
    // marker layout itself.
    View root = inflater.inflate(R.layout.chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is checked first. If both views are missing, the message names sliceLabel.
      id = R.id.sliceLabel;
      TextView sliceLabel = rootView.findViewById(id);
      if (sliceLabel == null) {
        break missingId;
      }

      id = R.id.sliceValue;
      TextView sliceValue = rootView.findViewById(id);
      if (sliceValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChartMarkerBinding((LinearLayout) rootView, sliceLabel, sliceValue);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
