package com.obtadex.datumgroup.gis_ro_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtadex.datumgroup.gis_ro_new.MyApp;

/**
 * Launcher entry: hands its intent (with any deep-link data) on to MainActivity and closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getNetComponent().inject(this);
        startActivity(new Intent(getIntent()).setClass(this, MainActivity.class));
        finish();
    }
}
