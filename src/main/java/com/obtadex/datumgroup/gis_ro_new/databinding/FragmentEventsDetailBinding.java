/*
 * Exposes the seven views of R.layout.fragment_events_detail as final fields. A ScrollView root
 * holds a title, description text, a field container, a Button, a pager with a CircleIndicator and
 * a shadow view. The inflate overloads build the tree and call bind, which resolves the ids in a
 * fixed order. It builds the binding only when every view is present and throws on the first
 * missing one.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.widget.ClickableWrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentEventsDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleIndicator dotIndicator;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final LinearLayout eventFieldContainer;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View shadowForIndicator;

  @NonNull
  public final Button showOnMap;

  @NonNull
  public final TextView title;

  @NonNull
  public final ClickableWrapContentViewPager viewpager;

  private FragmentEventsDetailBinding(@NonNull ScrollView rootView,
      @NonNull CircleIndicator dotIndicator, @NonNull TextView eventDescription,
      @NonNull LinearLayout eventFieldContainer, @NonNull View shadowForIndicator,
      @NonNull Button showOnMap, @NonNull TextView title,
      @NonNull ClickableWrapContentViewPager viewpager) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.eventDescription = eventDescription;
    this.eventFieldContainer = eventFieldContainer;
    this.shadowForIndicator = shadowForIndicator;
    this.showOnMap = showOnMap;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and is not attached.
   */
  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Checks run dot_indicator, eventDescription, eventFieldContainer, shadowForIndicator,
    // showOnMap, title, viewpager; when several views are absent, only the earliest is named.
    missingId: {
      id = R.id.dot_indicator;
      CircleIndicator dotIndicator = rootView.findViewById(id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventFieldContainer;
      LinearLayout eventFieldContainer = rootView.findViewById(id);
      if (eventFieldContainer == null) {
        break missingId;
      }

      id = R.id.shadowForIndicator;
      View shadowForIndicator = rootView.findViewById(id);
      if (shadowForIndicator == null) {
        break missingId;
      }

      id = R.id.showOnMap;
      Button showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic findViewById casts on assignment, so a plain ViewPager under this id throws
      // ClassCastException instead of being reported missing.
      ClickableWrapContentViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws.
      return new FragmentEventsDetailBinding((ScrollView) rootView, dotIndicator, eventDescription,
          eventFieldContainer, shadowForIndicator, showOnMap, title, viewpager);
    }
    // id holds the failing lookup's id; getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
