/*
 * Keeps a photo Uri together with its thumbnail Bitmap; both are fixed by the constructor and
 * exposed read-only.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class UploadPhoto {
    private Uri uri;
    private Bitmap thumbnail;

    public UploadPhoto(Uri uri, Bitmap thumbnail) {
        this.uri = uri;
        this.thumbnail = thumbnail;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Uri getUri() {

        return uri;
    }
}
