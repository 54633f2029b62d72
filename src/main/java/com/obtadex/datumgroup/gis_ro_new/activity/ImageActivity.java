/*
 * Full-screen image gallery. A caller builds the launch Intent with newIntent, which carries a
 * list of image URLs and a starting index. onCreate wraps each URL in a ScalableImageFragment,
 * hands the fragments to a ViewPagerAdapter set on the pager, and then jumps to the requested
 * page. The action bar is hidden so that only the pager is shown.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.ViewPagerAdapter;
import com.obtadex.datumgroup.gis_ro_new.fragment.ScalableImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends MvpAppCompatActivity  {

    private final static String EXTRA_IMAGE_URLS = "image_urls";
    private final static String EXTRA_CURRENT_IMAGE = "image_position";

    public static Intent newIntent(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The list is copied into an ArrayList because the string-list extra needs that type. The
        // two keys must match the ones read in onCreate.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<String>(urls))
                .putExtra(EXTRA_CURRENT_IMAGE, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        ViewPager imagePager = findViewById(R.id.imagePager);

        Bundle extras = getIntent().getExtras();
        // If the extras or the URL list are missing, the pager gets no adapter and stays empty,
        // but the action bar is still hidden below.
        if (extras != null) {
            List<String> urls = extras.getStringArrayList(EXTRA_IMAGE_URLS);
            if (urls != null) {
                List<ScalableImageFragment> imageFragments = new ArrayList<>(urls.size());
                for (String url : urls) {
                    imageFragments.add(ScalableImageFragment.newInstance(url));
                }
                ViewPagerAdapter<ScalableImageFragment> adapter = new ViewPagerAdapter<>(getSupportFragmentManager());
                adapter.addFragments(imageFragments);
                imagePager.setAdapter(adapter);

                // getInt returns 0 when the position extra is absent, so the gallery then opens on
                // the first image.
                imagePager.setCurrentItem(extras.getInt(EXTRA_CURRENT_IMAGE));
            }
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }
}
