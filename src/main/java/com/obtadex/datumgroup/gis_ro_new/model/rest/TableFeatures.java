/*
 * Holds one page of table features: a status text, the total match count and the page's results.
 * Each Result carries a pk, a table id and its attribute values as a JsonObject. Result is
 * Parcelable and sends fields as JSON text, because JsonObject is not Parcelable itself. The
 * Parcel constructor reads pk, table and fields in the same order that writeToParcel writes them,
 * so the two must change together.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * A page of /api/tables/{id}/features/: {status, count, results}. count is the total number of
 * matches.
 */
public class TableFeatures {
    private String status;
    private int count;
    private List<Result> results;

    public void setStatus(String status) { this.status = status; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<Result> getResults() { return results; }
    public void setResults(List<Result> results) { this.results = results; }

    /** One feature: its pk, its table id and its attribute values. */
    public static class Result implements Parcelable {
        private String pk;
        /**
         * The table id is boxed so a result without one stays null; writeValue and readValue keep
         * that null across a Parcel.
         */
        private Integer table;
        private JsonObject fields;

        public Result() {
        }

        /** fields travels as JSON text; null stays null. */
        protected Result(Parcel in) {
            pk = in.readString();
            table = (Integer) in.readValue(Integer.class.getClassLoader());
            String f = in.readString();
            // Parsing the text back builds a fresh JsonObject; if the text holds a JSON value that
            // is not an object, getAsJsonObject throws.
            fields = f == null ? null : JsonParser.parseString(f).getAsJsonObject();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) { return new Result(in); }

            @Override
            public Result[] newArray(int size) { return new Result[size]; }
        };

        public String getPk() { return pk; }
        public void setPk(String pk) { this.pk = pk; }
        public Integer getTable() { return table; }
        public void setTable(int table) { this.table = table; }
        public JsonObject getFields() { return fields; }
        public void setFields(JsonObject fields) { this.fields = fields; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pk);
            dest.writeValue(table);
            dest.writeString(fields == null ? null : fields.toString());
        }
    }
}
