/*
 * Binds the start screen layout, a ConstraintLayout holding a title, an image, a message, a
 * progress bar, a retry button and a timer text. Callers inflate through either inflate overload
 * or pass an existing tree to bind. bind resolves each child by id and either returns a holder
 * with all of them or throws, naming the first one missing. The holder only keeps references, so
 * the view tree stays owned by whatever attached it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class StartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applicationTitle;

  @NonNull
  public final ImageView coatOfArms;

  @NonNull
  public final TextView startMessage;

  @NonNull
  public final ProgressBar startProgress;

  @NonNull
  public final Button startRetry;

  @NonNull
  public final TextView startTimer;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout startView;

  private StartViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applicationTitle,
      @NonNull ImageView coatOfArms, @NonNull TextView startMessage,
      @NonNull ProgressBar startProgress, @NonNull Button startRetry, @NonNull TextView startTimer,
      @NonNull ConstraintLayout startView) {
    this.rootView = rootView;
    this.applicationTitle = applicationTitle;
    this.coatOfArms = coatOfArms;
    this.startMessage = startMessage;
    this.startProgress = startProgress;
    this.startRetry = startRetry;
    this.startTimer = startTimer;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-derived layout params without adding the view; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this fixed order and id is updated before each lookup, so a break reports
    // the first absent view; for example, if start_message is missing, the exception names that
    // resource even when later views are absent too.
    missingId: {
      id = R.id.applicationTitle;
      TextView applicationTitle = rootView.findViewById(id);
      if (applicationTitle == null) {
        break missingId;
      }

      id = R.id.coatOfArms;
      ImageView coatOfArms = rootView.findViewById(id);
      if (coatOfArms == null) {
        break missingId;
      }

      id = R.id.start_message;
      TextView startMessage = rootView.findViewById(id);
      if (startMessage == null) {
        break missingId;
      }

      id = R.id.start_progress;
      ProgressBar startProgress = rootView.findViewById(id);
      if (startProgress == null) {
        break missingId;
      }

      id = R.id.startRetry;
      Button startRetry = rootView.findViewById(id);
      if (startRetry == null) {
        break missingId;
      }

      id = R.id.start_timer;
      TextView startTimer = rootView.findViewById(id);
      if (startTimer == null) {
        break missingId;
      }

      ConstraintLayout startView = (ConstraintLayout) rootView;

      return new StartViewBinding((ConstraintLayout) rootView, applicationTitle, coatOfArms,
          startMessage, startProgress, startRetry, startTimer, startView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
