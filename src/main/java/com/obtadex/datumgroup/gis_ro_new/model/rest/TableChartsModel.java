/*
 * Carries a table id, its description and a list of chart attributes, which Gson reads from JSON
 * keys of the same names. Instances travel between Android components through a Parcel, and
 * CREATOR rebuilds them via the protected constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableChartsModel implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("attributes")
    @Expose
    private List<ChartsAttribute> attributes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ChartsAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ChartsAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer, so id must be non-null before parceling or a
        // NullPointerException is thrown. The constructor reads the three values back in this same
        // order.
        dest.writeInt(getId());
        dest.writeString(getDescription());
        dest.writeTypedList(getAttributes());
    }

    /**
     * This is the only constructor declared, so the class has no public no-argument constructor.
     */
    protected TableChartsModel(Parcel in) {
        id = in.readInt();
        description = in.readString();
        attributes = in.createTypedArrayList(ChartsAttribute.CREATOR);
    }

    public static final Creator<TableChartsModel> CREATOR = new Creator<TableChartsModel>() {
        @Override
        public TableChartsModel createFromParcel(Parcel in) {
            return new TableChartsModel(in);
        }

        @Override
        public TableChartsModel[] newArray(int size) {
            return new TableChartsModel[size];
        }
    };
}
