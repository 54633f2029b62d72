package com.obtadex.datumgroup.gis_ro_new.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One caption/value row of an object card. type starts empty and is then set to the attribute's
 * data type, "Image" or "LinkURL".
 */
public class ObjectFeature implements Parcelable {
    public String key;
    public String value;
    public String type = "";

    public ObjectFeature(String key, String value) {
        this.key = key;
        this.value = value;
    }

    protected ObjectFeature(Parcel in) {
        key = in.readString();
        value = in.readString();
        type = in.readString();
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public static final Creator<ObjectFeature> CREATOR = new Creator<ObjectFeature>() {
        @Override
        public ObjectFeature createFromParcel(Parcel in) { return new ObjectFeature(in); }

        @Override
        public ObjectFeature[] newArray(int size) { return new ObjectFeature[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    /** Same order as the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(type);
    }
}
