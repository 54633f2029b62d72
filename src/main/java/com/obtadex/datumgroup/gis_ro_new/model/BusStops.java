/*
 * Holds bus-stop data as a mutable bean: a GeoJSON string, an integer table id and a list of
 * string pairs. All three are set by the constructor and can be replaced through setters. The
 * getters return the stored references, so the list stays shared with whoever passed it in.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import androidx.core.util.Pair;

import java.util.List;

public class BusStops {
    private String geoJson;
    private int tableId;
    private List<Pair<String, String>> objects;

    public BusStops(String geoJson, int tableId, List<Pair<String, String>> objects) {
        this.geoJson = geoJson;
        this.tableId = tableId;
        this.objects = objects;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setObjects(List<Pair<String, String>> objects) {
        this.objects = objects;
    }

    public String getGeoJson() {
        return geoJson;
    }

    public int getTableId() {
        return tableId;
    }

    public List<Pair<String, String>> getObjects() {
        return objects;
    }
}
