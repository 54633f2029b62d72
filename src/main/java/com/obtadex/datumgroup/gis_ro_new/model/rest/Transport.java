/*
 * Holds one record's primary key as a String, the numeric id of the table it belongs to, and its
 * field values in a TransportFields object, each with a plain getter and setter.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

public class Transport {
    private String pk;
    /**
     * Declared as an int, so it reads 0 when it has never been set.
     */
    private int table;
    private TransportFields fields;

    public Transport() {
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getTable() {
        return table;
    }

    public void setTable(int table) {
        this.table = table;
    }

    public TransportFields getFields() {
        return fields;
    }

    public void setFields(TransportFields fields) {
        this.fields = fields;
    }
}
