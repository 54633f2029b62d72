package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An area of responsibility (api/area_of_duty/) as a GeoJSON polygon feature.
 */
public class AreaOfDuty {
    private Polygon geometry;

    public Polygon getGeometry() { return geometry; }

    /** Polygon rings of [lon, lat] points. */
    public static class Polygon {
        @SerializedName("coordinates")
        private List<List<List<Double>>> geometryList;

        public List<List<List<Double>>> getGeometryList() { return geometryList; }
    }
}
