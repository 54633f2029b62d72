package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A live position pushed by the transport websocket: vehicle id, point and speed.
 */
public class TransportLocation {
    private long id;
    private Geometry geom;
    private String speed;

    public long getId() { return id; }
    public Geometry getGeom() { return geom; }
    public String getSpeed() { return speed; }
}
