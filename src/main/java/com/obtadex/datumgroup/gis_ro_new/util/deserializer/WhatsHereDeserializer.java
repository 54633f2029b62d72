/*
 * Turns a location lookup response into a WhatsHere paired with a SparseArray that maps each
 * thematic table id to a one-item wrapper of its VectorLayer. The type field picks which
 * sub-object describes the place, and it also decides which of three results is returned: an early
 * out-of-bounds result, a district result, or a settlement result with optional bus stops.
 * Thematic features are grouped by their table number, and every table gets four entries that stay
 * in step: a layer wrapper, a TableSimpleModel, a TableFeatures list and a GeoJSON
 * FeatureCollection. Table groups are parsed first, because each new table looks up its group
 * while the features are being read.
 */
package com.obtadex.datumgroup.gis_ro_new.util.deserializer;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.model.BusStops;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desirializing method for WhatsHere class with pairing with vectorLayer list;
 * Since every thematic feature presented in object array with field "table" and pairing to "vectorLayers" object
 * by numerical keys we need parse each feature manually in order to push feature in its fair place;
 */
public class WhatsHereDeserializer implements JsonDeserializer<Pair<WhatsHere, SparseArray<ArrayWrapper<VectorLayer>>>> {

    /**
     * Keys and values of the response JSON that are read below.
     */
    private static final String TABLE = "table";
    private static final String PROPERTIES = "properties";
    private static final String ATTR = "attr";
    private static final String ATTRIBUTES = "attributes";
    private static final String FEATURES = "features";
    private static final String ID = "id";
    private static final String ADDRESS = "address";
    private static final String AREA_SETTLEMENT = "area_settlement";
    private static final String MUN_CENT = "munic_cent";
    private static final String MUN_DISTRICT = "mun_district";
    private static final String DESCRIPTION = "description";
    private static final String TABLE_GROUPS = "table_groups";
    private static final String THEMATICS = "thematics";
    private static final String PART_BUS_STOPS = "busstops";
    private static final String PART_SETTLEMENT = "settlement";
    private static final String PART_LAYERS = "layers";
    private static final String METADATA = "metadata";
    private static final String TYPE = "type";
    private static final String VECTOR_LAYER = "vectorLayer";
    private static final String TEMPLATE_FIELD = "template_field";

