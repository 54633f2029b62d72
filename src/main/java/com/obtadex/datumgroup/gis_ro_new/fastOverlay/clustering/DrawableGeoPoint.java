/*
 * Wraps an IGeoPoint with a lazily loaded marker bitmap, a cached screen position and the
 * identifiers of the record it stands for. The coordinate getters delegate to the wrapped point.
 * getImage starts an asynchronous Glide load on first use and returns whatever bitmap has arrived
 * so far, so a caller drawing every frame gets null until the load completes.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import org.osmdroid.api.IGeoPoint;

/**
 * Point which could be drawn on map using bitmap
 */
public class DrawableGeoPoint implements IGeoPoint {

    /**
     * Screen pixel position set by the overlay when it lays points onto its grid; it is null until
     * setPoint is first called.
     */
    private android.graphics.Point point;
    private Bitmap image;
    private IGeoPoint geoPoint;

    /**
     * True once a load has been requested and it has not failed. It stays true after success, so a
     * loaded image is never requested again.
     */
    private boolean loading;
    private String imageUrl;
    private int tableId;
    private String objectId;

    public DrawableGeoPoint(IGeoPoint geoPoint, String imageUrl, int tableId, String objectId) {
        this.geoPoint = geoPoint;
        this.imageUrl = imageUrl;
        this.tableId = tableId;
        this.objectId = objectId;
    }

    /**
     * Returns at once with the current image, which is null before the first load finishes; the
     * request targets 65 by 65 and the callback fills the field later.
     */
    public Bitmap getImage() {
        if (!loading) {
            final float scale = MyApp.getContext().getResources().getDisplayMetrics().density;
            final int width = (int) (scale * 65);
            Glide.with(MyApp.getContext())
                    .load(Util.fixURL(imageUrl))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(65, 65) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // width and height are the density-scaled size that keeps the
                            // resource's aspect ratio; density 2 and a 100 by 50 bitmap give 130
                            // by 65. The bitmap is stored only when both are positive.
                            final int height = (int) (scale * 65 * resource.getHeight() / resource.getWidth());
                            if (width > 0 && height > 0) {
                                if (resource != null) {
                                    image = resource;
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                super.onLoadFailed(e, errorDrawable);
                                // Only a bitmap-backed error drawable can stand in as the image;
                                // any other drawable type leaves the image as it was.
                                if (errorDrawable instanceof BitmapDrawable) {
                                    image = ((BitmapDrawable) errorDrawable).getBitmap();
                                }
                            }
                            // The flag is cleared on every failure, so the next call retries.
                            loading = false;
                        }
                    });
            loading = true;
        }
        return image;
    }

    public android.graphics.Point getPoint() {
        return point;
    }

    /**
     * Copies the argument because the overlay passes one reused Point for every item it lays out;
     * keeping the reference would give all items the last position.
     */
    public void setPoint(android.graphics.Point point) {
        this.point = new android.graphics.Point(point);
    }

    public int getLatitudeE6() {
        return geoPoint.getLatitudeE6();
    }

    public int getLongitudeE6() {
        return geoPoint.getLongitudeE6();
    }

    public double getLatitude() {
        return geoPoint.getLatitude();
    }

    public double getLongitude() {
        return geoPoint.getLongitude();
    }

    public int getTableId() {
        return tableId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
