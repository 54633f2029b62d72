/*
 * Builds a YandexSearch from a geocoder response. count and status are copied from the top level,
 * and the result list comes from GeoObjectCollection.featureMember. Each list item is handed back
 * to the deserialization context, so whichever adapter is registered for YandexSearch.Result on
 * the same Gson instance parses it.
 */
package com.obtadex.datumgroup.gis_ro_new.util.deserializer;

import com.obtadex.datumgroup.gis_ro_new.model.rest.YandexSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class YandexSearchDeserializer implements JsonDeserializer<YandexSearch> {

    private static final String COUNT_TAG = "count";
    private static final String STATUS_TAG = "status";
    private static final String GEO_OBJECT_COLLECTION_TAG = "GeoObjectCollection";
    private static final String FEATURE_MEMBER_TAG = "featureMember";

    @Override
    public YandexSearch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // The count is taken from the response as it stands. It is not recomputed from the number
        // of results.
        int count = jsonObject.get(COUNT_TAG).getAsInt();
        String status = jsonObject.get(STATUS_TAG).getAsString();
        // The TypeToken keeps the List<YandexSearch.Result> element type for the context to use.
        Type listType = new TypeToken<List<YandexSearch.Result>>(){}.getType();
        // Both GeoObjectCollection and featureMember must be present, or the chained call fails on
        // null.
        JsonArray featureMember = jsonObject.getAsJsonObject(GEO_OBJECT_COLLECTION_TAG).getAsJsonArray(FEATURE_MEMBER_TAG);
        List<YandexSearch.Result> results = context.deserialize(featureMember, listType);

        YandexSearch search = new YandexSearch();
        search.setStatus(status);
        search.setCount(count);
        search.setResults(results);

        return search;
    }
}
