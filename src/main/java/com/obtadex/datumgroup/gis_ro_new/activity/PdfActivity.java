/*
 * Shows the bundled PDF manual and remembers the reading position. onCreate injects
 * SharedPreferences and opens manual.pdf from assets on the saved page, or page 0 when none is
 * stored, with vertical swiping and double-tap zoom. onDestroy writes the current page back under
 * the same string-resource key.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.github.barteksc.pdfviewer.PDFView;

import javax.inject.Inject;

public class PdfActivity extends AppCompatActivity {

    private  PDFView pdfView;

    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Injection has to happen before the builder below, because the builder reads preferences.
        MyApp.getNetComponent().inject(this);
        pdfView =findViewById(R.id.pdfView);

        pdfView.fromAsset("manual.pdf").enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(preferences.getInt(getString(R.string.manual_page), 0))
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0).load();
    }

    @Override
    protected void onDestroy() {
        // apply writes asynchronously, so saving the page does not block teardown.
        preferences.edit().putInt(getString(R.string.manual_page), pdfView.getCurrentPage()).apply();
        super.onDestroy();
    }
}
