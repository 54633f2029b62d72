/*
 * Gives typed access to the fragment_agreement layout: its root RelativeLayout and the views with
 * ids accept, agreement, coatOfArms, email, emailContainer and loading_progress. Both inflate
 * overloads end in the three-argument one, which inflates the layout detached, attaches it to
 * parent when asked and hands the root to bind. bind looks up the six views in that order and
 * builds the binding only when all are present. Each public field of a returned instance therefore
 * refers to a child found under the root.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView coatOfArms;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  private FragmentAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView accept,
      @NonNull TextView agreement, @NonNull ImageView coatOfArms, @NonNull EditText email,
      @NonNull LinearLayout emailContainer, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.accept = accept;
    this.agreement = agreement;
    this.coatOfArms = coatOfArms;
    this.email = email;
    this.emailContainer = emailContainer;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, which bind expects; parent
    // still provides layout params when present.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.coatOfArms;
      ImageView coatOfArms = rootView.findViewById(id);
      if (coatOfArms == null) {
        break missingId;
      }

      id = R.id.email;
      // The EditText type comes from the variable, so a view with this id of another type throws
      // ClassCastException on assignment.
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      LinearLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentAgreementBinding((RelativeLayout) rootView, accept, agreement, coatOfArms,
          email, emailContainer, loadingProgress);
    }
    // id names the lookup that failed: if email is missing, emailContainer and loading_progress
    // are never looked up and the message carries email's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
