/*
 * Binds the print-preview layout, whose root is a CardView. bind finds fourteen child views by ID
 * in a fixed order, among them four LinearLayouts (info, map, relation, stats) each with a
 * matching CheckBox field, a MyMapView, two Buttons and a ProgressBar. The toolbarWrapper field is
 * not searched for; it is the root itself cast to CardView. The first missing ID stops the lookups
 * and is named in the thrown exception, and on success all views go to the private constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;

public final class FragmentPrintPreviewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView, the same object stored in toolbarWrapper.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final CheckBox infoCheck;

  /**
   * Here R.id.map is a LinearLayout; the MyMapView lives in mapView under R.id.map_view, unlike
   * the OSM binding where R.id.map is the map view itself.
   */
  @NonNull
  public final LinearLayout map;

  @NonNull
  public final RelativeLayout mapBlock;

  @NonNull
  public final CheckBox mapCheck;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final Button print;

  @NonNull
  public final LinearLayout printPreview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout relation;

  @NonNull
  public final CheckBox relationCheck;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final CheckBox statsCheck;

  /**
   * Holds the root view, so toolbarWrapper and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView toolbarWrapper;

  private FragmentPrintPreviewBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull LinearLayout info, @NonNull CheckBox infoCheck, @NonNull LinearLayout map,
      @NonNull RelativeLayout mapBlock, @NonNull CheckBox mapCheck, @NonNull MyMapView mapView,
      @NonNull Button print, @NonNull LinearLayout printPreview, @NonNull ProgressBar progress,
      @NonNull LinearLayout relation, @NonNull CheckBox relationCheck, @NonNull LinearLayout stats,
      @NonNull CheckBox statsCheck, @NonNull CardView toolbarWrapper) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.info = info;
    this.infoCheck = infoCheck;
    this.map = map;
    this.mapBlock = mapBlock;
    this.mapCheck = mapCheck;
    this.mapView = mapView;
    this.print = print;
    this.printPreview = printPreview;
    this.progress = progress;
    this.relation = relation;
    this.relationCheck = relationCheck;
    this.stats = stats;
    this.statsCheck = statsCheck;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches, and the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintPreviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // Fourteen lookups follow in this order; the first null leaves the block with id still
      // naming that view.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_check;
      CheckBox infoCheck = rootView.findViewById(id);
      if (infoCheck == null) {
        break missingId;
      }

      id = R.id.map;
      // Typed as LinearLayout, so a view of another class under R.id.map throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_block;
      RelativeLayout mapBlock = rootView.findViewById(id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.map_check;
      CheckBox mapCheck = rootView.findViewById(id);
      if (mapCheck == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map view is looked up under R.id.map_view, a separate ID from the LinearLayout under
      // R.id.map.
      MyMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.print;
      Button print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.print_preview;
      LinearLayout printPreview = rootView.findViewById(id);
      if (printPreview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relation;
      LinearLayout relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.relation_check;
      CheckBox relationCheck = rootView.findViewById(id);
      if (relationCheck == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = rootView.findViewById(id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_check;
      CheckBox statsCheck = rootView.findViewById(id);
      if (statsCheck == null) {
        break missingId;
      }

      // The root is reused as toolbarWrapper instead of being found by ID, so no missing-view
      // check covers it; a non-CardView root throws ClassCastException here.
      CardView toolbarWrapper = (CardView) rootView;

      // The root is cast a second time for rootView; both casts yield the same object.
      return new FragmentPrintPreviewBinding((CardView) rootView, cancel, info, infoCheck, map,
          mapBlock, mapCheck, mapView, print, printPreview, progress, relation, relationCheck,
          stats, statsCheck, toolbarWrapper);
    }
    // Builds the message from the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
