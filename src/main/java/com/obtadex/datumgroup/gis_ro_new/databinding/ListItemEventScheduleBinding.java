/*
 * Gives typed access to the list_item_event_schedule layout without data binding: a LinearLayout
 * root, a container LinearLayout and a title TextView. inflate inflates the layout and hands the
 * root to bind. bind looks up each required view by id and builds the binding only if both are
 * found; otherwise it throws NullPointerException naming the first id not found.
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

public final class ListItemEventScheduleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerSchedule;

    @NonNull
    public final TextView textPropertyTitle;

    private ListItemEventScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerSchedule, @NonNull TextView textPropertyTitle) {
        this.rootView = rootView;
        this.containerSchedule = containerSchedule;
        this.textPropertyTitle = textPropertyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEventScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEventScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards lets the parent supply layout params while
        // bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.list_item_event_schedule, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEventScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path with id holding the id that was not
        // found; the container is checked first, so it is the one reported if both are absent.
        missingId: {
            id = R.id.container_schedule;
            LinearLayout containerSchedule = rootView.findViewById(R.id.container_schedule);
            if (containerSchedule == null) {
                break missingId;
            }

            id = R.id.text_property_title;
            TextView textPropertyTitle = rootView.findViewById(R.id.text_property_title);
            if (textPropertyTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ListItemEventScheduleBinding((LinearLayout) rootView, containerSchedule,
                    textPropertyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
