/*
 * Holds typed references to the views of the fragment_whats_here layout. inflate creates the
 * layout and hands its root to bind, which looks up each required view by id and throws on the
 * first one absent. header and toolbarWrapper are optional and stay null when missing, and a
 * present header is wrapped through CardHeaderBinding.bind. The inflated root is kept in root,
 * apart from rootView, which is a LinearLayout found inside it by id.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentWhatsHereBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView busStopsButton;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView errorMessage;

  /**
   * Null when the layout has no header view; otherwise a binding over that view.
   */
  @Nullable
  public final CardHeaderBinding header;

  @NonNull
  public final ImageView layersButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView municCent;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout objectBar;

  @NonNull
  public final RelativeLayout objectContent;

  @NonNull
  public final TextView population;

  @NonNull
  public final TextView radius;

  /**
   * A LinearLayout found by id root_view, not the layout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Stays null when bind finds no toolbar_wrapper view.
   */
  @Nullable
  public final CardView toolbarWrapper;

  private FragmentWhatsHereBinding(@NonNull View root, @NonNull TextView address,
      @NonNull TextView area, @NonNull ImageView busStopsButton, @NonNull TextView district,
      @NonNull TextView errorMessage, @Nullable CardHeaderBinding header,
      @NonNull ImageView layersButton, @NonNull ProgressBar loadingProgress,
      @NonNull TextView municCent, @NonNull TextView name, @NonNull RelativeLayout objectBar,
      @NonNull RelativeLayout objectContent, @NonNull TextView population,
      @NonNull TextView radius, @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout toolbar, @Nullable CardView toolbarWrapper) {
    this.root = root;
    this.address = address;
    this.area = area;
    this.busStopsButton = busStopsButton;
    this.district = district;
    this.errorMessage = errorMessage;
    this.header = header;
    this.layersButton = layersButton;
    this.loadingProgress = loadingProgress;
    this.municCent = municCent;
    this.name = name;
    this.objectBar = objectBar;
    this.objectContent = objectContent;
    this.population = population;
    this.radius = radius;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWhatsHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_whats_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsHereBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break reports that view's resource name.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.bus_stops_button;
      ImageView busStopsButton = rootView.findViewById(id);
      if (busStopsButton == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = rootView.findViewById(id);
      if (district == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      // A missing header does not break out; id is reassigned by the next lookup, so the header id
      // never shows up in an error.
      id = R.id.header;
      CardHeaderBinding header;
      View header_ = rootView.findViewById(id);
      if (header_ == null) {
        header = null;
      } else {
        header = CardHeaderBinding.bind(header_);
      }

      id = R.id.layers_button;
      ImageView layersButton = rootView.findViewById(id);
      if (layersButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.munic_cent;
      TextView municCent = rootView.findViewById(id);
      if (municCent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.object_bar;
      RelativeLayout objectBar = rootView.findViewById(id);
      if (objectBar == null) {
        break missingId;
      }

      id = R.id.object_content;
      RelativeLayout objectContent = rootView.findViewById(id);
      if (objectContent == null) {
        break missingId;
      }

      id = R.id.population;
      TextView population = rootView.findViewById(id);
      if (population == null) {
        break missingId;
      }

      id = R.id.radius;
      TextView radius = rootView.findViewById(id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView_ because the parameter already uses rootView.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // optional: not present in every layout variant
      CardView toolbarWrapper = rootView.findViewById(R.id.toolbar_wrapper);

      // The parameter becomes root for getRoot, and rootView_ fills the rootView field.
      return new FragmentWhatsHereBinding(rootView, address, area, busStopsButton, district,
          errorMessage, header, layersButton, loadingProgress, municCent, name, objectBar,
          objectContent, population, radius, rootView_, toolbar, toolbarWrapper);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
