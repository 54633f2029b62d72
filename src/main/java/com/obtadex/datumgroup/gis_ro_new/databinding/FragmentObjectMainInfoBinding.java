/*
 * Gives typed access to the object main-info screen: a ScrollView holding a photo pager with dot
 * indicator, a divider, a RecyclerView list and a toolbar box. bind checks each required child by
 * id in a fixed order and throws naming the first absent id. The embedded toolbar is bound through
 * FragmentObjectCardToolbarBinding.bind, so its seven action views are checked too and exposed as
 * the nested objectTools binding.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * All fields are final and non-null once bind returns.
 */
public final class FragmentObjectMainInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleIndicator dotIndicator;

  @NonNull
  public final ClickableWrapContentViewPager imagePager;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FragmentObjectCardToolbarBinding objectTools;

  @NonNull
  public final FrameLayout objectToolsBox;

  @NonNull
  public final FrameLayout photoContainer;

  private FragmentObjectMainInfoBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull CircleIndicator dotIndicator,
      @NonNull ClickableWrapContentViewPager imagePager, @NonNull RecyclerView list,
      @NonNull FragmentObjectCardToolbarBinding objectTools,
      @NonNull FrameLayout objectToolsBox, @NonNull FrameLayout photoContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.dotIndicator = dotIndicator;
    this.imagePager = imagePager;
    this.list = list;
    this.objectTools = objectTools;
    this.objectToolsBox = objectToolsBox;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_object_main_info, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectMainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed only as View, so any view class in the layout with this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      CircleIndicator dotIndicator = rootView.findViewById(id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ClickableWrapContentViewPager imagePager = rootView.findViewById(id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // objectTools is the root of the embedded toolbar layout, found as a plain View before being
      // bound.
      id = R.id.objectTools;
      View objectTools = rootView.findViewById(id);
      if (objectTools == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the toolbar lacks any of its own views, with that
      // view's id in the message.
      FragmentObjectCardToolbarBinding binding_objectTools = FragmentObjectCardToolbarBinding.bind(objectTools);

      id = R.id.objectToolsBox;
      FrameLayout objectToolsBox = rootView.findViewById(id);
      if (objectToolsBox == null) {
        break missingId;
      }

      // photoContainer is checked last, so when several views are absent the exception names only
      // the first in this order.
      id = R.id.photoContainer;
      FrameLayout photoContainer = rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView; any other root type fails
      // here with a ClassCastException.
      return new FragmentObjectMainInfoBinding((ScrollView) rootView, divider, dotIndicator,
          imagePager, list, binding_objectTools, objectToolsBox, photoContainer);
    }
    // id still holds the failing lookup's id because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
