package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.obtadex.datumgroup.gis_ro_new.MyApp;

import javax.inject.Inject;

/**
 * Base of the cartogram setup screens: injects the shared preferences before the MVP delegate
 * attaches presenters.
 */
public abstract class CartogramFragment extends MvpAppCompatFragment {
    @Inject
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
