/*
 * Keeps direct references to the name and value text views of the list_item_object_field layout,
 * so callers can fill a row without repeated lookups. The inflate methods build the view tree and
 * pass its root to bind. bind finds both views by ID and either wraps them, with the root
 * LinearLayout, in a new instance, or throws an exception naming the first ID it could not find.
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

public final class ListItemObjectFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  private ListItemObjectFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldName,
      @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObjectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObjectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; any attaching happens separately below, so bind always receives the right view.
    View root = inflater.inflate(R.layout.list_item_object_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObjectFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched for; only when both views are found does the method return from inside.
    missingId: {
      id = R.id.fieldName;
      TextView fieldName = rootView.findViewById(R.id.fieldName);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.fieldValue;
      TextView fieldValue = rootView.findViewById(R.id.fieldValue);
      if (fieldValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemObjectFieldBinding((LinearLayout) rootView, fieldName, fieldValue);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
