/*
 * Gives typed access to the object view screen: a RelativeLayout with a cartogram image, error
 * text, loading progress, an object bar, a toolbar, a TabLayout and a ViewPager. inflate creates
 * the layout unattached, optionally adds it to a parent, and passes it to bind. bind resolves each
 * required child by id in a fixed order and throws a NullPointerException naming the first absent
 * id, so a returned binding never holds a null view.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Built only through bind, which guarantees every field refers to a view found under the root.
 */
public final class FragmentObjectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cartogramFromObject;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout objectBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentObjectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cartogramFromObject, @NonNull TextView errorMessage,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout objectBar,
      @NonNull TabLayout tabs, @NonNull LinearLayout toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cartogramFromObject = cartogramFromObject;
    this.errorMessage = errorMessage;
    this.loadingProgress = loadingProgress;
    this.objectBar = objectBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the root returned here is the inflated layout itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_object_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectViewBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup jumps past the return to the error path below with id still naming
    // that view.
    missingId: {
      id = R.id.cartogram_from_object;
      ImageView cartogramFromObject = rootView.findViewById(id);
      if (cartogramFromObject == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.object_bar;
      LinearLayout objectBar = rootView.findViewById(id);
      if (objectBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different top element fails here, not
      // in the lookups.
      return new FragmentObjectViewBinding((RelativeLayout) rootView, cartogramFromObject,
          errorMessage, loadingProgress, objectBar, tabs, toolbar, viewpager);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
