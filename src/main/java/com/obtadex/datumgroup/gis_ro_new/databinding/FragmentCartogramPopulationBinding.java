/*
 * Gives typed access to the cartogram population layout, whose root view is itself a ListView, so
 * getRoot and populationList return the same object. Both inflate overloads finish in bind, which
 * also accepts a view inflated elsewhere.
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

public final class FragmentCartogramPopulationBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView populationList;

  private FragmentCartogramPopulationBinding(@NonNull ListView rootView,
      @NonNull ListView populationList) {
    this.rootView = rootView;
    this.populationList = populationList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartogramPopulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached and its root layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartogramPopulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView below; a true attachToParent with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_cartogram_population, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartogramPopulationBinding bind(@NonNull View rootView) {
    // bind accepts a view from any caller, so a null is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done for a child: the cast throws ClassCastException when the given view is not
    // a ListView.
    ListView populationList = (ListView) rootView;

    return new FragmentCartogramPopulationBinding((ListView) rootView, populationList);
  }
}
