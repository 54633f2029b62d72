// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.routing;

import android.os.Parcel;
import android.os.Parcelable;

import org.osmdroid.util.GeoPoint;

/** A point of a road with the instruction, length (km) and duration (s) of the leg that starts there. */
public class RoadNode implements Parcelable {
    public GeoPoint mLocation;
    public String mInstructions;
    public double mLength, mDuration;

    public RoadNode() {
    }

    protected RoadNode(Parcel in) {
        mLocation = in.readParcelable(GeoPoint.class.getClassLoader());
        mInstructions = in.readString();
        mLength = in.readDouble();
        mDuration = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(mLocation, flags);
        out.writeString(mInstructions);
        out.writeDouble(mLength);
        out.writeDouble(mDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoadNode> CREATOR = new Creator<RoadNode>() {
        @Override public RoadNode createFromParcel(Parcel in) { return new RoadNode(in); }
        @Override public RoadNode[] newArray(int size) { return new RoadNode[size]; }
    };
}
