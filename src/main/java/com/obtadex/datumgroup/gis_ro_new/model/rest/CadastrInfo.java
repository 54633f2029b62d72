package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.JsonObject;

/**
 * Answer of /api/features/1/{id}: the parcel's type code and its raw attributes.
 */
public class CadastrInfo {
    private Feature feature;

    public Feature getFeature() { return feature; }

    public static class Feature {
        private Integer type;
        private JsonObject attrs;

        public Integer getType() { return type; }
        public JsonObject getAttrs() { return attrs; }
    }
}
