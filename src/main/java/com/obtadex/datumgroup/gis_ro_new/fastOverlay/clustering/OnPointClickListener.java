package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.ArrayList;

/**
 * Click listener needed to handle events of point taps on overlay
 */
public interface OnPointClickListener {

    /**
     * User clicked single DrawableGeoPoint
     *
     * @param point the tapped point
     */
    void onPointClick(DrawableGeoPoint point);

    /**
     * Called for a tapped cluster at maximum zoom. objectIds and imageUrl are in the same order,
     * and tableId is taken from the last item.
     */
    void showImageList(int tableId, ArrayList<String> objectIds, ArrayList<String> imageUrl);
}
