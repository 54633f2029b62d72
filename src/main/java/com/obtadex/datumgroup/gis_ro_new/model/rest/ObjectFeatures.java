/*
 * Holds one table object as parsed JSON: its pk as text, its attribute values left as an untyped
 * JsonObject, its geometry as EWKT text and its Table, plus an areaOfDuty flag that stays false
 * until set. Every field has a plain getter and setter, so callers may fill or replace any part.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.JsonObject;

/**
 * One object from /api/tables/{id}/features/{pk}/: pk, attribute values, EWKT geometry and the
 * table description with its attributes.
 */
public class ObjectFeatures {
    private String id;
    private JsonObject attr;
    private String geom;
    private Table table;
    private boolean areaOfDuty;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public JsonObject getAttr() { return attr; }
    public void setAttr(JsonObject attr) { this.attr = attr; }
    public String getGeom() { return geom; }
    public void setGeom(String geom) { this.geom = geom; }
    public Table getTable() { return table; }
    public void setTable(Table table) { this.table = table; }
    public boolean isAreaOfDuty() { return areaOfDuty; }
    public void setAreaOfDuty(boolean areaOfDuty) { this.areaOfDuty = areaOfDuty; }
}
