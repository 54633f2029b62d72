/*
 * Gson-serializable layer record: fields map to JSON keys by their names, with tableGroup written
 * as table_group.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import com.google.gson.annotations.SerializedName;

public class UserLayer {
    private String title;
    private String desc;
    private long user;
    private Geom geom;
    @SerializedName("table_group")
    private Integer tableGroup;

    public UserLayer(String title, String desc, long user, double lat, double lng, Integer tableGroup) {
        this.title = title;
        this.desc = desc;
        this.user = user;
        // Coordinates are stored longitude first, matching GeoJSON point order.
        this.geom = new Geom(new double[]{lng, lat});
        this.tableGroup = tableGroup;
    }

    /**
     * Serializes as a point geometry: a fixed type of Point plus the coordinate pair.
     */
    class Geom {
        String type = "Point";
        double[] coordinates;

        private Geom(double[] coordinates) {
            this.coordinates = coordinates;
        }
    }
}
