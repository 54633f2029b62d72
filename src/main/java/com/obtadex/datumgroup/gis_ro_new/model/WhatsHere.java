/*
 * Collects information about a place: type, name, district data, address, population, bus stops,
 * and per-table features and geometry in SparseArrays keyed by int. Three constructors cover cases
 * from a bare type up to a full record. Only address and bus stops can be replaced afterwards, and
 * radius is a public field set directly.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import android.util.SparseArray;

import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.google.gson.JsonObject;

public class WhatsHere {
    private String type;
    private String name;
    private String districtId;
    private String area;
    private String district;
    private String address;
    private int population;
    private BusStops busStops;
    /**
     * Public with no setter in this class, so callers assign it directly; it defaults to 0.
     */
    public double radius;
    private ArrayWrapper<TableSimpleModel> tables;
    private SparseArray<JsonObject> geom;
    private SparseArray<TableFeatures> tableFeatures;
    private String municCent;


    /**
     * The parameters take districtId before name, the reverse of the full constructor. It
     * delegates with area, address and busStops left null and population 0, then sets municCent,
     * which the full constructor never touches.
     */
    public WhatsHere(String type, String districtId, String name, String district, String municCent, ArrayWrapper<TableSimpleModel> tables, SparseArray<JsonObject> geom, SparseArray<TableFeatures> tableFeatures) {
        this(type, name, districtId, null, district, null, 0, null, tables, geom, tableFeatures);
        this.municCent = municCent;
    }

    public WhatsHere(String type, String name, String districtId, String area, String district, String address, int population, BusStops busStops, ArrayWrapper<TableSimpleModel> tables, SparseArray<JsonObject> geom, SparseArray<TableFeatures> tableFeatures) {
        this.type = type;
        this.name = name;
        this.districtId = districtId;
        this.area = area;
        this.district = district;
        this.address = address;
        this.population = population;
        this.busStops = busStops;
        this.tables = tables;
        this.geom = geom;
        this.tableFeatures = tableFeatures;
    }

    /**
     * Only type is set; every other field keeps its default, so object getters return null and
     * population and radius are 0.
     */
    public WhatsHere(String type) {
        this.type = type;
    }

    public void setBusStops(BusStops busStops) {
        this.busStops = busStops;
    }

    public double getRadius() {
        return radius;
    }

    public ArrayWrapper<TableSimpleModel> getTables() {
        return tables;
    }

    public SparseArray<JsonObject> getGeom() {
        return geom;
    }

    public SparseArray<TableFeatures> getTableFeatures() {
        return tableFeatures;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getArea() {
        return area;
    }

    public String getDistrict() {
        return district;
    }

    public int getPopulation() {
        return population;
    }

    public String getMunicCent() {
        return municCent;
    }

    public BusStops getBusStops() {
        return busStops;
    }
}
