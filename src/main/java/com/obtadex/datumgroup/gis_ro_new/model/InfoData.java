package com.obtadex.datumgroup.gis_ro_new.model;

import java.util.List;

/**
 * Object card contents: title, EWKT geometry, the info rows and the photo URLs taken out of
 * them. Compared by identity, so each instance is its own map key.
 */
public class InfoData {
    public List<ObjectFeature> list;
    private String title;
    private String geom;
    private List<String> urls;
    private boolean areaOfDuty;

    public List<ObjectFeature> getList() { return list; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getGeom() { return geom; }
    public void setGeom(String geom) { this.geom = geom; }
    public List<String> getUrls() { return urls; }
    public void setUrls(List<String> urls) { this.urls = urls; }
    public boolean isAreaOfDuty() { return areaOfDuty; }
    public void setAreaOfDuty(boolean areaOfDuty) { this.areaOfDuty = areaOfDuty; }
}
