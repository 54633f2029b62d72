/*
 * Gives typed access to the object card toolbar layout: a horizontal scroll row with six image
 * actions and a share button. The inflate methods create the layout and pass the root to bind.
 * bind looks up every required child by id and fails fast if any is absent, so every field of a
 * returned instance is non-null.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

/**
 * Instances come only from bind, which checks each child before calling the private constructor.
 */
public final class FragmentObjectCardToolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView areaOfResponsibility;

  @NonNull
  public final ImageView buildCartogram;

  @NonNull
  public final ImageView measureInfo;

  @NonNull
  public final ImageView print;

  @NonNull
  public final Button share;

  @NonNull
  public final ImageView showOnMap;

  @NonNull
  public final ImageView showRouteOnMap;

  private FragmentObjectCardToolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView areaOfResponsibility, @NonNull ImageView buildCartogram,
      @NonNull ImageView measureInfo, @NonNull ImageView print, @NonNull Button share,
      @NonNull ImageView showOnMap, @NonNull ImageView showRouteOnMap) {
    this.rootView = rootView;
    this.areaOfResponsibility = areaOfResponsibility;
    this.buildCartogram = buildCartogram;
    this.measureInfo = measureInfo;
    this.print = print;
    this.share = share;
    this.showOnMap = showOnMap;
    this.showRouteOnMap = showRouteOnMap;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectCardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectCardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching happens separately just below so bind still receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_object_card_toolbar, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectCardToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on the first null. id then still holds that
    // view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.areaOfResponsibility;
      ImageView areaOfResponsibility = rootView.findViewById(id);
      if (areaOfResponsibility == null) {
        break missingId;
      }

      id = R.id.buildCartogram;
      ImageView buildCartogram = rootView.findViewById(id);
      if (buildCartogram == null) {
        break missingId;
      }

      id = R.id.measureInfo;
      ImageView measureInfo = rootView.findViewById(id);
      if (measureInfo == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showOnMap;
      ImageView showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.showRouteOnMap;
      ImageView showRouteOnMap = rootView.findViewById(id);
      if (showRouteOnMap == null) {
        break missingId;
      }

      return new FragmentObjectCardToolbarBinding((HorizontalScrollView) rootView,
          areaOfResponsibility, buildCartogram, measureInfo, print, share, showOnMap,
          showRouteOnMap);
    }
    // getResourceName gives the full resource name of the absent id, making the exception point at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
