/*
 * Receives a response's "results" array as RoadKilometer items; the key comes from the field name,
 * since no annotation overrides it.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadKilometer;

import java.util.List;

public class KilometerWrapper {
    private List<RoadKilometer> results;

    public List<RoadKilometer> getResults() {
        return results;
    }

    public void setResults(List<RoadKilometer> results) {
        this.results = results;
    }
}
