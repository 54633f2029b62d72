/*
 * Wraps the simple_spinner_item_white layout, whose root is itself a TextView, so getRoot and
 * text1 return the same view. inflate creates the view from the layout and then calls bind. bind
 * checks the argument for null and casts it, without any child lookup.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

/**
 * A view binding class for the views in R.layout.simple_spinner_item_white.
 */
public final class SimpleSpinnerItemWhiteBinding implements ViewBinding {
  /**
   * The view hierarchy root.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The text view bound by this class; it is also the root.
   */
  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemWhiteBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with the parent, so its layout parameters apply, and then adds the
    // view itself. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.simple_spinner_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at run time, so this explicit check is the only
    // guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemWhiteBinding((TextView) rootView, text1);
  }
}
