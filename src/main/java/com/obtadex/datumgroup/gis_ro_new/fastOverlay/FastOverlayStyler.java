package com.obtadex.datumgroup.gis_ro_new.fastOverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering.DrawableGeoPoint;

/**
 * Base class, which lets you define drawing style for app's overlays
 */
public abstract class FastOverlayStyler {

    /**
     * Get cluster image
     */
    public abstract Bitmap getClusterImage();

    /**
     * Called to draw cluster of points with given size at given coordinates
     *
     * @param canvas    canvas to draw
     * @param xTopLeft  X coordinate in pixels of point left top corner
     * @param yTopLeft  Y coordinate in pixels of point left top corner
     * @param num       number of points in the cluster
     */
    public void drawClusterAt(Canvas canvas, float xTopLeft, float yTopLeft, int num) {
        // The bitmap's top-left corner goes at the given coordinates and the count is centred on
        // it. With density 2 the text is 32 px; on a 64 px wide image with 20 px wide text it
        // starts 22 px in. Its baseline sits at (64 + 32) / 2 - 4 = 44 px down.
        canvas.drawBitmap(getClusterImage(), (float) (xTopLeft), (float) (yTopLeft), null);
        float scale = MyApp.getContext().getResources().getDisplayMetrics().density;
        float textSize = 16 * scale;
        Paint paint = new Paint();
        final Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        paint.setTypeface(bold);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(String.valueOf(num));
        canvas.drawText(String.valueOf(num), (float) (xTopLeft + (getClusterImage().getWidth() - textWidth) / 2), (float) (yTopLeft + (getClusterImage().getHeight() + textSize) / 2 - 2 * scale), paint);
    }

    /**
     * Called to draw single point at given coordinates
     *
     * @param canvas    canvas to draw
     * @param xTopLeft  X coordinate in pixels of point center
     * @param yTopLeft  Y coordinate in pixels of point center
     * @param point     point to draw
     */
    public void drawPointAt(Canvas canvas, float xTopLeft, float yTopLeft, DrawableGeoPoint point) {
        // Unlike the cluster image, the point image is centred on the coordinates. A 65 px wide
        // image is shifted 32 px left, since the division is on ints. Nothing is drawn while the
        // image is still null.
        Bitmap image = point.getImage();
        if (image != null)
            canvas.drawBitmap(image, xTopLeft - (image.getWidth() / 2), yTopLeft - image.getHeight() / 2, null);
    }

    /**
     * @return Return size of grid cell to optimise amount of point which are drawn on map
     */
    public int getCellSize() {
        // The cell is half the larger side of the cluster image, so a 64x48 image gives 32 px
        // cells. Without an image it falls back to 10 px.
        Bitmap image = getClusterImage();
        if (image == null) {
            return 10;
        } else {
            return (image.getWidth() > image.getHeight() ? image.getWidth() : image.getHeight()) / 2;
        }
    }
}
