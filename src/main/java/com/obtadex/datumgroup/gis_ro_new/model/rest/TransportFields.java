package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * Fields of a public-transport route: number, vehicle type, terminals, length, fare, EWKT route
 * line and schedule file paths.
 */
public class TransportFields {
    private String route;
    private String transport_tip;
    private String begin;
    private String end;
    private String length;
    private String cost;
    private String geom;
    private List<String> schedule;

    public String getRoute() { return route; }
    public String getTransport_tip() { return transport_tip; }
    public String getBegin() { return begin; }
    public String getEnd() { return end; }
    public String getLength() { return length; }
    public String getCost() { return cost; }
    public String getGeom() { return geom; }
    public List<String> getSchedule() { return schedule; }
}
