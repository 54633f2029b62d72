/*
 * Holds one drawable resource id, read through getImageDrawable and set through setImage_drawable.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

public class ImageModel {
    private int imageDrawable;

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImage_drawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }
}
