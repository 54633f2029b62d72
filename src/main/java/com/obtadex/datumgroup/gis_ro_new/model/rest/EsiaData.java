/*
 * Parcelable user record. The Parcel constructor reads by passing the reads straight to the main
 * constructor. Because Java evaluates arguments left to right, they come out in the order
 * writeToParcel writes them.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in ESIA user from /esia/data. A null token means the agreement is not accepted yet.
 * Sent back as JSON (with the email) to /agreement_post/.
 */
public class EsiaData implements Parcelable {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * A long, so a missing key gives 0.
     */
    @SerializedName("user_id")
    private long userId;
    /**
     * The token can be set after sign-in, when the agreement answer brings one.
     */
    private String token;
    private String email;

    public EsiaData(String firstName, String lastName, long userId, String token, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userId = userId;
        this.token = token;
        this.email = email;
    }

    protected EsiaData(Parcel in) {
        // The reads are evaluated left to right, so each one lines up with the matching
        // constructor parameter.
        this(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString());
    }

    public static final Creator<EsiaData> CREATOR = new Creator<EsiaData>() {
        @Override
        public EsiaData createFromParcel(Parcel in) { return new EsiaData(in); }

        @Override
        public EsiaData[] newArray(int size) { return new EsiaData[size]; }
    };

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public long getUserId() { return userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public void setEmail(String email) { this.email = email; }

    /** "First Last". */
    public String getFullName() { return firstName + " " + lastName; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        // The long sits between the strings here, just as readLong does in the constructor; moving
        // either one shifts every later field.
        dest.writeLong(userId);
        dest.writeString(token);
        dest.writeString(email);
    }
}
