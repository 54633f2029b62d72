/*
 * Represents one vehicle as a GeoJSON feature: an id, a point geometry, and properties such as
 * route, type, heading, speed and registration number. equals and hashCode both use only the id,
 * so an update for the same vehicle with a different speed matches the same map key.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle from /m2m/positions/ (a GeoJSON point feature). Used as a map key while its speed
 * changes, so equality is by vehicle id only.
 */
public class TransportDataFromSocket {
    private String id;
    private Geometry geometry;
    private Properties properties;

    public String getId() { return id; }
    public Geometry getGeometry() { return geometry; }
    public Properties getProperties() { return properties; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransportDataFromSocket)) return false;
        String otherId = ((TransportDataFromSocket) o).id;
        // Two vehicles that both lack an id compare equal, and hashCode gives both of them 0.
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }

    public static class Properties {
        private String route;
        @SerializedName("transport_type")
        private String transportType;
        /**
         * The heading is a float; it reads as 0 when the feed omits it.
         */
        private float direction;
        private String speed;
        @SerializedName("registration_number")
        private String registrationNumber;

        public String getRoute() { return route; }
        public String getTransportType() { return transportType; }
        public float getDirection() { return direction; }
        public void setSpeed(String speed) { this.speed = speed; }
        public String getRegistrationNumber() { return registrationNumber; }
    }
}
