package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * An object found inside a buffer zone: its table, its pk and the text shown for it.
 */
public class ObjectBufferZone {
    private int idTable;
    private String idObject;
    private String stringShow;

    public ObjectBufferZone(int idTable, String idObject, String stringShow) {
        this.idTable = idTable;
        this.idObject = idObject;
        this.stringShow = stringShow;
    }

    public int getIdTable() { return idTable; }
    public String getIdObject() { return idObject; }
    public String getStringShow() { return stringShow; }
}
