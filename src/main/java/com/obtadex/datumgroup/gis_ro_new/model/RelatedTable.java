/*
 * Parcelable holder that ties a key string to a Table and a list of field names, all final once
 * built.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Table;

import java.util.List;

public class RelatedTable implements Parcelable {
    public final Table table;
    public final List<String> fields;
    public final String pk;

    public RelatedTable(String pk, Table table, List<String> fields) {
        this.table = table;
        this.fields = fields;
        this.pk = pk;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeParcelable(table, flags);
        dest.writeStringList(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelatedTable> CREATOR = new Creator<RelatedTable>() {
        @Override
        public RelatedTable createFromParcel(Parcel in) {
            return new RelatedTable(in);
        }

        @Override
        public RelatedTable[] newArray(int size) {
            return new RelatedTable[size];
        }
    };

    protected RelatedTable(Parcel in) {
        pk = in.readString();
        // The Table class loader is passed so the nested parcelable can be recreated.
        table = in.readParcelable(Table.class.getClassLoader());
        fields = in.createStringArrayList();
    }
}
