package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A table group (a tab of the layer catalogue) or a user-layer group. Groups are map keys, so two
 * groups are equal when their ids are.
 */
public class Group implements Parcelable {
    private Integer id;
    private String name;
    private String description;
    private String icon;

    public Group() {
    }

    protected Group(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) { return new Group(in); }

        @Override
        public Group[] newArray(int size) { return new Group[size]; }
    };

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    /** The "icon" key: a server image path (an SVG path, a thumbnail URL or another server path) for MyAdapter.loadImage. */
    public String getIconPath() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Group)) return false;
        Integer otherId = ((Group) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
    }
}
