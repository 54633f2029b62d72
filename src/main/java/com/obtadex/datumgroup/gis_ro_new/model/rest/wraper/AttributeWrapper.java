/*
 * Holds the attributes list of one table, read from the attributes key; the list is null when the
 * key is absent.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;

import java.util.List;

/**
 * Answer of /api/tables/{id}/?fields=attributes.
 */
public class AttributeWrapper {
    private List<Attribute> attributes;

    public List<Attribute> getAttributes() { return attributes; }
}
