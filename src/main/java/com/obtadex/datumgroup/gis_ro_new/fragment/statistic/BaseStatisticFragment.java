/*
 * Abstract base for the statistic screens that fills the public preferences field from the app's
 * network component in onCreate, before the superclass's own creation runs.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.obtadex.datumgroup.gis_ro_new.MyApp;

import javax.inject.Inject;

public abstract class BaseStatisticFragment extends MvpAppCompatFragment {
    @Inject
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyApp.getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }


}
