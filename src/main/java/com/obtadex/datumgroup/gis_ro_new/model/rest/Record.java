package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A row of a statistic object list: object pk and its text.
 */
public class Record {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
