/*
 * Gives typed access to a schedule list row inflated from R.layout.list_item_schedule. The row is
 * a LinearLayout root holding a bottom border view and two text views for date and time. inflate
 * inflates without attaching, adds the root to the parent if requested, then calls bind. bind
 * looks up bottom_border, schedule_date and schedule_time in that order. The first missing one
 * stops the lookup with a NullPointerException naming it.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class ListItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with no text. The binding only exposes it, so callers can change it, for example
   * its visibility.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView scheduleDate;

  @NonNull
  public final TextView scheduleTime;

  private ListItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull TextView scheduleDate, @NonNull TextView scheduleTime) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.scheduleDate = scheduleDate;
    this.scheduleTime = scheduleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is done separately. With attachToParent
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.list_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and each one sets id first. If schedule_date is missing, for
    // example, the error names schedule_date even when schedule_time is missing too.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = rootView.findViewById(id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.schedule_date;
      TextView scheduleDate = rootView.findViewById(id);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.schedule_time;
      TextView scheduleTime = rootView.findViewById(id);
      if (scheduleTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemScheduleBinding((LinearLayout) rootView, bottomBorder, scheduleDate,
          scheduleTime);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
