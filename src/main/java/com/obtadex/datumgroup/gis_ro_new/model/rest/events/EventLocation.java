package com.obtadex.datumgroup.gis_ro_new.model.rest.events;

import com.obtadex.datumgroup.gis_ro_new.model.rest.Geometry;
import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;

import java.util.List;

/**
 * A venue of an event with its weekly schedule (may be null) and its seances.
 */
public class EventLocation {
    private Location location;
    private Schedule schedule;
    private List<Seance> seances;

    public Location getLocation() { return location; }
    public Schedule getSchedule() { return schedule; }
    public List<Seance> getSeances() { return seances; }

    /** A GeoJSON point feature of the venue. */
    public static class Location {
        private Geometry geometry;
        private LocationProperties properties;

        public Geometry getGeometry() { return geometry; }
        public LocationProperties getProperties() { return properties; }
    }
}
