/*
 * Collects a geocoder answer: a status text, the hit count and the list of hits, each holding a
 * text, a kind and a latitude and longitude pair. Every field is set through setters, and the
 * coordinates stay 0 until they are set.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * Geocoder answer built by YandexSearchDeserializer.
 */
public class YandexSearch {
    private String status;
    private int count;
    private List<Result> results;

    public void setStatus(String status) { this.status = status; }
    public void setCount(int count) { this.count = count; }
    public void setResults(List<Result> results) { this.results = results; }

    /** One geocoder hit, built by YandexSearchResultDeserializer. */
    public static class Result {
        private String text;
        private String kind;
        private double latitude;
        private double longitude;

        public void setText(String text) { this.text = text; }
        public void setKind(String kind) { this.kind = kind; }
        public void setLatitude(double latitude) { this.latitude = latitude; }
        public void setLongitude(double longitude) { this.longitude = longitude; }
    }
}
