/*
 * View binding for the card_list_footer layout, giving typed access to two size text views, a
 * divider and a loading progress bar under a RelativeLayout root. inflate inflates the layout,
 * adds it to the parent only when asked, and passes it to bind. bind finds each child by id and
 * throws as soon as one of them is absent.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class CardListFooterBinding implements ViewBinding {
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

  private CardListFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentSize,
      @NonNull View divider, @NonNull TextView fullSize, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.currentSize = currentSize;
    this.divider = divider;
    this.fullSize = fullSize;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added separately, so the returned root is the footer
    // itself rather than the parent. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.card_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // id of the missing view.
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

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws a
      // ClassCastException.
      return new CardListFooterBinding((RelativeLayout) rootView, currentSize, divider, fullSize,
          loadingProgress);
    }
    // getResourceName turns the failing id into its resource name for the message. For example, a
    // missing divider reports the name of the divider id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
