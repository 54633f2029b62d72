/*
 * Describes one thematic table as the API lists it: id, description, label, spatial type and
 * group. It is Parcelable, and the Parcel constructor reads id, description, label, spatialType
 * and group in exactly the order that writeToParcel writes them. Equality and hash code both come
 * from the id alone, so they stay consistent in hash maps and sets.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A thematic table (layer) from /api/tables/?fields=id,description,table_group,spatial_type,label.
 * Tables are map keys, so two tables are equal when their ids are.
 */
public class TableSimpleModel implements Parcelable {
    private int id;
    private String description;
    private String label;
    @SerializedName("spatial_type")
    private String spatialType;
    @SerializedName("table_group")
    public Group group;

    /**
     * Builds a table from its id and description only; label, spatialType and group stay null
     * until their setters are called.
     */
    public TableSimpleModel(int id, String description) {
        this.id = id;
        this.description = description;
    }

    protected TableSimpleModel(Parcel in) {
        id = in.readInt();
        description = in.readString();
        label = in.readString();
        spatialType = in.readString();
        group = in.readParcelable(Group.class.getClassLoader());
    }

    public static final Creator<TableSimpleModel> CREATOR = new Creator<TableSimpleModel>() {
        @Override
        public TableSimpleModel createFromParcel(Parcel in) { return new TableSimpleModel(in); }

        @Override
        public TableSimpleModel[] newArray(int size) { return new TableSimpleModel[size]; }
    };

    public int getId() { return id; }
    public String getDescription() { return description; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getSpatialType() { return spatialType; }
    public void setSpatialType(String spatialType) { this.spatialType = spatialType; }
    public Group getGroup() { return group; }
    public void setGroup(Group group) { this.group = group; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TableSimpleModel && ((TableSimpleModel) o).id == id);
    }

    @Override
    public int hashCode() { return id; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(label);
        dest.writeString(spatialType);
        // group must be Parcelable for writeParcelable; a null group is written as null and comes
        // back as null in the Parcel constructor.
        dest.writeParcelable(group, flags);
    }
}
