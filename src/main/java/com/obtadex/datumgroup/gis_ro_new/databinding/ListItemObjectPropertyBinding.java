/*
 * Keeps references to the title and content text views of the list_item_object_property layout,
 * together with its root LinearLayout. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then passes it to bind. bind looks up the content view first
 * and the title second. It builds an instance only when both exist, and otherwise throws with the
 * name of the first ID it did not find.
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

public final class ListItemObjectPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPropertyContent;

  @NonNull
  public final TextView textPropertyTitle;

  private ListItemObjectPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPropertyContent, @NonNull TextView textPropertyTitle) {
    this.rootView = rootView;
    this.textPropertyContent = textPropertyContent;
    this.textPropertyTitle = textPropertyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObjectPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObjectPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout's own root rather than the parent;
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.list_item_object_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObjectPropertyBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each view's ID before its lookup, so breaking out leaves the failing ID for the
    // message; if both views are absent, the content ID is reported because it is checked first.
    missingId: {
      id = R.id.text_property_content;
      TextView textPropertyContent = rootView.findViewById(R.id.text_property_content);
      if (textPropertyContent == null) {
        break missingId;
      }

      id = R.id.text_property_title;
      TextView textPropertyTitle = rootView.findViewById(R.id.text_property_title);
      if (textPropertyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemObjectPropertyBinding((LinearLayout) rootView, textPropertyContent,
          textPropertyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
