/*
 * Parcelable holder filled through setters rather than by Gson field names. The id and table can
 * be set but have no getters here, yet they are still written to and read from the Parcel. The
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chart attribute built by ChartsAttributeDeserializer; of its choices only their number is
 * kept.
 */
public class ChartsAttribute implements Parcelable {
    private Integer id;
    private String name;
    private Integer table;
    private String description;
    /**
     * A primitive count, so it is 0 when no choices were counted.
     */
    private int choicesCount;

    public ChartsAttribute() {
    }

    protected ChartsAttribute(Parcel in) {
        // Boxed fields go through readValue so that null survives the trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        table = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        // A plain int, paired with writeInt below.
        choicesCount = in.readInt();
    }

    public static final Creator<ChartsAttribute> CREATOR = new Creator<ChartsAttribute>() {
        @Override
        public ChartsAttribute createFromParcel(Parcel in) { return new ChartsAttribute(in); }

        @Override
        public ChartsAttribute[] newArray(int size) { return new ChartsAttribute[size]; }
    };

    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setTable(Integer table) { this.table = table; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getChoicesCount() { return choicesCount; }
    public void setChoicesCount(int choicesCount) { this.choicesCount = choicesCount; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as the Parcel constructor: id, name, table, description, count.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(table);
        dest.writeString(description);
        dest.writeInt(choicesCount);
    }
}
