/*
 * Binds the OSM layout: a RelativeLayout root with a single MyMapView child. inflate builds the
 * tree and calls bind, which finds the map view by ID and fails with its resource name if it is
 * absent.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

public final class FragmentOsmBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyMapView map;

  private FragmentOsmBinding(@NonNull RelativeLayout rootView, @NonNull MyMapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOsmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_osm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOsmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // The only required child; any view with this ID that is not a MyMapView throws
      // ClassCastException on assignment.
      id = R.id.map;
      MyMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a RelativeLayout.
      return new FragmentOsmBinding((RelativeLayout) rootView, map);
    }
    // Reached only when the map lookup returned null, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
