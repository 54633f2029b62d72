/*
 * Builds a StatData from one JSON object. id, name and value come from the top level. Population
 * and area come from the nested attrs object, and each falls back to a default when its key is
 * absent there.
 */
package com.obtadex.datumgroup.gis_ro_new.util.deserializer;

import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Desirializing method for StatData class fields instances
 */
public class StatDataDeserializer implements JsonDeserializer<StatData> {

    private static final String ID_TAG = "id";
    private static final String NAME_TAG = "name";
    private static final String VALUE_TAG = "value";
    private static final String ATTRS_TAG = "attrs";
    private static final String POPULATION_TAG = "population";
    private static final String AREA_TAG = "area_distr";

    @Override
    public StatData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        String id = jsonObject.get(ID_TAG).getAsString();
        String name = jsonObject.get(NAME_TAG).getAsString();
        // value must be numeric, since getAsInt throws on non-numeric text.
        Integer value = jsonObject.get(VALUE_TAG).getAsInt();
        // The attrs object itself is required; only the keys inside it are optional.
        JsonObject attrsObject = jsonObject.get(ATTRS_TAG).getAsJsonObject();
        // Population stays a string, and a missing key gives "0".
        String population = attrsObject.has(POPULATION_TAG) ? attrsObject.get(POPULATION_TAG).getAsString() : "0";
        String area = attrsObject.has(AREA_TAG) ? attrsObject.get(AREA_TAG).getAsString() : "0";

        StatData data = new StatData();
        data.setId(id);
        data.setName(name);
        data.setValue(value);
        data.setPopulation(population);
        // Area is converted only here. A missing area_distr gives 0.0, "12.5" gives 12.5, and a
        // non-numeric string makes parseDouble throw NumberFormatException.
        data.setArea(Double.parseDouble(area));

        return data;
    }
}
