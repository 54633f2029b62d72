/*
 * Keeps the map-click state: the clicked point, a radius starting at 500, and an optional
 * what's-here point. It forwards dialog, zoom and marker commands to ClickOnMapView.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.view.ClickOnMapView;

import org.osmdroid.util.GeoPoint;

public class ClickOnMapPresenter extends MvpPresenter<ClickOnMapView> {

    private double radius = 500;
    private GeoPoint point;
    private GeoPoint whatsHerePoint;

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void showClickOnMapDialog(boolean show){
        getViewState().showClickOnMapDialog(show);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    @Override
    public void attachView(ClickOnMapView view) {
        // Reapplies the marker state on every attach, so a recreated view shows or removes the
        // marker to match whatsHerePoint.
        super.attachView(view);

        handleWhatsHereMarker();
    }

    public GeoPoint getPoint() {
        return point;
    }

    public void setPoint(GeoPoint point) {
        this.point = point;
    }

    public void setWhatsHereMarkerShown(boolean show){
        // Captures the point as it stands now. A later setPoint or setRadius changes the marker
        // only when the marker is next updated.
        this.whatsHerePoint = show? point : null;
        handleWhatsHereMarker();
    }

    public void zoomMapToRadiusCircle(){
        getViewState().zoomToRadiusCircle();
    }

    private void handleWhatsHereMarker() {
        if(whatsHerePoint == null)
            getViewState().removeWhatsHereMarker();
        else
            getViewState().showWhatsHereMarker(whatsHerePoint, radius);
    }
}
