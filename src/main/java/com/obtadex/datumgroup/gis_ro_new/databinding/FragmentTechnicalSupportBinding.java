/*
 * Binds the fragment_technical_support layout, a ConstraintLayout root with a close ImageView, a
 * sendLetter Button, a technicalSupportInfo TextView and an image view. The first three are
 * required. The image view is looked up but may be absent, so the ivTechnicalSupport field is
 * nullable. Inflation goes through bind, which throws if any required view is missing and
 * otherwise builds the holder. Callers get the root via getRoot and must null-check
 * ivTechnicalSupport before using it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentTechnicalSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @Nullable
  public final AppCompatImageView ivTechnicalSupport;

  @NonNull
  public final Button sendLetter;

  @NonNull
  public final TextView technicalSupportInfo;

  private FragmentTechnicalSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @Nullable AppCompatImageView ivTechnicalSupport,
      @NonNull Button sendLetter, @NonNull TextView technicalSupportInfo) {
    // The nullable field is stored as given, so a null from bind is kept as null.
    this.rootView = rootView;
    this.close = close;
    this.ivTechnicalSupport = ivTechnicalSupport;
    this.sendLetter = sendLetter;
    this.technicalSupportInfo = technicalSupportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done below, on request.
    View root = inflater.inflate(R.layout.fragment_technical_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // id is reassigned only before required lookups. The optional image lookup never changes it,
    // so that view can never be the one named in the exception.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      AppCompatImageView ivTechnicalSupport = rootView.findViewById(R.id.ivTechnicalSupport);

      // If the optional view is missing, execution continues to this check normally.
      id = R.id.sendLetter;
      Button sendLetter = rootView.findViewById(id);
      if (sendLetter == null) {
        break missingId;
      }

      id = R.id.technicalSupportInfo;
      TextView technicalSupportInfo = rootView.findViewById(id);
      if (technicalSupportInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. ivTechnicalSupport is passed as
      // found, possibly null.
      return new FragmentTechnicalSupportBinding((ConstraintLayout) rootView, close,
          ivTechnicalSupport, sendLetter, technicalSupportInfo);
    }
    // Only close, sendLetter or technicalSupportInfo can be the missing ID reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
