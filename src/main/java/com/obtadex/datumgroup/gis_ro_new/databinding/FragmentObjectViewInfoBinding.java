/*
 * Binds the object-info layout: inflate builds the tree from the layout resource and bind resolves
 * four child views by ID, stopping at the first one that is missing. The found views, including a
 * ClickableWrapContentViewPager, go into public final fields through the private constructor. The
 * LinearLayout root is reached through getRoot.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager;

public final class FragmentObjectViewInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noImage;

  @NonNull
  public final ClickableWrapContentViewPager objectImageViewpager;

  private FragmentObjectViewInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull TextView noImage,
      @NonNull ClickableWrapContentViewPager objectImageViewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.noImage = noImage;
    this.objectImageViewpager = objectImageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_object_view_info, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, so the error below names its ID.
    int id;
    missingId: {
      // Checks run in this order, so the first missing view is the one named in the error.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_image;
      TextView noImage = rootView.findViewById(id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.object_image_viewpager;
      // The custom pager type is enforced by the cast on assignment; a different view class under
      // this ID throws ClassCastException, not the missing-ID error.
      ClickableWrapContentViewPager objectImageViewpager = rootView.findViewById(id);
      if (objectImageViewpager == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the given view is not a LinearLayout.
      return new FragmentObjectViewInfoBinding((LinearLayout) rootView, divider, list, noImage,
          objectImageViewpager);
    }
    // The message carries the full resource name looked up from the ID that was being searched
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
