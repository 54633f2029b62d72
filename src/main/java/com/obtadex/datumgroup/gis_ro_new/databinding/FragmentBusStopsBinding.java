/*
 * Gives typed access to the bus stops layout, whose root view is itself a ListView, so one object
 * is both the root from getRoot and stopsList. Both inflate overloads end in bind, which can also
 * wrap a view inflated elsewhere.
 */
package com.obtadex.datumgroup.gis_ro_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtadex.datumgroup.gis_ro_new.R;

public final class FragmentBusStopsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView stopsList;

  private FragmentBusStopsBinding(@NonNull ListView rootView, @NonNull ListView stopsList) {
    this.rootView = rootView;
    this.stopsList = stopsList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusStopsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no params to go into, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bus_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusStopsBinding bind(@NonNull View rootView) {
    // Guards against a null view passed straight to bind despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: if the view passed in is not a ListView, this cast throws
    // ClassCastException.
    ListView stopsList = (ListView) rootView;

    return new FragmentBusStopsBinding((ListView) rootView, stopsList);
  }
}
