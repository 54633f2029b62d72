/*
 * Binds the QR scanner layout, a RelativeLayout root with one SurfaceView found by ID. The
 * toolbarWrapper field is the root itself rather than a searched child. bind throws with the
 * resource name of the scanner ID if that view is absent.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentQrScannerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, the same object as toolbarWrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView scanner;

  /**
   * Refers to the root view; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout toolbarWrapper;

  private FragmentQrScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView scanner, @NonNull RelativeLayout toolbarWrapper) {
    this.rootView = rootView;
    this.scanner = scanner;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView does so and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // The only lookup by ID; a view under this ID that is not a SurfaceView throws
      // ClassCastException on assignment.
      id = R.id.scanner;
      SurfaceView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it cannot trigger the missing-view error; a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout toolbarWrapper = (RelativeLayout) rootView;

      return new FragmentQrScannerBinding((RelativeLayout) rootView, scanner, toolbarWrapper);
    }
    // Reached only when the scanner lookup fails, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
