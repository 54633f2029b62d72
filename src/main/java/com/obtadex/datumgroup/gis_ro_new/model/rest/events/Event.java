/*
 * Models one event with its name, description, organizer, start and end dates, prices, tags,
 * photos and venues. getMainPhoto and getShortDate derive display values from these fields. For
 * Parcel transport, the whole object is turned into JSON with a default Gson and read back the
 * same way, so any field Gson can map travels without a hand-written field order.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * An event ("Афиша") from /events/req/event. It travels through a Parcel as its own JSON text.
 */
public class Event implements Parcelable {
    private Integer id;
    private String name;
    private String desc;
    private String organizer;
    private Date start;
    private Date end;
    private String age;
    private String price;
    @SerializedName("max_price")
    private String maxPrice;
    @SerializedName("extra_info")
    private String extraInfo;
    private String tags;
    private List<Photo> photos;
    @SerializedName("event_locations")
    private List<EventLocation> eventLocations;

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), Event.class); }

        @Override
        public Event[] newArray(int size) { return new Event[size]; }
    };

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public String getOrganizer() { return organizer; }
    public Date getStart() { return start; }
    public Date getEnd() { return end; }
    public String getAge() { return age; }
    public String getPrice() { return price; }
    public String getMaxPrice() { return maxPrice; }
    public String getExtraInfo() { return extraInfo; }
    public String getTags() { return tags; }
    public List<Photo> getPhotos() { return photos; }
    public List<EventLocation> getEventLocations() { return eventLocations; }

    /** The photo flagged main, else the first one; null when there are none. */
    public String getMainPhoto() {
        if (photos == null || photos.isEmpty()) return null;
        // Walks the photos in list order and returns the first one marked main, so if two photos
        // are marked main, the earlier one wins.
        for (Photo photo : photos) {
            if (photo.isMain()) return photo.getFoto();
        }
        return photos.get(0).getFoto();
    }

    /** "dd.MM.yyyy", or "dd.MM.yyyy - dd.MM.yyyy" when the event ends on another day. */
    public String getShortDate() {
        if (start == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String from = format.format(start);
        // A missing end counts as the start day, so only one date is shown.
        String to = end == null ? from : format.format(end);
        // The two ends are compared as formatted day text, not as Date values, so a start and end
        // at different hours of the same day still collapse to one date.
        return from.equals(to) ? from : from + " - " + to;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads back exactly this one string, so writeToParcel must write nothing else.
        dest.writeString(new Gson().toJson(this));
    }
}
