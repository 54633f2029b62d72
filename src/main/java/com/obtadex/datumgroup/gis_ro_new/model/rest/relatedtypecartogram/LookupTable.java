/*
 * Describes a lookup table as a plain Serializable bean: its identity, table group, access flags,
 * attribute list and a map for extra properties. Values with no fixed shape, such as spatialType,
 * organization, user and the update times, are held as Object, so callers must check the runtime
 * type before using them. Nothing here validates or converts anything; each setter stores what it
 * is given.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization succeeds only when every non-null field value is itself serializable,
 * including each value in additionalProperties and the TableGroup_ and Attribute_ objects;
 * otherwise writeObject throws NotSerializableException. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding or removing a field changes it.
 */
public class LookupTable implements Serializable {

    private Integer id;
    private String name;
    private Object spatialType;
    private String description;
    private Boolean strictSchema;
    private TableGroup_ tableGroup;
    private Object organization;
    private Boolean districtwise;
    private Object user;
    private Object lastUpdate;
    private Object nextUpdate;
    private Boolean publicAccess;
    /**
     * Starts null, so callers must check for null before iterating when no list has been set.
     */
    private List<Attribute_> attributes = null;
    private Boolean servicetable;
    private Boolean statistictable;
    private Boolean related;
    private String label;
    /**
     * Starts as an empty HashMap, so getAdditionalProperties returns a usable map until
     * setAdditionalProperties replaces it, possibly with null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public LookupTable() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getSpatialType() {
        return spatialType;
    }

    public void setSpatialType(Object spatialType) {
        this.spatialType = spatialType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getStrictSchema() {
        return strictSchema;
    }

    public void setStrictSchema(Boolean strictSchema) {
        this.strictSchema = strictSchema;
    }

    public TableGroup_ getTableGroup() {
        return tableGroup;
    }

    public void setTableGroup(TableGroup_ tableGroup) {
        this.tableGroup = tableGroup;
    }

    public Object getOrganization() {
        return organization;
    }

    public void setOrganization(Object organization) {
        this.organization = organization;
    }

    public Boolean getDistrictwise() {
        return districtwise;
    }

    public void setDistrictwise(Boolean districtwise) {
        this.districtwise = districtwise;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Object lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Object getNextUpdate() {
        return nextUpdate;
    }

    public void setNextUpdate(Object nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public Boolean getPublicAccess() {
        return publicAccess;
    }

    public void setPublicAccess(Boolean publicAccess) {
        this.publicAccess = publicAccess;
    }

    public List<Attribute_> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute_> attributes) {
        this.attributes = attributes;
    }

    public Boolean getServicetable() {
        return servicetable;
    }

    public void setServicetable(Boolean servicetable) {
        this.servicetable = servicetable;
    }

    public Boolean getStatistictable() {
        return statistictable;
    }

    public void setStatistictable(Boolean statistictable) {
        this.statistictable = statistictable;
    }

    public Boolean getRelated() {
        return related;
    }

    public void setRelated(Boolean related) {
        this.related = related;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the live map, not a copy, so entries put into it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

}
