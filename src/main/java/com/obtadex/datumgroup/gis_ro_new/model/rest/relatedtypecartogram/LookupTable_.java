/*
 * Has the same shape as LookupTable but without an id or an attribute list, and uses a
 * TableGroup__ as its group. It is a Serializable bean holding name, description, access and type
 * flags, loosely typed Object values and a map of extra properties. Each setter stores its
 * argument as given, and each getter returns the stored reference.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializing an instance works only when every non-null field value is serializable, including
 * the map and its values. No serialVersionUID is declared, so the runtime computes one from the
 * fields, and any change to the fields alters it.
 */
public class LookupTable_ implements Serializable
{

    private String name;
    /**
     * Object-typed fields, such as this one, organization, user and the update times, accept any
     * value, so readers must check the runtime type.
     */
    private Object spatialType;
    private String description;
    private Boolean strictSchema;
    private TableGroup__ tableGroup;
    private Object organization;
    private Boolean districtwise;
    private Object user;
    private Object lastUpdate;
    private Object nextUpdate;
    private Boolean publicAccess;
    private Boolean servicetable;
    private Boolean statistictable;
    private Boolean related;
    private String label;
    /**
     * Unlike in LookupTable, this map is not initialized, so getAdditionalProperties returns null
     * until setAdditionalProperties is called. Callers that add entries must set a map first.
     */
    private Map<String, Object> additionalProperties;

    public LookupTable_() {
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

    public TableGroup__ getTableGroup() {
        return tableGroup;
    }

    public void setTableGroup(TableGroup__ tableGroup) {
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
     * Returns the stored map itself, so changes made to it show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

}
