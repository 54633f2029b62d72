/*
 * Parses the stats answer into a list of Stat entries, each holding a name, a count and the id of
 * the table it counts. Stat is Parcelable so it can pass between Android components, and its
 * Parcel constructor reads fields in the same order that writeToParcel writes them.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /stats/: how many objects of each statistics table lie inside the object.
 */
public class ObjectStates {
    private List<Stat> stats;

    public List<Stat> getStats() { return stats; }

    public static class Stat implements Parcelable {
        private String name;
        /**
         * The count is boxed so a missing count stays null; writeValue and readValue carry that
         * null through a Parcel, which writeInt could not.
         */
        private Integer value;
        @SerializedName("table_id")
        private int tableId;

        protected Stat(Parcel in) {
            name = in.readString();
            value = (Integer) in.readValue(Integer.class.getClassLoader());
            tableId = in.readInt();
        }

        public static final Creator<Stat> CREATOR = new Creator<Stat>() {
            @Override
            public Stat createFromParcel(Parcel in) { return new Stat(in); }

            @Override
            public Stat[] newArray(int size) { return new Stat[size]; }
        };

        public String getName() { return name; }
        public Integer getValue() { return value; }
        public int getTableId() { return tableId; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeValue(value);
            dest.writeInt(tableId);
        }
    }
}
