package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A kilometre post of a road: road name, kilometre number (text) and position.
 * identificator_id is set by the app to mark the post on the map.
 */
public class RoadKilometer {
    private String name;
    private String num_km;
    private RoadPoint geom;
    private int identificator_id;

    public String getName() { return name; }
    public String getNum_km() { return num_km; }
    public String getNum_kmString() { return String.valueOf(num_km); }
    public RoadPoint getGeom() { return geom; }
    public int getIdentificator_id() { return identificator_id; }
    public void setIdentificator_id(int identificator_id) { this.identificator_id = identificator_id; }
}
