/*
 * View binding for the info_window_transport layout, holding its LinearLayout root and one
 * TextView. Both inflate overloads lead into bind. bind looks the text view up by id and throws a
 * NullPointerException naming the missing resource if the view is absent.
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

public final class InfoWindowTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registrationNumberTextView;

  private InfoWindowTransportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView registrationNumberTextView) {
    this.rootView = rootView;
    this.registrationNumberTextView = registrationNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterward, so the parent's layout
    // params still apply. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.info_window_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowTransportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.registration_number_textView;
      TextView registrationNumberTextView = rootView.findViewById(id);
      if (registrationNumberTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException.
      return new InfoWindowTransportBinding((LinearLayout) rootView, registrationNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
