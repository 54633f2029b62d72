package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the full-text object search (/full_search/record); count is the total.
 */
public class ObjectsSearch {
    private int count;
    private List<Result> results;

    public int getCount() { return count; }
    public List<Result> getResults() { return results; }

    /** A hit: object pk, its table, its values and the list of title fields. */
    public static class Result {
        private String id;
        private int table;
        private JsonObject fields;
        @SerializedName("field_list")
        private JsonObject fieldList;

        public String getId() { return id; }
        public int getTable() { return table; }
        public JsonObject getFields() { return fields; }
        public JsonObject getFieldList() { return fieldList; }
    }
}
