package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A table of the photo map (photo_map/getTables/).
 */
public class ImageTable {
    private Integer id;
    private String name;
    private String description;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
}
