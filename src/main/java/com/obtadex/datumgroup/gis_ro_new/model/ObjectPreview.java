/*
 * Builds a parcelable preview of a table feature by reading the values of chosen attributes into
 * an ordered list of title lines. getFullTitle joins those lines into one string.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class ObjectPreview implements Parcelable {

    public final TableFeatures.Result feature;
    private List<String> titles = new ArrayList<>();


    protected ObjectPreview(Parcel in) {
        feature = in.readParcelable(TableFeatures.Result.class.getClassLoader());
        titles = in.createStringArrayList();
    }


    /**
     * Adds one line per attribute in list order. A missing or JSON-null field becomes the literal
     * text null, so line positions keep matching the attributes.
     */
    public ObjectPreview(TableFeatures.Result feature, List<Attribute> list) {
        this.feature = feature;
        for (Attribute attribute : list) {
            JsonElement element = feature.getFields().get(attribute.getName());
            if (element != null && !element.isJsonNull()) {
                add(element.getAsString());
            } else {
                add("null");
            }
        }
    }

    private void add(String str) {
        if (str != null) {
            titles.add(str);
        }
    }

    /**
     * Each line gets a trailing newline and trim drops the last one, so titles A and B give A, a
     * newline, then B; no titles give an empty string.
     */
    public String getFullTitle() {
        String f = "";
        for (String prev : titles) {
            f += prev + "\n";
        }
        return f.trim();
    }

    public static final Creator<ObjectPreview> CREATOR = new Creator<ObjectPreview>() {
        @Override
        public ObjectPreview createFromParcel(Parcel in) {
            return new ObjectPreview(in);
        }

        @Override
        public ObjectPreview[] newArray(int size) {
            return new ObjectPreview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes feature then titles; the Parcel constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feature, flags);
        dest.writeStringList(titles);
    }
}
