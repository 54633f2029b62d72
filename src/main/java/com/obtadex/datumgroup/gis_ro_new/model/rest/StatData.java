/*
 * Holds one district's statistics row: id and name as text, a boxed value that may be null,
 * population kept as text, and area as a double that stays 0 until set. Each field is written
 * through its setter.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * One district's statistic value, built by StatDataDeserializer. population stays text, area is
 * the district area.
 */
public class StatData {
    private String id;
    private String name;
    private Integer value;
    private String population;
    private double area;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getValue() { return value; }
    public void setValue(Integer value) { this.value = value; }
    public String getPopulation() { return population; }
    public void setPopulation(String population) { this.population = population; }
    public double getArea() { return area; }
    public void setArea(double area) { this.area = area; }
}
