/*
 * View binding for the legend_footer layout: a RelativeLayout root with one Button. inflate passes
 * through to bind, which requires the button to be present.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class LegendFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearAll;

  private LegendFooterBinding(@NonNull RelativeLayout rootView, @NonNull Button clearAll) {
    this.rootView = rootView;
    this.clearAll = clearAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so passing attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.legend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendFooterBinding bind(@NonNull View rootView) {
    int id;
    // If clearAll is not found, control leaves the block. The resource name of that id is then
    // looked up for the exception message.
    missingId: {
      id = R.id.clearAll;
      Button clearAll = rootView.findViewById(id);
      if (clearAll == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new LegendFooterBinding((RelativeLayout) rootView, clearAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
