package com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer;

import android.graphics.Bitmap;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Geometry;

import java.io.Serializable;

/**
 * A user photo layer from /photo_layer/list/ (a GeoJSON point feature). The marker thumbnail is
 * transient: it is neither parsed nor serialized.
 */
public class LayerFromServer implements Serializable {
    private Integer id;
    private Geometry geometry;
    private Properties properties;
    private transient Bitmap photoForMarker;

    public Integer getId() { return id; }
    public Geometry getGeometry() { return geometry; }
    public Properties getProperties() { return properties; }
    public Bitmap getPhotoForMarker() { return photoForMarker; }
    public void setPhotoForMarker(Bitmap photoForMarker) { this.photoForMarker = photoForMarker; }
}
