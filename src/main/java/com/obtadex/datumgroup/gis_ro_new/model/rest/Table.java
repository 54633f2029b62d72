/*
 * Holds one table's metadata as received over REST; Gson fills it from JSON and Android passes it
 * between components as a Parcelable. Gson matches fields by name, using the @SerializedName key
 * where one is given. The Parcel constructor and writeToParcel must list fields in the same order,
 * because a Parcel is read back in sequence with no keys. CREATOR is what Android uses to rebuild
 * an instance from a Parcel, and it hands the work to the protected constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Table implements Parcelable {
    /**
     * Read from the JSON key has_secure. It is a Boolean rather than a boolean, so an absent key
     * stays null instead of becoming false.
     */
    @SerializedName("has_secure")
    private Boolean hasSecure;

    public Boolean getHasSecure() {
        return hasSecure;
    }

    public void setHasSecure(Boolean hasSecure) {
        this.hasSecure = hasSecure;
    }

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private Integer id;
    private String name;
    @SerializedName("spatial_type")
    private String spatialType;
    private String description;
    @SerializedName("strict_schema")
    @Expose
    private Boolean strictSchema;
    @SerializedName("table_group")
    @Expose
    private Group group;
    private String organization;
    private Boolean districtwise;
    private String user;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("next_update")
    @Expose
    private String nextUpdate;
    @SerializedName("public_access")
    @Expose
    private Boolean publicAccess;
    /**
     * Stays null when no list is set. writeTypedList and createTypedArrayList carry that null
     * through a Parcel and back.
     */
    private List<Attribute> attributes;
    private Boolean servicetable;
    private Boolean statistictable;
    private Boolean related;

    public static final Creator<Table> CREATOR = new Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel in) {
            return new Table(in);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };

    /**
     * Used by Gson and by callers that fill the object through setters; every field starts null.
     */
    public Table() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. label and hasSecure come last even though
     * they are declared first, so a new field must be added at the same position in both methods.
     * readValue is used for the Integer and Boolean fields so that a null written by writeValue
     * comes back as null.
     */
    protected Table(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        spatialType = in.readString();
        description = in.readString();
        strictSchema = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Group's class loader is passed so the Parcel can find Group's CREATOR when rebuilding
        // the nested object.
        group = in.readParcelable(Group.class.getClassLoader());
        organization = in.readString();
        districtwise = (Boolean) in.readValue(Boolean.class.getClassLoader());
        user = in.readString();
        lastUpdate = in.readString();
        nextUpdate = in.readString();
        publicAccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
        attributes = in.createTypedArrayList(Attribute.CREATOR);
        servicetable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        statistictable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        related = (Boolean) in.readValue(Boolean.class.getClassLoader());
        label = in.readString();
        hasSecure = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpatialType() {
        return spatialType;
    }

    public void setSpatialType(String spatialType) {
        this.spatialType = spatialType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getStrictSchema() {
        return strictSchema;
    }

    public void setStrictSchema(Boolean strictSchema) {
        this.strictSchema = strictSchema;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it or call toString to use it
     * as text. The same holds for getUser and getLastUpdate.
     */
    public Object getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Boolean getDistrictwise() {
        return districtwise;
    }

    public void setDistrictwise(Boolean districtwise) {
        this.districtwise = districtwise;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Object getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getNextUpdate() {
        return nextUpdate;
    }

    public void setNextUpdate(String nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public Boolean getPublicAccess() {
        return publicAccess;
    }

    public void setPublicAccess(Boolean publicAccess) {
        this.publicAccess = publicAccess;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public Boolean getServicetable() {
        return servicetable;
    }

    public void setServicetable(Boolean servicetable) {
        this.servicetable = servicetable;
    }

    public Boolean getStatistictable() {
        return statistictable;
    }

    public void setStatistictable(Boolean statistictable) {
        this.statistictable = statistictable;
    }

    public Boolean getRelated() {
        return related;
    }

    public void setRelated(Boolean related) {
        this.related = related;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(spatialType);
        dest.writeString(description);
        dest.writeValue(strictSchema);
        // The flags are passed on so the nested Group is written under the same write flags.
        dest.writeParcelable(group, flags);
        dest.writeString(organization);
        dest.writeValue(districtwise);
        dest.writeString(user);
        dest.writeString(lastUpdate);
        dest.writeString(nextUpdate);
        dest.writeValue(publicAccess);
        dest.writeTypedList(attributes);
        dest.writeValue(servicetable);
        dest.writeValue(statistictable);
        dest.writeValue(related);
        dest.writeString(label);
        dest.writeValue(hasSecure);
    }
}
