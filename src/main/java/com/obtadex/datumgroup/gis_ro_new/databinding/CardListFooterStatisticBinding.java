/*
 * View binding for the card_list_footer_statistic layout. It has the same size text views, divider
 * and loading bar as the plain footer, plus two RelativeLayouts, two image buttons and two more
 * progress bars. inflate inflates the layout unattached, adds it to parent only when asked, and
 * then calls bind. bind resolves all ten child views in a fixed order and stops at the first
 * missing one, so the error names only that view even when several are absent.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class CardListFooterStatisticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentSize;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fullSize;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout pdfLayout;

  @NonNull
  public final ImageButton savePdf;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final ImageButton showOnMap;

  @NonNull
  public final RelativeLayout showOnMapLayout;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * rootView stays private and is reachable through getRoot.
   */
  private CardListFooterStatisticBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentSize, @NonNull View divider, @NonNull TextView fullSize,
      @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout pdfLayout,
      @NonNull ImageButton savePdf, @NonNull ProgressBar saveProgress,
      @NonNull ImageButton showOnMap, @NonNull RelativeLayout showOnMapLayout,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.currentSize = currentSize;
    this.divider = divider;
    this.fullSize = fullSize;
    this.loadingProgress = loadingProgress;
    this.pdfLayout = pdfLayout;
    this.savePdf = savePdf;
    this.saveProgress = saveProgress;
    this.showOnMap = showOnMap;
    this.showOnMapLayout = showOnMapLayout;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListFooterStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListFooterStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and then calling addView makes root the footer itself. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.card_list_footer_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListFooterStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still set to that view's id, and
    // the code after the block builds the error from it.
    missingId: {
      id = R.id.current_size;
      TextView currentSize = rootView.findViewById(id);
      if (currentSize == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_size;
      TextView fullSize = rootView.findViewById(id);
      if (fullSize == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The first four lookups use the same ids as card_list_footer. From here on the ids are
      // specific to this layout.
      id = R.id.pdf_layout;
      RelativeLayout pdfLayout = rootView.findViewById(id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.save_pdf;
      ImageButton savePdf = rootView.findViewById(id);
      if (savePdf == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = rootView.findViewById(id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      ImageButton showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.show_on_map_layout;
      RelativeLayout showOnMapLayout = rootView.findViewById(id);
      if (showOnMapLayout == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = rootView.findViewById(id);
      if (showProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException.
      return new CardListFooterStatisticBinding((RelativeLayout) rootView, currentSize, divider,
          fullSize, loadingProgress, pdfLayout, savePdf, saveProgress, showOnMap, showOnMapLayout,
          showProgress);
    }
    // For example, if save_progress is missing, the message carries the resource name of
    // save_progress, and any later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
