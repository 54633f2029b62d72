package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import java.util.List;

/**
 * A GeoJSON FeatureCollection {"type", "features"}.
 */
public class TypeAndResultsWrapper<T> {
    private List<T> features;

    public List<T> getFeatures() { return features; }
}
