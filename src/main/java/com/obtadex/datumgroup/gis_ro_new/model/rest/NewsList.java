/*
 * Gson model of one page of news. Each Result is written to a Parcel as its own JSON text and read
 * back by parsing that text with a fresh Gson, so every field it holds round-trips without
 * hand-written Parcel code. The helper getters turn raw server strings into display values and
 * never return null for the date and author name.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of /rest/news/: count is the total number of matches.
 */
public class NewsList {
    /**
     * The total across all pages, so it can be larger than results.size().
     */
    private int count;
    private List<Result> results;

    public int getCount() { return count; }
    public List<Result> getResults() { return results; }

    /** One news item. It travels through a Parcel as its own JSON text. */
    public static class Result implements Parcelable {
        private Integer id;
        /**
         * The JSON key is "__unicode__"; the field name is kept apart from it.
         */
        @SerializedName("__unicode__")
        private String unicode;
        private List<Photo> photo;
        private Fields fields;

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), Result.class); }

            @Override
            public Result[] newArray(int size) { return new Result[size]; }
        };

        public Integer getId() { return id; }
        public String getUnicode() { return unicode; }
        public List<Photo> getPhoto() { return photo; }
        public Fields getFields() { return fields; }

        /** Path of the first photo, or null when there is none. */
        public String getFirstPhoto() {
            // An empty or null list both give null, so callers check for null only.
            return photo == null || photo.isEmpty() ? null : photo.get(0).getUnicode();
        }

        /**
         * Returns a boxed 0 when the list is null, never null.
         */
        public Integer photoCount() { return photo == null ? 0 : photo.size(); }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Default Gson leaves out null fields, and on reading those fields stay null, so the
            // object still comes back the same.
            dest.writeString(new Gson().toJson(this));
        }

        public static class Photo {
            @SerializedName("__unicode__")
            private String unicode;

            public String getUnicode() { return unicode; }
        }

        public static class Fields {
            private String title;
            private String desc;
            @SerializedName("date_start")
            private String dateStart;
            @SerializedName("date_end")
            private String dateEnd;
            @SerializedName("date_pub")
            private String datePub;
            /**
             * "addres" and "address" are two separate JSON keys; each getter returns only its own.
             */
            private String addres;
            private String address;
            /**
             * Named as the JSON key, so no SerializedName is needed.
             */
            private String site_link;
            private String geom;
            @SerializedName("table_group")
            private TableGroup tableGroup;
            private User user;

            public String getTitle() { return title; }
            public String getDesc() { return desc; }
            public String getDateStart() { return dateStart; }
            public String getDateEnd() { return dateEnd; }
            public String getAddres() { return addres; }
            public String getAddress() { return address; }
            public String getSite_link() { return site_link; }
            public String getGeom() { return geom; }
            public TableGroup getTableGroup() { return tableGroup; }
            public User getUser() { return user; }

            /** Publication day: "2020-05-17T10:00:00Z" gives "17.05.2020"; other text is kept. */
            public String getShortDatePublish() {
                // A missing date gives an empty string, never null.
                if (datePub == null) return "";
                // Text with no "T" is kept whole: "2020-05-17" still gives "17.05.2020", while
                // "2020-05" splits into two parts and comes back as "2020-05".
                String day = datePub.split("T")[0];
                String[] p = day.split("-");
                return p.length == 3 ? p[2] + "." + p[1] + "." + p[0] : day;
            }

            public static class TableGroup {
                /**
                 * A public field, read directly; there is no getter.
                 */
                public String human;
            }

            public static class User {
                @SerializedName("first_name")
                private String firstName;
                @SerializedName("last_name")
                private String lastName;
                private String username;

                /** "First Last" from the parts present, else the user name, never null. */
                public String getSafeAuthorName() {
                    // Null parts become empty before the trim: first name null and last name "B"
                    // gives " B", trimmed to "B".
                    String name = ((firstName == null ? "" : firstName) + " "
                            + (lastName == null ? "" : lastName)).trim();
                    // When both name parts are missing the user name is used; if that is null too,
                    // the empty string is returned.
                    if (name.isEmpty() && username != null) name = username;
                    return name;
                }
            }
        }
    }
}
