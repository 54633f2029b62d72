/*
 * Serves as a shared holder for cached map data: int-keyed sparse arrays of vector-layer style
 * lists, bitmaps, and news and event icons, plus single cached objects. It has no methods, so
 * callers read and write the public fields directly and keep them consistent themselves.
 */
package com.obtadex.datumgroup.gis_ro_new.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;

import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;

public class ResourceManager {

    public SparseArray<ArrayWrapper<VectorLayer>> tableStyles = new SparseArray<>();
    public SparseArray<Bitmap> tableBitmap = new SparseArray<>();
    public SparseArray<BitmapDrawable> newsIcons = new SparseArray<>();
    public SparseArray<BitmapDrawable> eventsIcons = new SparseArray<>();
    public WhatsHere whatsHere;
    public Pair<Integer, String> statisticCache;
    public CartogramLegend cartogramLegend;
    public String picturesGeoJson;
    public Drawable eventPlaceIcon;

}
