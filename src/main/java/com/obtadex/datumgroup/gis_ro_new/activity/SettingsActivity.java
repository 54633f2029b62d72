/*
 * Activity with no members of its own; all of its behaviour comes from MvpAppCompatActivity.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import com.arellomobile.mvp.MvpAppCompatActivity;

public class SettingsActivity extends MvpAppCompatActivity {

}
