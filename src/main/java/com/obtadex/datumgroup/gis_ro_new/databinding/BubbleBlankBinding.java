/*
 * Binds the bubble_blank layout, a CardView whose children are not referenced, so only the root is
 * exposed. bind does no ID lookups; it rejects a null root and casts it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleBlankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private BubbleBlankBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bubble_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleBlankBinding bind(@NonNull View rootView) {
    // With no child view to look up, this is the only check; the exception message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new BubbleBlankBinding((CardView) rootView);
  }
}
