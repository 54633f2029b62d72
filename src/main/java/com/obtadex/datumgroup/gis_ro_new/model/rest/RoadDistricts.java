package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * Names of the districts that have road sections (road_segment/districts).
 */
public class RoadDistricts {
    private List<String> districts;

    public List<String> getDistricts() { return districts; }
}
