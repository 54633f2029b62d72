/*
 * Holds a venue's opening hours for each weekday as pairs of from and to times in text, mapped
 * from snake_case keys such as mon_from and sun_to. The getters return the raw text unchanged, or
 * null when the key is missing, and leave parsing and closed-day handling to callers.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.events;

import com.google.gson.annotations.SerializedName;

/**
 * Weekly opening hours of a venue, "HH:mm:ss" text; a day without a from-time is closed.
 */
public class Schedule {
    /**
     * Each day is filled from its own _from and _to keys; if a field is renamed without keeping
     * its SerializedName, it stops being filled.
     */
    @SerializedName("mon_from")
    private String monFrom;
    @SerializedName("mon_to")
    private String monTo;
    @SerializedName("tue_from")
    private String tueFrom;
    @SerializedName("tue_to")
    private String tueTo;
    @SerializedName("wed_from")
    private String wedFrom;
    @SerializedName("wed_to")
    private String wedTo;
    @SerializedName("thu_from")
    private String thuFrom;
    @SerializedName("thu_to")
    private String thuTo;
    @SerializedName("fri_from")
    private String friFrom;
    @SerializedName("fri_to")
    private String friTo;
    @SerializedName("sat_from")
    private String satFrom;
    @SerializedName("sat_to")
    private String satTo;
    @SerializedName("sun_from")
    private String sunFrom;
    @SerializedName("sun_to")
    private String sunTo;

    /**
     * The getters come in weekday order, Monday first, with each from-time before its to-time.
     */
    public String getMonFrom() { return monFrom; }
    public String getMonTo() { return monTo; }
    public String getTueFrom() { return tueFrom; }
    public String getTueTo() { return tueTo; }
    public String getWedFrom() { return wedFrom; }
    public String getWedTo() { return wedTo; }
    public String getThuFrom() { return thuFrom; }
    public String getThuTo() { return thuTo; }
    public String getFriFrom() { return friFrom; }
    public String getFriTo() { return friTo; }
    public String getSatFrom() { return satFrom; }
    public String getSatTo() { return satTo; }
    public String getSunFrom() { return sunFrom; }
    public String getSunTo() { return sunTo; }
}
