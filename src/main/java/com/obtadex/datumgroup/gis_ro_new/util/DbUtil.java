/*
 * Stores downloaded table data in local Paper books, keyed by table id, and answers queries on it
 * offline. saveData writes a table's attributes, vector layers and GeoJSON-like feature records
 * under the same id, then adds the table's summary to one shared list; removeData deletes all
 * four. getRecords with a filter reloads the stored records and drops features that fail any
 * filter entry. getTableFeatures pages over that result and getObjectFeatures finds one feature by
 * id. Feature geometries are rebuilt into JTS shapes by getGeometry and its helpers, for
 * intersection filters and for WKT output.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Table;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.paperdb.Paper;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.jts.io.WKTWriter;

public class DbUtil {

    /**
     * Book names. Attributes, vector layers and records each get their own book keyed by the table
     * id as a string, while the table list sits under one key in the default book.
     */
    private final String TAG_ATTRS = "tag_attrs";
    private final String TAG_VECTOR_LAYERS = "tag_vector_layers";
    private final String TAG_RECORDS = "tag_records";
    private final String TAG_TABLES = "tag_tables";

    /**
     * JSON keys of a stored record set: an object with a features array, where each feature holds
     * an id, a geometry with type and coordinates, and properties.
     */
    private final String TAG_FIELD_FEATURES = "features";
    private final String TAG_FIELD_ID = "id";
    private final String TAG_FIELD_GEOM = "geometry";
    private final String TAG_FIELD_COORDINATES = "coordinates";
    private final String TAG_FIELD_GEOM_TYPE = "type";
    private final String TAG_FIELD_PROPERTIES = "properties";
    private final String TAG_GEOM_POLYGON = "Polygon";
    private final String TAG_GEOM_MULTIPOLYGON = "MultiPolygon";
    private final String TAG_GEOM_POINT = "Point";
    private final String TAG_GEOM_LINE = "LineString";

    /**
     * Attribute data types that select date, double or int comparison for range filters; any other
     * type makes range filters keep every feature.
     */
    private final String DATA_TYPE_INT = "Integer";
    private final String DATA_TYPE_FLOAT = "Float";
    private final String DATA_TYPE_DATE = "TimeStamp";

    /**
     * Operator suffixes of filter keys such as "name__icontains" or "area__gte"; the part before
     * FILTER_SPLITTER is the property name.
     */
    private final String FILTER_TYPE_GTE = "gte";
    private final String FILTER_TYPE_GT = "gt";
    private final String FILTER_TYPE_LTE = "lte";
    private final String FILTER_TYPE_LT = "lt";
    private final String FILTER_TYPE_EQUALS = "iexact";
    private final String FILTER_TYPE_CONTAINS = "icontains";
    private final String FILTER_TYPE_IN = "in";
    private final String FILTER_TYPE_NULL = "isnull";

    private final String FILTER_SPLITTER = "__";

    /**
     * Used to read coordinate arrays into nested Double lists in getGeometry and getRawData.
     */
    private Gson gson;

    public DbUtil(Gson gson) {
        this.gson = gson;

        // Seeds an empty table list on first use, so getTables returns a list rather than null for
        // addTable, removeTable and getObjectFeatures.
        if (getTables() == null) {
            writeTables(new LinkedList<TableSimpleModel>());
        }
    }

    private void writeTables(List<TableSimpleModel> models) {
        Paper.book().write(TAG_TABLES, models);
    }

    public List<TableSimpleModel> getTables() {
        return Paper.book().read(TAG_TABLES);
    }

    /**
     * Drops the first summary with this id, then writes the list back even when none matched.
     */
    private void removeTable(int id) {
        List<TableSimpleModel> models = getTables();
        int index = -1;

        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getId() == id) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            models.remove(index);
        }

        writeTables(models);
    }

    /**
     * Appends the summary only if no stored one has the same id, so re-saving a table leaves its
     * old label and description in the list.
     */
    private void addTable(TableSimpleModel model) {
        List<TableSimpleModel> models = getTables();
        boolean isPresent = false;

        for (TableSimpleModel tableSimpleModel : models) {
            if (tableSimpleModel.getId() == model.getId()) {
                isPresent = true;
                break;
            }
        }

        if (!isPresent) {
            models.add(model);
            writeTables(models);
        }
    }

    private void removeRecord(int id) {
        Paper.book(TAG_RECORDS).delete(String.valueOf(id));
    }

    private void writeRecords(int id, JsonObject jsonObject) {
        Paper.book(TAG_RECORDS).write(String.valueOf(id), jsonObject);
    }

    /**
     * Builds one page of filtered features with geometry removed, keeping id and properties. With
     * countAll set it only counts matches and returns no results. Otherwise it skips the first
     * offset features and stops once offset+limit are seen. For example, offset 20 and limit 10
     * collects features 20 to 29 and reports count 10.
     */
    public TableFeatures getTableFeatures(int table_id, JsonObject filter, boolean countAll, int offset, int limit) {
        TableFeatures features = new TableFeatures();
        features.setResults(new LinkedList<TableFeatures.Result>());
        JsonObject records = getRecords(table_id, filter);
        int i = 0;

        for (JsonElement element: records.get(TAG_FIELD_FEATURES).getAsJsonArray()) {
            // When only counting, no results are collected
            if (!countAll && offset <= i) {
                JsonObject object = element.getAsJsonObject();
                // The record object is not written back, so the stored geometry stays in place.
                object.remove(TAG_FIELD_GEOM);

                TableFeatures.Result result = new TableFeatures.Result();
                result.setPk(object.get(TAG_FIELD_ID).getAsString());
                result.setTable(table_id);
                result.setFields(object.get(TAG_FIELD_PROPERTIES).getAsJsonObject());

                features.getResults().add(result);
            }

            i++;

            // Stops as soon as the page is full; when counting, the loop runs over every matching
            // feature.
            if (!countAll && i == offset + limit) {
                break;
            }
        }

        // Count is the number of all matching features when countAll is set, otherwise the size of
        // this page.
        if (countAll) {
            features.setCount(i);
        } else {
            features.setCount(features.getResults().size());
        }

        features.setStatus("success");

        return features;
    }

    public JsonObject getRecords(int id) {
        // Falls back to an empty object when nothing is stored for this id.
        return Paper.book(TAG_RECORDS).read(String.valueOf(id), new JsonObject());
    }

    /**
     * Filters features in place on the loaded records and returns them. A feature is kept only if
     * it passes every filter entry; the first failing entry removes it and breaks to the next
     * feature.
     */
    public JsonObject getRecords(int id, JsonObject filter) {
        JsonObject records = getRecords(id);
        List<Attribute> attributes = getAttrs(id);

        try {
            // Records without a features array, such as the empty object for a table never saved,
            // come back unchanged.
            if (!records.getAsJsonObject().has(TAG_FIELD_FEATURES)) {
                return records;
            }

            Iterator<JsonElement> iterator = records.get(TAG_FIELD_FEATURES).getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                JsonElement element = iterator.next();
                JsonObject object = element.getAsJsonObject();
                JsonObject properties = object.get(TAG_FIELD_PROPERTIES).getAsJsonObject();

                for (Map.Entry<String, JsonElement> entry: filter.entrySet()) {
                    // A key like "population__gte" gives field "population" and operator "gte".
                    String[] stringArray = entry.getKey().split(FILTER_SPLITTER);
                    String filterType = stringArray[1];
                    String fieldName = stringArray[0];
                    JsonElement filterField = entry.getValue();
                    JsonElement field = properties.get(fieldName);

                    // "in" keeps the feature only when the property's string form equals one of
                    // the array's strings. For example, field "B" against ["A","B"] is kept and
                    // "C" is removed.
                    if (filterType.equals(FILTER_TYPE_IN)) {
                        boolean isPresent = false;

                        for (JsonElement element1: filterField.getAsJsonArray()) {
                            if (field.getAsString().equals(element1.getAsString())) {
                                isPresent = true;

                                break;
                            }
                        }

                        if (!isPresent) {
                            iterator.remove();

                            break;
                        }
                    } else if (filterType.equals(FILTER_TYPE_EQUALS)) {
                        // Whole-string match on the string forms.
                        if (!field.getAsString().equals(filterField.getAsString())) {
                            iterator.remove();

                            break;
                        }
                    } else if (filterType.equals(FILTER_TYPE_CONTAINS)) {
                        // Substring match on the string forms, e.g. "Main St" passes "Main".
                        if (!field.getAsString().contains(filterField.getAsString())) {
                            iterator.remove();

                            break;
                        }
                    } else if (filterType.equals(FILTER_TYPE_NULL)) {
                        // A JSON null and an empty string count as null, so "isnull" with true
                        // keeps only features whose field is null or "".
                        boolean isFieldNull = field.isJsonNull() || field.getAsString().isEmpty();

                        // Removed when null-ness differs from the filter flag, e.g. "x__isnull":
                        // false removes features whose x is "".
                        if (isFieldNull != filterField.getAsBoolean()) {
                            iterator.remove();

                            break;
                        }
                    } else {
                        // Range operators look up the field's declared data type among the stored
                        // attributes; if several attributes share this name, the last one wins. An
                        // unknown type leaves the feature in place.
                        String dataType = "";

                        for (Attribute attribute: attributes) {
                            if (attribute.getName().equals(fieldName)) {
                                dataType = attribute.getDataType();
                            }
                        }

                        // "gt" keeps only strictly greater values. With Integer type, field 5
                        // against 5 is removed and 6 is kept. Dates on both sides are parsed with
                        // Constants.FILTER_FORMAT.
                        if (filterType.equals(FILTER_TYPE_GT)) {
                            if (dataType.equals(DATA_TYPE_DATE)) {
                                try {
                                    Date fieldDate = Constants.FILTER_FORMAT.parse(field.getAsString());
                                    Date filterDate = Constants.FILTER_FORMAT.parse(filterField.getAsString());

                                    if (!fieldDate.after(filterDate)) {
                                        iterator.remove();

                                        break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_FLOAT)) {
                                if (field.getAsDouble() <= filterField.getAsDouble()) {
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_INT)) {
                                if (field.getAsInt() <= filterField.getAsInt()) {
                                    iterator.remove();

                                    break;
                                }
                            }
                        }

                        // "gte" removes only values strictly below the bound; for dates, the
                        // equals test keeps an equal instant.
                        if (filterType.equals(FILTER_TYPE_GTE)) {
                            if (dataType.equals(DATA_TYPE_DATE)) {
                                try {
                                    Date fieldDate = Constants.FILTER_FORMAT.parse(field.getAsString());
                                    Date filterDate = Constants.FILTER_FORMAT.parse(filterField.getAsString());

                                    if (!fieldDate.after(filterDate) && !fieldDate.equals(filterDate)) {
                                        iterator.remove();

                                        break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_FLOAT)) {
                                if (field.getAsDouble() < filterField.getAsDouble()) {
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_INT)) {
                                if (field.getAsInt() < filterField.getAsInt()) {
                                    iterator.remove();

                                    break;
                                }
                            }
                        }

                        // "lt" keeps only strictly smaller values, so an equal value is removed.
                        if (filterType.equals(FILTER_TYPE_LT)) {
                            if (dataType.equals(DATA_TYPE_DATE)) {
                                try {
                                    Date fieldDate = Constants.FILTER_FORMAT.parse(field.getAsString());
                                    Date filterDate = Constants.FILTER_FORMAT.parse(filterField.getAsString());

                                    if (!fieldDate.before(filterDate)) {
                                        iterator.remove();

                                        break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_FLOAT)) {
                                if (field.getAsDouble() >= filterField.getAsDouble()) {
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_INT)) {
                                if (field.getAsInt() >= filterField.getAsInt()) {
                                    iterator.remove();

                                    break;
                                }
                            }
                        }

                        // "lte" also keeps values equal to the bound.
                        if (filterType.equals(FILTER_TYPE_LTE)) {
                            if (dataType.equals(DATA_TYPE_DATE)) {
                                try {
                                    Date fieldDate = Constants.FILTER_FORMAT.parse(field.getAsString());
                                    Date filterDate = Constants.FILTER_FORMAT.parse(filterField.getAsString());

                                    if (!fieldDate.before(filterDate) && !fieldDate.equals(filterDate)) {
                                        iterator.remove();

                                        break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_FLOAT)) {
                                if (field.getAsDouble() > filterField.getAsDouble()) {
                                    iterator.remove();

                                    break;
                                }
                            } else if (dataType.equals(DATA_TYPE_INT)) {
                                if (field.getAsInt() > filterField.getAsInt()) {
                                    iterator.remove();

                                    break;
                                }
                            }
                        }
                    }

                    // The spatial filter matches the whole key, and its value is WKT. It runs
                    // after the operator branches, because "intersects" matches none of them;
                    // features whose geometry does not intersect the WKT shape are removed.
                    if (entry.getKey().equals("geom__intersects")) {
                        Geometry filterGeom = new WKTReader().read(filterField.getAsString());
                        Geometry geometry = getGeometry(object);

                        if (!filterGeom.intersects(geometry)) {
                            iterator.remove();

                            break;
                        }
                    }
                }
            }
        } catch (org.locationtech.jts.io.ParseException e) {
            e.printStackTrace();
        }

        return records;
    }

    private void removeAttr(int id) {
        Paper.book(TAG_ATTRS).delete(String.valueOf(id));
    }

    private void writeAttrs(int id, List<Attribute> attrs) {
        Paper.book(TAG_ATTRS).write(String.valueOf(id), attrs);
    }

    public List<Attribute> getAttrs(int id) {
        // Falls back to an empty list when nothing is stored for this id.
        return Paper.book(TAG_ATTRS).read(String.valueOf(id), new LinkedList<Attribute>());
    }

    private void removeVectorLayer(int id) {
        Paper.book(TAG_VECTOR_LAYERS).delete(String.valueOf(id));
    }

    private void writeVectorLayers(int id, List<VectorLayer> vectorLayers) {
        Paper.book(TAG_VECTOR_LAYERS).write(String.valueOf(id), vectorLayers);
    }

    public List<VectorLayer> getVectorLayers(int id) {
        return Paper.book(TAG_VECTOR_LAYERS).read(String.valueOf(id), new LinkedList<VectorLayer>());
    }

    /**
     * Writes all three per-table entries before listing the table, so a listed table has its data.
     * Saving the same id again overwrites attributes, layers and records.
     */
    public void saveData(TableSimpleModel model, JsonObject records, List<VectorLayer> vectorLayers,
                         List<Attribute> attributes) {
        int id = model.getId();

        writeAttrs(id, attributes);
        writeVectorLayers(id, vectorLayers);
        writeRecords(id, records);
        addTable(model);
    }

    /**
     * Removes the summary from the list and then every per-table entry stored under the id.
     */
    public void removeData(int id) {
        removeTable(id);
        removeAttr(id);
        removeVectorLayer(id);
        removeRecord(id);
    }

    /**
     * Builds the detail of one feature: a Table from the stored summary and attributes with its
     * flags set false, plus the feature's properties and geometry. If the table id is not listed,
     * only the id and the false area-of-duty flag are set. If no feature id matches, attr and geom
     * stay unset.
     */
    public ObjectFeatures getObjectFeatures(int table_id, String object_id) {
        ObjectFeatures objectFeatures = new ObjectFeatures();
        TableSimpleModel tSModel = null;

        objectFeatures.setAreaOfDuty(false);
        objectFeatures.setId(object_id);

        for (TableSimpleModel tableSimpleModel: getTables()) {
            if (tableSimpleModel.getId() == table_id) {
                tSModel = tableSimpleModel;

                break;
            }
        }

        if (tSModel != null) {
            Table table = new Table();
            table.setId(table_id);
            table.setAttributes(getAttrs(table_id));
            table.setDescription(tSModel.getDescription());
            table.setLabel(tSModel.getLabel());
            table.setGroup(tSModel.getGroup());
            table.setSpatialType(tSModel.getSpatialType());
            table.setDistrictwise(false);
            table.setHasSecure(false);
            table.setPublicAccess(false);
            table.setStrictSchema(false);
            table.setServicetable(false);
            table.setStatistictable(false);

            for (JsonElement element: getRecords(table_id).get(TAG_FIELD_FEATURES).getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();

                if (object.get(TAG_FIELD_ID).getAsString().equals(object_id)) {
                    objectFeatures.setAttr(object.get(TAG_FIELD_PROPERTIES).getAsJsonObject());
                    Geometry geometry = getGeometry(object);
                    // EWKT form with SRID 4326, i.e. WGS 84, so the output looks like
                    // "SRID=4326;POINT (30.5 50.4)".
                    String wktGeometry = "SRID=4326;" + new WKTWriter().write(geometry);
                    objectFeatures.setGeom(wktGeometry);

                    break;
                }
            }

            objectFeatures.setTable(table);
        }

        return objectFeatures;
    }

    /**
     * Rebuilds a JTS geometry from a feature's geometry object. Point, LineString, Polygon and
     * MultiPolygon are handled; any other type leaves the result null.
     */
    private Geometry getGeometry(JsonObject object) {
        Geometry geometry = null;
        JsonObject geomObject = object.get(TAG_FIELD_GEOM).getAsJsonObject();
        String geomType = geomObject.get(TAG_FIELD_GEOM_TYPE).getAsString();

        switch (geomType) {
            case TAG_GEOM_POINT:
                // A point's coordinates are one pair, e.g. [30.5, 50.4] becomes x 30.5, y 50.4.
                List<Double> coordinates = gson.fromJson(geomObject.get(TAG_FIELD_COORDINATES),
                        TypeToken.getParameterized(LinkedList.class, Double.class).getType());

                Coordinate coordinate = mapToCoord(coordinates);
                geometry = Constants.GEOMETRY_FACTORY.createPoint(coordinate);

                break;

            case TAG_GEOM_LINE:
                // A line is a list of pairs, each turned into one Coordinate in order.
                LinkedList<LinkedList<Double>> coordinates1 = gson.fromJson(geomObject.get(TAG_FIELD_COORDINATES),
                        TypeToken.getParameterized(LinkedList.class, TypeToken.getParameterized(LinkedList.class,
                                Double.class).getType()).getType());
                List<Coordinate> coordinates2 = new LinkedList<>();

                for (LinkedList<Double> doubles: coordinates1) {
                    coordinates2.add(mapToCoord(doubles));
                }

                Coordinate[] coords2 = coordinates2.toArray(new Coordinate[coordinates2.size()]);
                geometry = Constants.GEOMETRY_FACTORY.createLineString(coords2);

                break;

            default:
                List<Polygon> polygonList = new LinkedList<>();

                if (geomType.equals(TAG_GEOM_POLYGON)) {
                    // A Polygon's coordinates are its rings: [[[x,y],...], ...].
                    geometry = createPolygon(getCoordinatesFromRawData(geomObject.get(TAG_FIELD_COORDINATES).getAsJsonArray()));
                }

                if (geomType.equals(TAG_GEOM_MULTIPOLYGON)) {
                    // Each member polygon keeps its own rings, so its holes stay holes.
                    for (JsonElement element: geomObject.get(TAG_FIELD_COORDINATES).getAsJsonArray()) {
                        // A MultiPolygon adds one more level of nesting, one ring list per member
                        // polygon.
                        polygonList.add(createPolygon(getCoordinatesFromRawData(element.getAsJsonArray())));
                    }

                    Polygon[] polygons = new Polygon[polygonList.size()];
                    polygonList.toArray(polygons);
                    geometry = Constants.GEOMETRY_FACTORY.createMultiPolygon(polygons);
                }

                break;
        }

        return geometry;
    }

    /**
     * The first ring is the shell and any further rings are its holes.
     */
    private Polygon createPolygon(List<List<Coordinate>> rings) {
        // Needs at least one ring. A single ring gives a zero-length holes array and so a polygon
        // without holes.
        LinearRing[] holes = new LinearRing[rings.size() - 1];

        for (int i = 1; i < rings.size(); i++) {
            // JTS requires each LinearRing to be closed, with the first point repeated at the end.
            holes[i - 1] = Constants.GEOMETRY_FACTORY.createLinearRing(rings.get(i).toArray(new Coordinate[0]));
        }

        return Constants.GEOMETRY_FACTORY.createPolygon(Constants.GEOMETRY_FACTORY.createLinearRing(rings.get(0).toArray(new Coordinate[0])), holes);
    }

    /**
     * Turns a polygon's ring arrays into one Coordinate list per ring, keeping ring order so the
     * first stays the shell.
     */
    private List<List<Coordinate>> getCoordinatesFromRawData(JsonArray jsonArray) {
        LinkedList<LinkedList<LinkedList<Double>>> rawData = getRawData(jsonArray);
        List<List<Coordinate>> coordinatesList = new LinkedList<>();

        for (LinkedList<LinkedList<Double>> lists: rawData) {
            List<Coordinate> coordinates = new LinkedList<>();

            for (LinkedList<Double> doubles: lists) {
                coordinates.add(mapToCoord(doubles));
            }

            coordinatesList.add(coordinates);
        }

        return coordinatesList;
    }

    /**
     * Reads three levels of nesting: rings, then points, then the values of one point.
     */
    private LinkedList<LinkedList<LinkedList<Double>>> getRawData(JsonArray jsonArray) {
        return gson.fromJson(jsonArray, TypeToken.getParameterized(LinkedList.class,
                TypeToken.getParameterized(LinkedList.class, TypeToken.getParameterized(LinkedList.class,
                        Double.class).getType()).getType()).getType());
    }

    /**
     * Uses only the first two values, so a third such as [1, 2, 5] loses the 5. A null list or one
     * with fewer than two values gives null.
     */
    private Coordinate mapToCoord(List<Double> doubles) {
        Coordinate coordinate = null;

        if (doubles != null && doubles.size() > 1) {
            coordinate = new Coordinate();
            coordinate.x = doubles.get(0);
            coordinate.y = doubles.get(1);
        }

        return coordinate;
    }
}
