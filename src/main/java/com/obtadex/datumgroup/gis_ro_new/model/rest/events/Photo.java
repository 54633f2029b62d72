package com.obtadex.datumgroup.gis_ro_new.model.rest.events;

/**
 * An event photo: server-relative path and whether it is the main one.
 */
public class Photo {
    private String foto;
    private boolean main;

    public String getFoto() { return foto; }
    public boolean isMain() { return main; }
}
