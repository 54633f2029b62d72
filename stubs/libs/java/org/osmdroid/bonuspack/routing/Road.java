// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.routing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A route: its shape (mRouteHigh), nodes, total length in km and duration in s. Built locally as straight
 * segments between consecutive waypoints, with a node at each waypoint.
 */
public class Road implements Parcelable {
    public static final int STATUS_INVALID = -1, STATUS_OK = 0, STATUS_TECHNICAL_ISSUE = 2;

    public int mStatus = STATUS_INVALID;
    public double mLength, mDuration;
    public ArrayList<RoadNode> mNodes = new ArrayList<>();
    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();
    public BoundingBox mBoundingBox;

    /** A straight road through the waypoints, without durations. */
    public Road(List<GeoPoint> waypoints) {
        this(waypoints, 0);
    }

    /** speedKmh > 0 gives durations; fewer than two waypoints give STATUS_INVALID. */
    Road(List<GeoPoint> waypoints, double speedKmh) {
        mRouteHigh.addAll(waypoints);
        if (!waypoints.isEmpty()) mBoundingBox = BoundingBox.fromGeoPoints(waypoints);
        int last = waypoints.size() - 1;
        for (int i = 0; i <= last; i++) {
            RoadNode node = new RoadNode();
            node.mLocation = waypoints.get(i);
            if (i < last) {
                node.mLength = node.mLocation.distanceToAsDouble(waypoints.get(i + 1)) / 1000;
                node.mDuration = speedKmh > 0 ? node.mLength / speedKmh * 3600 : 0;
            }
            node.mInstructions = i == last ? "Arrive at destination" : i == 0 ? "Depart" : "Waypoint " + i;
            mLength += node.mLength;
            mDuration += node.mDuration;
            mNodes.add(node);
        }
        if (last > 0) mStatus = STATUS_OK;
    }

    protected Road(Parcel in) {
        mStatus = in.readInt();
        mLength = in.readDouble();
        mDuration = in.readDouble();
        in.readTypedList(mNodes, RoadNode.CREATOR);
        in.readTypedList(mRouteHigh, GeoPoint.CREATOR);
        mBoundingBox = in.readParcelable(BoundingBox.class.getClassLoader());
    }

    /** E.g. "1.5 km, 1 h 05 min"; length in km, duration in s. */
    public static String getLengthDurationText(Context context, double length, double duration) {
        String text = length >= 100 ? (int) length + " km"
                : length >= 1 ? String.format(Locale.US, "%.1f km", length) : (int) (length * 1000) + " m";
        long minutes = Math.round(duration / 60);
        return text + ", " + (minutes >= 60 ? String.format(Locale.US, "%d h %02d min", minutes / 60, minutes % 60) : minutes + " min");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mStatus);
        out.writeDouble(mLength);
        out.writeDouble(mDuration);
        out.writeTypedList(mNodes);
        out.writeTypedList(mRouteHigh);
        out.writeParcelable(mBoundingBox, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Road> CREATOR = new Creator<Road>() {
        @Override public Road createFromParcel(Parcel in) { return new Road(in); }
        @Override public Road[] newArray(int size) { return new Road[size]; }
    };
}
