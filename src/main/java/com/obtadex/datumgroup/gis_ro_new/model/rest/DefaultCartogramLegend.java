/*
 * Gson model of a preset legend row. Each key accepts an alternate spelling, so both forms of the
 * answer parse into the same fields.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.annotations.SerializedName;

/**
 * A preset legend from api/cartogram_legend/. legend is a string holding the JSON array of
 * ranges [{start, end, colorfill}].
 */
public class DefaultCartogramLegend {
    /**
     * Either "table_id" or "table" fills it; an int, so a missing key gives 0.
     */
    @SerializedName(value = "table_id", alternate = "table")
    private int tableId;
    @SerializedName("type_field")
    private String typeField;
    @SerializedName(value = "type_choice", alternate = "get_type_choice")
    private String typeChoice;
    private String condition;
    private String legend;

    public int getTableId() { return tableId; }
    /**
     * The getter and setter names follow the JSON keys, not the field names.
     */
    public String getType_field() { return typeField; }
    public void setType_field(String typeField) { this.typeField = typeField; }
    public String getGetType_choice() { return typeChoice; }
    public void setGetType_choice(String typeChoice) { this.typeChoice = typeChoice; }
    public String getCondition() { return condition; }
    public String getLegend() { return legend; }
}
