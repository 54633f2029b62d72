/*
 * Turns one geocoder featureMember entry into a YandexSearch.Result. The display text and the kind
 * come from GeoObject.metaDataProperty.GeocoderMetaData. The kind string is translated through the
 * Constants.geocodeKind lookup before it is stored. The coordinates come from GeoObject.Point.pos.
 */
package com.obtadex.datumgroup.gis_ro_new.util.deserializer;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.model.rest.YandexSearch;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class YandexSearchResultDeserializer implements JsonDeserializer<YandexSearch.Result> {

    private static final String GEO_OBJECT_TAG = "GeoObject";
    private static final String META_DATA_PROPERTY_TAG = "metaDataProperty";
    private static final String GEOCODER_META_DATA_TAG = "GeocoderMetaData";
    private static final String TEXT_TAG = "text";
    private static final String KIND_TAG = "kind";
    private static final String POINT_TAG = "Point";
    private static final String POS_TAG = "pos";

    @Override
    public YandexSearch.Result deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Each nested object along the path is required, since a missing one gives null and the
        // next call fails.
        JsonObject geoObject = jsonObject.getAsJsonObject(GEO_OBJECT_TAG);
        JsonObject metaDataProperty = geoObject.getAsJsonObject(META_DATA_PROPERTY_TAG);
        JsonObject geocoderMetaData = metaDataProperty.getAsJsonObject(GEOCODER_META_DATA_TAG);

        String text = geocoderMetaData.get(TEXT_TAG).getAsString();
        String kind = geocoderMetaData.get(KIND_TAG).getAsString();
        String pos = geoObject.getAsJsonObject(POINT_TAG).get(POS_TAG).getAsString();
        // pos is one string holding longitude then latitude, separated by a space. For example,
        // "39.72 47.23" gives longitude 39.72 and latitude 47.23. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] coordinates = pos.split(" ");
        double longitude = Double.valueOf(coordinates[0]);
        double latitude = Double.valueOf(coordinates[1]);

        YandexSearch.Result result = new YandexSearch.Result();
        result.setText(text);
        // The raw kind string is not stored. What is stored is the value that
        // Constants.geocodeKind returns for it.
        result.setKind(Constants.geocodeKind.get(kind));
        result.setLongitude(longitude);
        result.setLatitude(latitude);

        return result;
    }
}
