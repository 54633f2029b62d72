/*
 * Wraps one RoadsInDistrict object read from the "results" key, a single value rather than a list.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadsInDistrict;

public class RoadsWrapper {
    private RoadsInDistrict results;

    public RoadsInDistrict getResults() {
        return results;
    }

    public void setResults(RoadsInDistrict results) {
        this.results = results;
    }
}
