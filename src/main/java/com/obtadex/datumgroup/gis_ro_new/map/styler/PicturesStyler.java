/*
 * Supplies one bitmap, given at construction, as the cluster image; everything else is inherited
 * unchanged from FastOverlayStyler.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.graphics.Bitmap;

import com.obtadex.datumgroup.gis_ro_new.fastOverlay.FastOverlayStyler;

public class PicturesStyler extends FastOverlayStyler {
    private Bitmap clusterImage;

    public PicturesStyler(Bitmap clusterImage) {
        this.clusterImage = clusterImage;
    }

    @Override
    public Bitmap getClusterImage() {
        return clusterImage;
    }
}
