package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * Names of the roads of one district (road_segment/get?district=).
 */
public class RoadsInDistrict {
    private List<String> roads;

    public List<String> getRoads() { return roads; }
}
