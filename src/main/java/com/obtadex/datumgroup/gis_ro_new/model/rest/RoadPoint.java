package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * GeoJSON point of a kilometre post; coordinates are [lon, lat].
 */
public class RoadPoint {
    private List<Double> coordinates;

    public List<Double> getCoordinates() { return coordinates; }
}
