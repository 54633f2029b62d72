/*
 * Holds a measurement's markers as three parallel lists: the markers, their positions and the
 * overlay's items. One extra overlay is appended after them. Points must be inserted at an index
 * from 0 to the point count, so the markers stay ahead of that extra overlay in the items.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class MeasurementFolderOverlay extends FolderOverlay {

    private ArrayList<Marker> markers = new ArrayList<>();
    private ArrayList<GeoPoint> geoPoints = new ArrayList<>();
    private Overlay overlay;

    public ArrayList<GeoPoint> getGeoPoints(){ return geoPoints; }
    public ArrayList<Marker> getMarkers(){ return markers; }

    public void addMeasurementPoint(int index, Marker marker){
        markers.add(index, marker);
        geoPoints.add(index, marker.getPosition());
        this.getItems().add(index, marker);
    }

    public void clear(){
        markers.clear();
        geoPoints.clear();
        this.getItems().clear();
    }

    public void removeMeasurementPoint(int index){
        markers.remove(index);
        geoPoints.remove(index);
        this.getItems().remove(index);
    }

    /**
     * Removes the previous extra overlay, if there is one, and appends the new one at the end of
     * the items.
     */
    public void setMeasurementOverlay(Overlay overlay){
        if(this.overlay != null)
            this.getItems().remove(this.overlay);
        this.overlay = overlay;
        this.getItems().add(this.overlay);
    }

    public Overlay getMeasurementOverlay(){
        return overlay;
    }
}