    @Override
    public Pair<WhatsHere, SparseArray<ArrayWrapper<VectorLayer>>> deserialize(final JsonElement json,
                                                                               final Type type,
                                                                               final JsonDeserializationContext context)
            throws JsonParseException {
        // This is a plain Gson with no registered adapters, so VectorLayer and Group are mapped by
        // default field reflection, not through the context.
        final Gson gson = new Gson();
        final JsonObject object = json.getAsJsonObject();

        String settlementType = object.get(TYPE).getAsString();
        // Only the type is kept here, and the second element of the pair is null, so callers must
        // handle a null layer map.
        if (settlementType.equals("out_of_bounds")) return new Pair<>(new WhatsHere(settlementType), null);
        // Intersettlement data sits under the "mun_district" key. Rewriting the variable also
        // sends control into the district branch further down, which puts the literal
        // "intersettlement" back into the result.
        if (settlementType.equals("intersettlement")) settlementType = "mun_district";
        // For every other type, the type value is itself the key. For example, type "settlement"
        // reads object.settlement.
        JsonObject settlement = object.get(settlementType).getAsJsonObject();
        String settlementId = settlement.get(ID).getAsString();
        JsonObject attributes = settlement.get(ATTR).getAsJsonObject();
        String settlementName = attributes.get("name").getAsString();
        String parentDistrictName = attributes.get("district").getAsString();

        final JsonObject allLayers = object.get(PART_LAYERS).getAsJsonObject();
        // SparseArray.get returns null for an unknown key, so a layer whose table group is not
        // listed gets a null group.
        final SparseArray<Group> groups = getTableGroups(allLayers, gson);
        final ArrayWrapper<TableSimpleModel> tables = new ArrayWrapper<>();
        // The results list is created empty here so that tables can be added in the loop.
        tables.setResults(new ArrayList<TableSimpleModel>());
        final SparseArray<ArrayWrapper<VectorLayer>> vectorLayers = new SparseArray<>();

        final JsonObject thematics = allLayers.get(THEMATICS).getAsJsonObject();
        final JsonArray features = thematics.get(FEATURES).getAsJsonArray();
        // tableFeatures, geometries and vectorLayers are all keyed by table id, and a table is
        // added to all three at the same time, so get(table) on any of them returns a value for
        // any table seen so far.
        final SparseArray<TableFeatures> tableFeatures = new SparseArray<>();
        final SparseArray<JsonObject> geometries = new SparseArray<>();
        for (JsonElement jsonElement : features) {
            final JsonObject featureObject = jsonElement.getAsJsonObject();
            final int table = featureObject.get(TABLE).getAsInt();

            // A negative index means this is the first feature of its table. The vectorLayer is
            // read only from that first feature, and the same member on later features of the
            // table is ignored.
            if (vectorLayers.indexOfKey(table) < 0) {
                final JsonObject layerObject = featureObject.get(VECTOR_LAYER).getAsJsonObject();
                final VectorLayer layer = gson.fromJson(layerObject, VectorLayer.class);
                final ArrayWrapper<VectorLayer> wrapper = new ArrayWrapper<>();
                wrapper.setCount(1);
                wrapper.setStatus("success");
                wrapper.setResults(Arrays.asList(layer));
                vectorLayers.append(table, wrapper);
                final TableSimpleModel tableSimpleModel = new TableSimpleModel(table, layer.getDescription());
                final Group group = groups.get(layer.getTableGroup());
                tableSimpleModel.setGroup(group);
                tableSimpleModel.setLabel(layer.getLabel());
                tableSimpleModel.setSpatialType(layer.getGeomType());
                tables.getResults().add(tableSimpleModel);

                final TableFeatures tFeatures = new TableFeatures();
                tFeatures.setResults(new ArrayList<TableFeatures.Result>());
                tableFeatures.append(table, tFeatures);

                // An empty GeoJSON FeatureCollection is made for this table and filled below, one
                // feature per loop pass.
                final JsonObject geometryObject = new JsonObject();
                geometryObject.add(TYPE, new JsonPrimitive("FeatureCollection"));
                geometryObject.add(FEATURES, new JsonArray());
                geometries.append(table, geometryObject);
            }

            // Example: features with tables 5, 5 and 7 create two tables. Table 5 ends with 2
            // results and 2 collection features, and table 7 ends with 1 of each.
            final TableFeatures tFeatures = tableFeatures.get(table);
            final TableFeatures.Result result = new TableFeatures.Result();
            result.setPk(featureObject.get(ID).getAsString());
            result.setTable(table);
            // The properties object is stored as raw JSON fields. It must be read before the
            // removals below, which detach it from the feature.
            result.setFields(featureObject.get(PROPERTIES).getAsJsonObject());
            tFeatures.getResults().add(result);

            // The parsed input tree is edited in place here. The feature keeps whatever members
            // remain, such as id, and is then added to its table's FeatureCollection.
            featureObject.remove(TABLE);
            featureObject.remove(PROPERTIES);
            featureObject.remove(VECTOR_LAYER);
            JsonObject oldValue = geometries.get(table);
            JsonArray oldArray = oldValue.get(FEATURES).getAsJsonArray();
            oldArray.add(featureObject);
        }

        // Counts are set only after the loop, when every list is complete.
        tables.setCount(tables.getResults().size());
        tables.setStatus("success");

        for (int i = 0; i < tableFeatures.size(); i++) {
            final TableFeatures tFeatures = tableFeatures.valueAt(i);
            tFeatures.setCount(tFeatures.getResults().size());
            tFeatures.setStatus("success");
        }

        // The district branch does not read area, population or bus stops. munic_cent becomes the
        // description.
        if (settlementType.equals(MUN_DISTRICT)) {
            final String description = attributes.get(MUN_CENT).getAsString();
            return new Pair<>(new WhatsHere("intersettlement", settlementId, settlementName,
                    parentDistrictName, description, tables, geometries, tableFeatures), vectorLayers);
        }

        // Area stays a string, but population must be an integer, or getAsInt throws.
        final String area = attributes.get(AREA_SETTLEMENT).getAsString();
        final int population = attributes.get("population").getAsInt();
        // The bus-stop part is optional. stops stays null when the key is absent or when its
        // geometry has no features.
        final JsonElement busstops = object.get(PART_BUS_STOPS);
        BusStops stops = null;
        if (busstops != null) {
            final JsonObject busstopsObject = busstops.getAsJsonObject();
            final JsonObject geometry = busstopsObject.get("geom").getAsJsonObject();
            final JsonArray geomFeatures = geometry.get(FEATURES).getAsJsonArray();
            // When there are no features, the metadata is not read at all.
            if (geomFeatures.size() != 0) {
                final JsonObject metaData = busstopsObject.get(METADATA).getAsJsonObject();
                final int tableId = metaData.get("table_id").getAsInt();
                final JsonArray attribs = metaData.get(ATTRIBUTES).getAsJsonArray();
                final ArrayList<Attribute> metaAttributes = new ArrayList<>();
                // Every metadata entry must have template_field, description, id and name.
                // Together these entries define which feature properties make up a stop's text.
                for (JsonElement jsonElement : attribs) {
                    final JsonObject metaObject = jsonElement.getAsJsonObject();
                    final boolean templateField = metaObject.get(TEMPLATE_FIELD).getAsBoolean();
                    final String description = metaObject.get(DESCRIPTION).getAsString();
                    final int metaId = metaObject.get("id").getAsInt();
                    final String metaField = metaObject.get("name").getAsString();
                    final Attribute data = new Attribute();
                    data.setId(metaId);
                    data.setTemplateField(templateField);
                    data.setDescription(description);
                    data.setName(metaField);
                    metaAttributes.add(data);
                }

                final List<Pair<String, String>> properties = new ArrayList<>();
                for (JsonElement element : geomFeatures) {
                    final JsonObject feature = element.getAsJsonObject();
                    final JsonObject featureProperties = feature.get(PROPERTIES).getAsJsonObject();
                    final String id = featureProperties.get(ID).getAsString();
                    final StringBuilder descriptionBuilder = new StringBuilder();
                    // The values are taken in metadata order and joined with "\n". Each
                    // JsonElement is added through its toString, so a string value keeps its JSON
                    // quotes and a missing property adds "null". For example, the attributes a and
                    // b holding "X" and 3 give "\"X\"\n3".
                    for (Attribute metaAttribute : metaAttributes) {
                        if (!descriptionBuilder.toString().isEmpty()) {
                            descriptionBuilder.append("\n");
                        }
                        descriptionBuilder.append(featureProperties.get(metaAttribute.getName()));
                    }
                    properties.add(new Pair<>(id, descriptionBuilder.toString()));
                }

                // The whole geom object, including its features, is turned back into JSON text for
                // BusStops.
                final String geometrySpatial = geometry.toString();
                stops = new BusStops(geometrySpatial, tableId, properties);
            }
        }

        // A settlement's description is its address, which comes from the settlement object
        // itself, not from attr.
        final String description = settlement.get(ADDRESS).getAsString();
        return new Pair<>(new WhatsHere(settlementType, settlementName, settlementId, area,
                parentDistrictName, description, population, stops, tables, geometries, tableFeatures), vectorLayers);
    }

    /**
     * Parses table_groups.features into Group objects and keys them by group id. The TypeToken
     * keeps the List<Group> element type, which Gson would otherwise lose. Because
     * SparseArray.append falls back to put for keys that are not increasing, a later group with a
     * duplicate id replaces the earlier one.
     */
    private SparseArray<Group> getTableGroups(final JsonObject allLayers, final Gson gson) {
        final JsonObject tableGroups = allLayers.get(TABLE_GROUPS).getAsJsonObject();
        Type type = new TypeToken<List<Group>>(){}.getType();
        final List<Group> groups = gson.fromJson(tableGroups.get(FEATURES).getAsJsonArray(), type);
        final SparseArray<Group> groupsArray = new SparseArray<>();
        for (Group group : groups) {
            groupsArray.append(group.getId(), group);
        }

        return groupsArray;
    }

}
