package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.io.Serializable;
import java.util.List;

/**
 * A GeoJSON point geometry; coordinates are [lon, lat]. Serializable because user layers that
 * hold it travel in a Bundle.
 */
public class Geometry implements Serializable {
    private List<Double> coordinates;

    public List<Double> getCoordinates() { return coordinates; }
}
