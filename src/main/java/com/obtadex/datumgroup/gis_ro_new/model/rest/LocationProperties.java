/*
 * Parcelable pair of strings. The Parcel constructor reads both through the main constructor, in
 * the order writeToParcel writes them.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name and address of an event venue.
 */
public class LocationProperties implements Parcelable {
    private String name;
    private String address;

    public LocationProperties(String name, String address) {
        this.name = name;
        this.address = address;
    }

    protected LocationProperties(Parcel in) {
        // Arguments are evaluated left to right, so name is read first, as it is written first.
        this(in.readString(), in.readString());
    }

    public static final Creator<LocationProperties> CREATOR = new Creator<LocationProperties>() {
        @Override
        public LocationProperties createFromParcel(Parcel in) { return new LocationProperties(in); }

        @Override
        public LocationProperties[] newArray(int size) { return new LocationProperties[size]; }
    };

    public String getName() { return name; }
    public String getAddress() { return address; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name must be written before address to match the read order above.
        dest.writeString(name);
        dest.writeString(address);
    }
}
