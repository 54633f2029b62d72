package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A row of the base-map list: tile source id and its title.
 */
public class TileTitle {
    private int id;
    private String title;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
