package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void mainActivityStarts() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.findViewById(R.id.tools));
    }
}
