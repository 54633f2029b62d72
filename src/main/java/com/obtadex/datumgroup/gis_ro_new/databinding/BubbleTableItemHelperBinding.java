/*
 * Binds a small ConstraintLayout-rooted item layout to its close image and object name text.
 * inflate creates the tree and always delegates to bind. bind resolves the two ids and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class BubbleTableItemHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView objectName;

  private BubbleTableItemHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView objectName) {
    this.rootView = rootView;
    this.close = close;
    this.objectName = objectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTableItemHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTableItemHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the unattached root is handed to bind. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bubble_table_item_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTableItemHelperBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before objectName, so a tree missing both reports close.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.objectName;
      TextView objectName = rootView.findViewById(id);
      if (objectName == null) {
        break missingId;
      }

      // The root view itself must be the ConstraintLayout. The lookups above search its subtree,
      // but the cast applies to the root.
      return new BubbleTableItemHelperBinding((ConstraintLayout) rootView, close, objectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
