/*
 * Builds a ChartsAttribute from one JSON object by reading id, name, table, description and
 * choices by key and passing each to a setter. From the choices array only its size is kept; the
 * entries themselves are not stored.
 */
package com.obtadex.datumgroup.gis_ro_new.util.deserializer;

import com.obtadex.datumgroup.gis_ro_new.model.rest.ChartsAttribute;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Desirializing method for ChartsAttribute class fields instances
 */
public class ChartsAttributeDeserializer implements JsonDeserializer<ChartsAttribute> {

    private static final String ID_TAG = "id";
    private static final String NAME_TAG = "name";
    private static final String TABLE_TAG = "table";
    private static final String DESCRIPTION_TAG = "description";
    private static final String CHOICES_TAG = "choices";

    @Override
    public ChartsAttribute deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Every key must be present, because JsonObject.get returns null for a missing key and the
        // chained getAs call then throws. id and table must also be numeric.
        Integer id = jsonObject.get(ID_TAG).getAsInt();
        String name = jsonObject.get(NAME_TAG).getAsString();
        Integer table = jsonObject.get(TABLE_TAG).getAsInt();
        String description = jsonObject.get(DESCRIPTION_TAG).getAsString();
        // For example, "choices": [{...},{...},{...}] gives choicesCount 3, and an empty array
        // gives 0. A value that is not an array throws.
        int choices = jsonObject.get(CHOICES_TAG).getAsJsonArray().size();

        ChartsAttribute attribute = new ChartsAttribute();
        attribute.setId(id);
        attribute.setName(name);
        attribute.setTable(table);
        attribute.setDescription(description);
        attribute.setChoicesCount(choices);

        return attribute;
    }
}
