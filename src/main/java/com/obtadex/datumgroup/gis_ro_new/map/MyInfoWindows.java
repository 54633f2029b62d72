/*
 * Defines four osmdroid info-window types, Measurement, BufferZone, Road and Table, that differ
 * only in their class. Each passes its layout resource id and map view straight to InfoWindow and
 * overrides onOpen and onClose with empty bodies, so opening or closing adds nothing beyond the
 * base class. The object given to onOpen is ignored, so any content must come from the layout or
 * be set by the caller.
 */
package com.obtadex.datumgroup.gis_ro_new.map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class MyInfoWindows {

    public static class Measurement extends InfoWindow{
        public Measurement(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }
        @Override
        public void onClose() {

        }

        @Override
        public void onOpen(Object arg0) {

        }
    }

    public static class BufferZone extends InfoWindow{
        public BufferZone(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }
        @Override
        public void onClose() {

        }

        @Override
        public void onOpen(Object arg0) {

        }
    }

    public static class Road extends InfoWindow{

        public Road(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpen(Object arg0) {

        }
    }

    public static class Table extends InfoWindow{

        public Table(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpen(Object arg0) {

        }
    }

}
