/*
 * Parcelable model of a table column. Gson fills it by field name, and the two boolean and string
 * keys accept either spelling. The copy constructor lets a screen edit a column without touching
 * the original. The Parcel constructor and writeToParcel must list the fields in the same order
 * and with the same read and write calls.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A table column from /api/tables/{id}/?fields=attributes. Multiword keys carry SerializedName
 * because the relations Table is also parsed by a plain Gson without the snake_case policy.
 */
public class Attribute implements Parcelable {
    private Integer id;
    private String name;
    private String description;
    /**
     * Either "data_type" or "dataType" fills this field, so both Gson setups read the same JSON.
     */
    @SerializedName(value = "data_type", alternate = "dataType")
    private String dataType;
    private List<String> choices;
    @SerializedName(value = "template_field", alternate = "templateField")
    private boolean templateField;
    private Integer order;
    private Boolean infofield;
    private Integer table;

    public Attribute() {
    }

    /** Copy; the choice list is copied too, so the copy can be edited on its own. */
    public Attribute(Attribute other) {
        id = other.id;
        name = other.name;
        description = other.description;
        dataType = other.dataType;
        // A null list stays null in the copy instead of becoming empty.
        choices = other.choices == null ? null : new ArrayList<>(other.choices);
        templateField = other.templateField;
        order = other.order;
        infofield = other.infofield;
        table = other.table;
    }

    /** Reads in the order writeToParcel writes. */
    protected Attribute(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag, so a null Integer comes back
        // as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        dataType = in.readString();
        // Pairs with writeStringList; a null list written there reads back as null.
        choices = in.createStringArrayList();
        // A boolean is stored as one byte, 1 or 0.
        templateField = in.readByte() != 0;
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        infofield = (Boolean) in.readValue(Boolean.class.getClassLoader());
        table = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) { return new Attribute(in); }

        @Override
        public Attribute[] newArray(int size) { return new Attribute[size]; }
    };

    public Integer getId() { return id; }
    /**
     * Takes an int, so the setter can't put id back to null.
     */
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDataType() { return dataType; }
    public List<String> getChoices() { return choices; }
    public boolean getTemplateField() { return templateField; }
    public void setTemplateField(boolean templateField) { this.templateField = templateField; }
    public Integer getOrder() { return order; }
    public Boolean getInfofield() { return infofield; }
    public Integer getTable() { return table; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or
        // every later field is read wrongly.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(dataType);
        dest.writeStringList(choices);
        dest.writeByte((byte) (templateField ? 1 : 0));
        dest.writeValue(order);
        dest.writeValue(infofield);
        dest.writeValue(table);
    }
}
