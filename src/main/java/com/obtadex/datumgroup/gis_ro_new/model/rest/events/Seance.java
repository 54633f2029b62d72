package com.obtadex.datumgroup.gis_ro_new.model.rest.events;

/**
 * One seance; start and end are "yyyy-MM-dd'T'HH:mm:ss'Z'" text.
 */
public class Seance {
    private String start;
    private String end;

    public String getStart() { return start; }
    public String getEnd() { return end; }
}
