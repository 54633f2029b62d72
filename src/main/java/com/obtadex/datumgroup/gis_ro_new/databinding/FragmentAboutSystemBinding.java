/*
 * Binds the fragment_about_system layout, whose root is a ScrollView, and exposes the TextView
 * with id applicationVersion. inflate creates the view without attaching it, attaches it on
 * request and calls bind. bind returns a binding only if that one view is found and throws
 * otherwise.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentAboutSystemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView applicationVersion;

  private FragmentAboutSystemBinding(@NonNull ScrollView rootView,
      @NonNull TextView applicationVersion) {
    this.rootView = rootView;
    this.applicationVersion = applicationVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind casts
    // below.
    View root = inflater.inflate(R.layout.fragment_about_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutSystemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.applicationVersion;
      TextView applicationVersion = rootView.findViewById(id);
      if (applicationVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView.
      return new FragmentAboutSystemBinding((ScrollView) rootView, applicationVersion);
    }
    // applicationVersion is the only lookup here, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
