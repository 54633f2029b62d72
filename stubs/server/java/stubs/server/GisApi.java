// Stands in for the GIS backend server the app's ApiService talks to (tables, layers, objects, statistics,
// cartograms, news, events, photo map, roads, transport, user layers, settings, sign-in, search, what's here,
// coordinate transform), plus its tile endpoint, static/media images and the live-vehicle feed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.linearref.LengthIndexedLine;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.Query.arr;
import static stubs.server.Query.obj;

/**
 * Answers the app's GIS calls from the shared in-memory Store. handle first matches the exact
 * path, then segment patterns for tiles, static and media files, and per-table routes, and returns
 * null for any other path. Most handlers filter the store's JSON through Query (filter, filter_or,
 * search_list), then order and page the result. The result is wrapped either as {status, count,
 * results} or as a GeoJSON FeatureCollection. Sign-in calls are delegated to the Esia object. User
 * layers, uploaded photos and saved settings are written back into the store's collections.
 */
final class GisApi {
    private static final Set<String> BASE_TABLES = Set.of("districts", "settlements", "regions", "mun_districts", "bus_stops");
    private final StubServer srv;
    private final Store st;
    private final Esia esia;

    GisApi(StubServer srv, Esia esia) {
        this.srv = srv;
        this.st = srv.store;
        this.esia = esia;
    }

    Resp handle(Req r) throws Exception {
        String[] s = r.seg;
        switch (r.path) {
            case "/service": return service();
            case "/api/tables": return tables(r);
            case "/api/vector_layers": return vectorLayers(r);
            case "/api/cartogram_legend": return legends();
            case "/api/users": return users(r);
            case "/api/area_of_duty": return areaOfDuty(r);
            case "/photo_map/getTables": return json(obj("results", list(photoTables(), t -> project(t, "id,name,description"))));
            case "/photo_map": return photos(r);
            case "/rest/news": return news(r);
            case "/news/GeoRecords": return newsGeo();
            case "/news/table_group": return json(arr(st.newsGroups));
            case "/events/req/event": return events(r);
            case "/events/GeoRecords": return eventsGeo(r);
            case "/events/GeoRecordsLocation": return json(fc(list(st.places, this::placeFeature)));
            case "/settings": return generalSettings();
            case "/settings_save": return saveSettings(r);
            case "/stats": return objectStates(r);
            case "/stats/get_stats": return stats(r);
            case "/stats/get_stats_on_record_type": return chartsStats(r);
            case "/stats/get_related_stats": return relatedStats(r);
            case "/cartograms/get_rel": return relatedTables();
            case "/road_segment/districts": return roadDistricts(r);
            case "/road_segment/get": return roads(r);
            case "/m2m/positions": return vehicles(r);
            case "/photo_layer/user_table_groups": return userGroups(r);
            case "/photo_layer/list": return r.method.equals("PUT") ? createUserLayer(r) : userLayers(r);
            case "/photo_layer/upload_new": return uploadPhoto(r);
            case "/esia/mobile": return json(esia.link());
            case "/esia/callback": return Resp.text(200, "text/html; charset=utf-8", "<html><body>OK</body></html>");
            case "/esia/data": return orError(esia.data(r.str("code"), r.str("state")), 404, "unknown code or state");
            case "/agreement_post": {
                Map<String, Part> f = r.parts();
                Part d = f.get("esia_user_data"), a = f.get("agreement");
                return orError(esia.accept(d == null ? null : d.text(), a != null && a.text().equals("true")), 400, "agreement not accepted");
            }
            case "/accounts/logout_mobile": return json(esia.logoutLink());
            case "/full_search/geocoder": return geocoder(r);
            case "/full_search/record": return recordSearch(r);
            case "/full_search/yandex_cross": return geocoderCross(r);
            case "/whats_here": return whatsHere(r);
            case "/whats_here/records": return dutyAreas(r);
            case "/transform_coords": return transform(r);
            default: break;
        }
        if (s.length == 5 && s[0].equals("tiles")) return tile(s);
        if (s.length > 1 && (s[0].equals("static") || s[0].equals("media"))) return image(r);
        if (s.length >= 3 && s[0].equals("api") && s[1].equals("tables")) {
            JsonObject t = st.table(Integer.parseInt(s[2]));
            if (t == null) return Resp.error(404, "no table " + s[2]);
            if (s.length == 3) return json(project(tableOut(t), r.str("fields")));
            if (s.length == 4 && s[3].equals("features")) return features(r, t);
            if (s.length == 5 && s[3].equals("features")) return feature(t, s[4]);
            if (s.length == 6 && s[3].equals("features") && s[5].equals("relations")) return relations(t, s[4]);
        }
        if (s.length == 4 && s[0].equals("api") && s[1].equals("vector_layers") && s[3].equals("records"))
            return records(r, Integer.parseInt(s[2]));
        if (s.length == 2 && s[0].equals("get_user_settings")) return userSettings(s[1]);
        if (s.length == 3 && s[1].equals("get_table_object_types")) return objectTypes(Integer.parseInt(s[2]));
        if (s.length == 4 && s[0].equals("close") && s[1].equals("rest")) return address(s[2], s[3]);
        return null;
    }

    // ---- shared shapes ----

    private static Resp json(JsonElement e) {
        return Resp.json(e);
    }

    private static Resp orError(JsonObject o, int status, String message) {
        return o == null ? Resp.error(status, message) : Resp.json(o);
    }

    private static <T> List<JsonObject> list(List<T> in, java.util.function.Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : in) out.add(f.apply(t));
        return out;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject wrap(List<JsonObject> results, int count) {
        return obj("status", "success", "count", count, "results", arr(results));
    }

    private static JsonObject fc(List<JsonObject> features) {
        return obj("type", "FeatureCollection", "features", arr(features));
    }

    private static JsonObject feature(Object id, Geometry g, JsonObject props) {
        return obj("type", "Feature", "id", id instanceof Number ? id : String.valueOf(id), "geometry", Query.geojson(g),
                "properties", props == null ? new JsonObject() : props);
    }

    private static Point point(JsonObject o) {
        return Query.point(o.get("lon").getAsDouble(), o.get("lat").getAsDouble());
    }

    /** Adds a camelCase twin of every snake_case key, for the parts the app reads with a plain Gson. */
    private static JsonElement both(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(GisApi::both);
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            both(o.get(k));
            if (k.indexOf('_', 1) < 0) continue;
            StringBuilder c = new StringBuilder();
            for (String part : k.split("_")) c.append(c.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            if (!o.has(c.toString())) o.add(c.toString(), o.get(k));
        }
        return o;
    }

    private static JsonObject project(JsonObject o, String fields) {
        if (fields == null) return o;
        JsonObject p = new JsonObject();
        for (String f : fields.split(",")) if (o.has(f.trim())) p.add(f.trim(), o.get(f.trim()));
        return p;
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static JsonObject attr(JsonObject feature) {
        return feature.getAsJsonObject("attr");
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** Date.toString() layout, in UTC, as the app's first date parser expects. */
    private static String dateText(String zulu) {
        try {
            return utc("EEE MMM dd HH:mm:ss zzz yyyy").format(utc("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(zulu));
        } catch (java.text.ParseException e) {
            return zulu;
        }
    }

    private JsonObject groupOut(int id) {
        JsonObject g = st.group(id).deepCopy();
        g.add("icon_path", g.get("icon"));
        return g;
    }

    private JsonObject tableOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.add("table_group", groupOut(num(t, "table_group")));
        for (String k : new String[]{"organization", "user", "last_update"}) o.addProperty(k, "");
        o.add("label", t.get("description")); // the app shows a table's label as its title (legend, list, card); the data's label names the title attribute
        return o;
    }

    private JsonObject vlOut(JsonObject l) {
        JsonObject t = st.table(num(l, "table"));
        Envelope e = new Envelope();
        for (JsonObject f : st.features(num(t, "id"))) if (Store.geom(f) != null) e.expandToInclude(Store.geom(f).getEnvelopeInternal());
        List<Double> extent = e.isNull() ? List.of() : List.of(e.getMinX(), e.getMaxY(), e.getMaxX(), e.getMinY());
        return (JsonObject) both(obj("id", l.get("id"), "description", t.get("description"), "label", t.get("description"),
                "table_group", t.get("table_group"), "geom_type", t.get("spatial_type"), "use_clustering", l.get("use_clustering"),
                "extent", arr(extent), "display_rules", l.get("display_rules").deepCopy(), "form", obj("table", t.get("id"))));
    }

    private static JsonObject statItem(JsonObject district, int value) {
        JsonObject a = attr(district);
        return obj("id", district.get("pk"), "name", a.get("name"), "value", value,
                "attrs", obj("population", a.get("population"), "area_distr", a.get("area_distr")));
    }

    private List<JsonObject> features(String tableName) {
        JsonObject t = st.table(tableName);
        return t == null ? List.of() : st.features(num(t, "id"));
    }

    // ---- tiles, images, settings (start-up) ----

    private Resp service() {
        JsonArray a = new JsonArray();
        for (JsonObject t : objects(st.misc.getAsJsonArray("tiles"))) {
            JsonObject o = t.deepCopy();
            o.addProperty("url_template", t.get("url_template").getAsString().replace("{base}", srv.gisBase));
            o.remove("color");
            a.add(o);
        }
        return json(a);
    }

    /**
     * Every tile is the same 256×256 image filled with its source's configured colour, whatever
     * its zoom and x/y, unlike a real tile server, which returns map imagery for each address.
     * Only the three address parts are checked, and they must be digits once a .png or .jpg ending
     * is dropped. The source is found by the tiles/{name}/ ending of its url_template.
     */
    private Resp tile(String[] s) {
        if (!(s[2] + s[3] + s[4].replaceAll("\\.(png|jpg)$", "")).matches("\\d+")) return Resp.error(404, "bad tile address");
        for (JsonObject t : objects(st.misc.getAsJsonArray("tiles")))
            if (t.get("url_template").getAsString().endsWith("tiles/" + s[1] + "/"))
                return Resp.png(Images.plain(256, 256, Images.color(t.get("color").getAsString())));
        return Resp.error(404, "no tile source " + s[1]);
    }

    private Resp image(Req r) {
        byte[] uploaded = st.media.get(r.path);
        if (uploaded != null) return Resp.bytes(r.path.matches("(?i).*\\.jpe?g$") ? "image/jpeg" : "image/png", uploaded);
        // A static or media path that was not uploaded still gets a generated file instead of a
        // 404. Document-like extensions are the exception and get a 404.
        if (r.path.matches("(?i).*\\.(pdf|html?|txt|json|js|css|xlsx?|docx?)$")) return Resp.error(404, "no file " + r.path);
        // An .svg path gets a circle coloured by the low 24 bits of the path's hash, so the same
        // path always gets the same colour.
        if (r.path.toLowerCase(Locale.ROOT).endsWith(".svg"))
            return Resp.bytes("image/svg+xml", ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\"><circle cx=\"32\" cy=\"32\" r=\"28\" fill=\"#"
                    + String.format("%06X", r.path.hashCode() & 0xFFFFFF) + "\"/></svg>").getBytes(StandardCharsets.UTF_8));
        // Every other path gets a placeholder PNG, 64×64 under /static/ and 320×240 elsewhere.
        boolean icon = r.path.startsWith("/static/");
        return Resp.png(Images.placeholder(r.path, icon ? 64 : 320, icon ? 64 : 240));
    }

    private Resp generalSettings() {
        List<JsonObject> services = new ArrayList<>(), tables = new ArrayList<>();
        for (JsonObject t : objects(st.misc.getAsJsonArray("tiles")))
            if (!Query.low(t.get("name").getAsString()).contains("yandex")) services.add(project(t, "id,name,description"));
        for (JsonObject t : st.tables)
            if (t.get("open_visible").getAsBoolean() && !t.get("related").getAsBoolean() && num(t, "id") != 387) tables.add(project(t, "id,description"));
        return json(obj("services", arr(services), "tables", arr(tables)));
    }

    private Resp userSettings(String id) {
        JsonObject o = st.userSettings.get(id);
        // A user with no saved settings gets this fixed default rather than an error.
        return json(o != null ? o : obj("settings", obj("map_center_lat", 48.211, "map_center_lng", 39.3056, "map_center_zoom", 7,
                "change_extent", true, "map_service", 12), "tables", new JsonArray()));
    }

    private Resp saveSettings(Req r) {
        Map<String, Part> f = r.parts();
        if (!f.containsKey("user_id")) return Resp.error(400, "user_id missing");
        List<JsonObject> tables = new ArrayList<>();
        for (String id : f.get("tables").text().replaceAll("[\\[\\]\\s]", "").split(","))
            if (!id.isEmpty()) tables.add(obj("tableid", Integer.parseInt(id)));
        st.userSettings.put(f.get("user_id").text().trim(), obj("settings", obj(
                "map_center_lat", Double.parseDouble(f.get("lat").text()), "map_center_lng", Double.parseDouble(f.get("lng").text()),
                "map_center_zoom", Integer.parseInt(f.get("zoom").text().trim()), "change_extent", f.get("ext").text().equals("true"),
                "map_service", Integer.parseInt(f.get("service").text().trim())), "tables", arr(tables)));
        return json(obj("status", "success"));
    }

    // ---- tables, layers, objects ----

    private Resp tables(Req r) {
        JsonObject filter = r.json("filter"), exclude = r.json("exclude");
        String search = r.str("search_list");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tables) {
            JsonObject o = tableOut(t);
            if (Query.all(o, filter) && (exclude == null || exclude.size() == 0 || !Query.all(o, exclude))
                    && Query.search(project(o, "name,description"), search)) out.add(o);
        }
        Query.order(out, r.str("order_by"), o -> o);
        return json(wrap(list(Query.page(out, r.integer("top"), r.integer("limit")), o -> project(o, r.str("fields"))), out.size()));
    }

    /** Feature rows of a table after filter, filter_or, search_list and geom__intersects, in order_by order. */
    private List<JsonObject> rows(Req r, JsonObject t) {
        JsonObject filter = r.json("filter"), or = r.json("filter_or");
        String search = r.str("search_list"), geom = r.str("geom__intersects");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.features(num(t, "id"))) {
            JsonObject v = Store.view(f);
            if (Query.all(v, filter) && Query.any(v, or) && Query.search(f.get("attr"), search)
                    && (geom == null || Query.cond(v, "geom__intersects", new JsonPrimitive(geom)))) out.add(f);
        }
        Query.order(out, r.str("order_by"), Store::view);
        return out;
    }

    private Resp features(Req r, JsonObject t) {
        List<JsonObject> all = rows(r, t);
        boolean withGeom = "false".equals(r.q.get("without_geom"));
        List<JsonObject> page = r.bool("without_data") ? List.of() : list(Query.page(all, r.integer("top"), r.integer("limit")), f -> {
            JsonObject fields = attr(f).deepCopy();
            if (withGeom) fields.add("geom", f.get("geom"));
            return obj("pk", f.get("pk"), "table", f.get("table"), "fields", fields);
        });
        return json(wrap(page, all.size()));
    }

    private JsonObject own(JsonObject t, String pk) {
        JsonObject f = st.byPk.get(pk);
        return f != null && num(f, "table") == num(t, "id") ? f : null;
    }

    private Resp feature(JsonObject t, String pk) {
        JsonObject f = own(t, pk);
        if (f == null) return Resp.error(404, "no object " + pk);
        Geometry g = Store.geom(f);
        boolean duty = false;
        for (JsonObject a : features("area_of_duty")) duty |= g != null && Store.geom(a).intersects(g);
        return json(obj("id", f.get("pk"), "attr", f.get("attr"), "geom", f.get("geom"), "area_of_duty", duty, "table", tableOut(t)));
    }

    /** Tables whose ForeignKey attributes point at this table: {"results":{name:{"fields":[...],"table":Table}}}. */
    private Resp relations(JsonObject t, String pk) {
        if (own(t, pk) == null) return Resp.error(404, "no object " + pk);
        JsonObject results = new JsonObject();
        for (JsonObject other : st.tables) {
            List<String> fields = new ArrayList<>();
            for (JsonObject a : objects(other.getAsJsonArray("attributes")))
                if (a.has("related_table") && num(a, "related_table") == num(t, "id")) fields.add(a.get("name").getAsString());
            if (!fields.isEmpty()) results.add(other.get("name").getAsString(), obj("fields", arr(fields), "table", both(tableOut(other))));
        }
        return json(obj("results", results));
    }

    private Resp vectorLayers(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.layers) if (Query.all(vlOut(l), filter)) out.add(vlOut(l));
        return json(wrap(Query.page(out, r.integer("top"), r.integer("limit")), out.size()));
    }

    /** GeoJSON of a layer's objects intersecting polygonbox (WKT) and passing filter. */
    private Resp records(Req r, int layerId) {
        JsonObject l = st.layer(layerId);
        if (l == null) return Resp.error(404, "no vector layer " + layerId);
        JsonObject t = st.table(num(l, "table"));
        Geometry box = r.str("polygonbox") == null ? null : Query.ewkt(r.str("polygonbox"));
        if (r.str("polygonbox") != null && box == null) return Resp.error(400, "bad polygonbox");
        boolean attrs = !"false".equals(r.q.get("with_attrs"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(r, t)) {
            Geometry g = Store.geom(f);
            if (g == null || (box != null && !box.intersects(g))) continue;
            JsonObject props = attrs ? attr(f).deepCopy() : new JsonObject();
            props.addProperty("label", Query.str(attr(f).get(t.get("label").getAsString())));
            out.add(feature(f.get("pk").getAsString(), g, props));
        }
        return json(fc(out));
    }

    private Resp areaOfDuty(Req r) {
        JsonObject t = st.table("area_of_duty");
        return json(fc(list(rows(r, t), f -> {
            JsonObject feat = feature(f.get("pk").getAsString(), Store.geom(f), obj("id", f.get("pk")));
            feat.add("modified_geom", feat.get("geometry"));
            return feat;
        })));
    }

    private Resp legends() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objects(st.misc.getAsJsonArray("cartogram_legends")))
            out.add(obj("id", out.size() + 1, "table_id", l.get("table_id"), "table", l.get("table_id"), "type_field", l.get("type_field"),
                    "type_choice", l.get("type_choice"), "get_type_choice", l.get("type_choice"), "condition", l.get("condition"),
                    "legend", l.get("legend").toString()));
        return json(wrap(out, out.size()));
    }

    private Resp users(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : objects(st.misc.getAsJsonArray("users")))
            if (Query.all(u, filter)) out.add(project(u, "id,username,first_name,last_name"));
        return json(wrap(out, out.size()));
    }

    // ---- photo map ----

    private static List<String> imageAttrs(JsonObject t) {
        List<String> out = new ArrayList<>();
        for (JsonObject a : objects(t.getAsJsonArray("attributes")))
            if (a.get("data_type").getAsString().equals("Image")) out.add(a.get("name").getAsString());
        return out;
    }

    private List<JsonObject> photoTables() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tables) if (!imageAttrs(t).isEmpty()) out.add(t);
        return out;
    }

    private Resp photos(Req r) {
        String tablesIn = r.str("tables_in");
        List<String> in = tablesIn == null ? null : List.of(tablesIn.replaceAll("[\\[\\]\\s]", "").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : photoTables()) {
            if (in != null && !in.contains(t.get("id").getAsString())) continue;
            for (JsonObject f : st.features(num(t, "id")))
                for (String img : imageAttrs(t)) {
                    String path = Query.str(attr(f).get(img));
                    if (Store.geom(f) != null && !path.isEmpty())
                        out.add(feature(f.get("pk").getAsString(), Store.geom(f).getCentroid(), obj("table", t.get("id"), "id", f.get("pk"), "img", path)));
                }
        }
        return json(fc(out));
    }

    // ---- news and events ----

    /** A news record as filters and ordering see it: table_group is the group's name. */
    private JsonObject newsView(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.add("table_group", JsonNull.INSTANCE);
        for (JsonObject g : st.newsGroups) if (num(g, "id") == num(n, "table_group_id")) v.add("table_group", g.get("name"));
        return v;
    }

    private Resp news(Req r) {
        JsonObject filter = r.json("filter"), or = r.json("filter_or");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : st.news) if (Query.all(newsView(n), filter) && Query.any(newsView(n), or)) all.add(n);
        Query.order(all, r.str("order_by"), this::newsView);
        List<JsonObject> page = r.bool("without_data") ? List.of() : list(Query.page(all, r.integer("top"), r.integer("limit")), n -> {
            JsonObject f = project(n, "title,desc,date_start,date_end,date_pub,address,site_link,geom,user,important_news,check_news");
            f.add("addres", n.get("address"));
            f.add("table_group", obj("id", n.get("table_group_id"), "human", newsView(n).get("table_group")));
            List<JsonObject> photo = new ArrayList<>();
            n.getAsJsonArray("photo").forEach(p -> photo.add(obj("__unicode__", p)));
            return obj("id", n.get("id"), "__unicode__", n.get("title"), "photo", arr(photo), "fields", f);
        });
        return json(wrap(page, all.size()));
    }

    private Resp newsGeo() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.news) {
            Geometry g = Query.ewkt(n.get("geom").getAsString());
            if (n.get("check_news").getAsBoolean() && g != null)
                out.add(feature(n.get("id").getAsInt(), g, project(n, "date_start,date_end,title")));
        }
        return json(fc(out));
    }

    private JsonObject place(int id) {
        for (JsonObject p : st.places) if (num(p, "id") == id) return p;
        return null;
    }

    private JsonObject placeFeature(JsonObject p) {
        return feature(p.get("id").getAsInt(), point(p), project(p, "name,address"));
    }

    private Resp events(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : st.events) if (Query.all(e, filter)) all.add(e);
        Query.order(all, r.str("order_by"), e -> e);
        List<JsonObject> page = list(Query.page(all, r.integer("top"), r.integer("limit")), e -> {
            JsonObject o = e.deepCopy();
            o.remove("locations");
            o.add("event_locations", arr(list(objects(e.getAsJsonArray("locations")), l ->
                    obj("location", placeFeature(place(num(l, "place"))), "schedule", l.get("schedule"), "seances", l.get("seances")))));
            return o;
        });
        return json(obj("status", "success", "count", page.size(), "type", "events", "full_count", all.size(), "results", arr(page)));
    }

    private Resp eventsGeo(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.events)
            for (JsonObject l : objects(e.getAsJsonArray("locations"))) {
                JsonObject p = place(num(l, "place"));
                if (!Query.all(obj("id", p.get("id"), "event", e, "place", p), filter)) continue;
                JsonObject props = project(p, "name,address");
                props.addProperty("date_start", dateText(e.get("start").getAsString()));
                props.addProperty("date_end", dateText(e.get("end").getAsString()));
                props.addProperty("event", project(e, "id,start,end").toString());
                out.add(feature(e.get("id").getAsInt(), point(p), props));
            }
        return json(fc(out));
    }

    // ---- statistics and cartograms ----

    /** Objects of a statistic table (0 = the news) whose field equals type when a field is given. */
    private List<JsonObject> statObjects(int table, String field, String type) {
        List<JsonObject> out = new ArrayList<>();
        if (table == 0) {
            for (JsonObject n : st.news)
                if (n.get("check_news").getAsBoolean())
                    out.add(obj("pk", n.get("id").getAsString(), "table", 0, "geom", n.get("geom"), "attr", project(n, "title,address,date_start,date_end")));
        } else out.addAll(st.features(table));
        if (field != null) out.removeIf(f -> !Query.eq(Query.el(attr(f).get(field)), new JsonPrimitive(type == null ? "" : type)));
        return out;
    }

    private static List<JsonObject> inside(List<JsonObject> objects, Geometry area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : objects) if (Store.geom(f) != null && (area == null || area.intersects(Store.geom(f)))) out.add(f);
        return out;
    }

    private Resp objectStates(Req r) {
        JsonObject f = st.byPk.get(r.q.getOrDefault("object_id", ""));
        if (f == null || Store.geom(f) == null) return Resp.error(404, "no object " + r.str("object_id"));
        List<JsonObject> stats = new ArrayList<>();
        for (JsonObject t : st.tables)
            if (t.get("statistictable").getAsBoolean())
                stats.add(obj("name", t.get("description"), "value", inside(st.features(num(t, "id")), Store.geom(f)).size(), "table_id", t.get("id")));
        return json(obj("stats", arr(stats)));
    }

    private Resp stats(Req r) {
        Integer table = r.integer("table_id");
        if (table == null || (table != 0 && st.table(table) == null)) return Resp.error(404, "no table");
        List<JsonObject> objects = statObjects(table, r.str("field"), r.str("type"));
        String d = r.str("district_id");
        JsonObject district = d == null || d.equals("all") ? null : st.byPk.get(d);
        if (!r.bool("with_records") && !r.bool("with_geom")) {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject dist : features("districts"))
                if (district == null || dist == district) data.add(statItem(dist, inside(objects, Store.geom(dist)).size()));
            return json(obj("data", arr(data)));
        }
        List<JsonObject> found = inside(objects, district == null ? null : Store.geom(district));
        found.removeIf(f -> !Query.search(f.get("attr"), r.str("search_list")));
        if (r.bool("with_geom")) return json(fc(list(found, f -> {
            JsonObject props = attr(f).deepCopy();
            props.add("id", f.get("pk"));
            return feature(f.get("pk").getAsString(), Store.geom(f), props);
        })));
        if (r.bool("without_data")) return json(obj("count", found.size()));
        JsonObject item = district == null ? new JsonObject() : statItem(district, found.size());
        item.add("records", arr(list(Query.page(found, r.integer("top"), r.integer("limit")), f -> obj("id", f.get("pk"), "attrs", f.get("attr")))));
        return json(obj("count", found.size(), "data", arr(List.of(item))));
    }

    private List<JsonObject> choiceAttrs(int table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(st.table(table).getAsJsonArray("attributes")))
            if (a.getAsJsonArray("choices").size() > 0 && !a.get("name").getAsString().equals("district")) out.add(a);
        return out;
    }

    private Resp objectTypes(int table) {
        if (st.table(table) == null) return Resp.error(404, "no table " + table);
        return json(obj("data", arr(list(choiceAttrs(table), a -> obj("field", a.get("name"), "types", a.get("choices"))))));
    }

    /** Per choice attribute of the table, counts of its objects inside the card's object (points: within the settlement radius). */
    private Resp chartsStats(Req r) {
        Integer table = r.integer("table_id");
        JsonObject card = st.byPk.get(r.q.getOrDefault("district_id", ""));
        if (table == null || st.table(table) == null || card == null || Store.geom(card) == null) return Resp.error(404, "no object");
        Geometry area = Store.geom(card);
        double radius = st.misc.getAsJsonObject("area").get("settlement_radius_m").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : st.features(table)) {
            Geometry g = Store.geom(f);
            if (g != null && (area.getDimension() == 2 ? area.intersects(g) : Query.metres(g, area.getCentroid()) <= radius)) found.add(f);
        }
        JsonObject o = new JsonObject();
        for (JsonObject a : choiceAttrs(table)) {
            JsonObject counts = new JsonObject();
            for (JsonElement c : a.getAsJsonArray("choices"))
                counts.addProperty(c.getAsString(), found.stream().filter(f -> Query.eq(Query.el(attr(f).get(a.get("name").getAsString())), c)).count());
            o.add(a.get("name").getAsString(), counts);
        }
        return json(o);
    }

    /** Tables related to districts by year: id, name, description, numeric attributes and the years present. */
    private Resp relatedTables() {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject t : st.tables) {
            if (!t.get("related").getAsBoolean()) continue;
            List<JsonObject> attrs = new ArrayList<>();
            for (JsonObject a : objects(t.getAsJsonArray("attributes")))
                if (a.get("data_type").getAsString().matches("Integer|Float")) attrs.add(project(a, "id,name,description"));
            Set<String> years = new TreeSet<>();
            for (JsonObject f : st.features(num(t, "id"))) years.add(Query.str(attr(f).get("year")));
            years.remove("");
            JsonObject o = project(t, "id,name,description");
            o.add("attributes", arr(attrs));
            o.add("_range", arr(List.of(arr(years))));
            results.add(o);
        }
        return json(obj("results", arr(results)));
    }

    /** Per object of related_table, the sum of field over table_id's records of that year that point at it. */
    private Resp relatedStats(Req r) {
        Integer table = r.integer("table_id"), base = r.integer("related_table");
        String year = r.str("year"), field = r.str("field"), fk = null;
        if (table == null || base == null || st.table(table) == null || st.table(base) == null || field == null) return Resp.error(404, "no table");
        for (JsonObject a : objects(st.table(table).getAsJsonArray("attributes")))
            if (a.has("related_table") && num(a, "related_table") == base) fk = a.get("name").getAsString();
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject d : st.features(base)) {
            double sum = 0;
            for (JsonObject f : st.features(table)) {
                JsonObject a = attr(f);
                Double v = Query.num(a.get(field));
                if (fk != null && v != null && Query.eq(a.get(fk), d.get("pk")) && (year == null || Query.eq(a.get("year"), new JsonPrimitive(year)))) sum += v;
            }
            data.add(statItem(d, (int) Math.round(sum)));
        }
        return json(obj("data", arr(data)));
    }

    // ---- roads and transport ----

    private Resp roadDistricts(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject rd : objects(st.misc.getAsJsonArray("roads")))
            if (Query.search(rd.get("district"), r.str("search_list"))) names.add(rd.get("district").getAsString());
        return json(obj("results", obj("districts", arr(names))));
    }

    /** Road names of a district, or with roadname the road's kilometre posts (direction -1 = reversed). */
    private Resp roads(Req r) {
        String district = r.str("district"), road = r.str("roadname");
        List<JsonObject> roads = objects(st.misc.getAsJsonArray("roads"));
        roads.removeIf(rd -> district != null && !rd.get("district").getAsString().equals(district));
        if (road == null) {
            List<JsonElement> names = new ArrayList<>();
            for (JsonObject rd : roads) if (Query.search(rd.get("roadname"), r.str("search_list"))) names.add(rd.get("roadname"));
            return json(obj("results", obj("roads", arr(names))));
        }
        for (JsonObject rd : roads) {
            if (!rd.get("roadname").getAsString().equals(road)) continue;
            List<JsonObject> kms = new ArrayList<>();
            for (JsonElement k : rd.getAsJsonArray("kms")) {
                JsonArray row = k.getAsJsonArray();
                kms.add(obj("name", rd.get("roadname"), "num_km", row.get(0).getAsString(),
                        "geom", Query.geojson(Query.point(row.get(1).getAsDouble(), row.get(2).getAsDouble()))));
            }
            if ("-1".equals(r.str("direction"))) Collections.reverse(kms);
            return json(obj("results", arr(kms)));
        }
        return Resp.error(404, "no road " + road);
    }

    /** Vehicles move along their route's line (one pass a minute, each from its own phase); parked or line-less ones stay put. */
    private List<JsonObject> movedVehicles() {
        List<JsonObject> out = new ArrayList<>();
        double t = (System.currentTimeMillis() % 60000) / 60000.0;
        for (JsonObject v0 : objects(st.misc.getAsJsonArray("vehicles"))) {
            JsonObject v = v0.deepCopy();
            boolean parked = Query.eq(v.get("speed"), new JsonPrimitive(0));
            for (JsonObject f : parked ? List.<JsonObject>of() : features("transport_all")) {
                Geometry g = Store.geom(f);
                if (g == null || !Query.eq(attr(f).get("route"), v.getAsJsonObject("vehicle").get("route"))) continue;
                LengthIndexedLine li = new LengthIndexedLine(g);
                // Positions come from the clock, not from any tracker. t is the fraction of the
                // current minute that has passed. Each vehicle's phase is offset by 0.37 times the
                // number of vehicles already output, parked ones included. For example, at 30 s
                // the third vehicle (two before it) sits at (0.5 + 0.74) % 1 = 0.24 of its line's
                // length.
                double len = g.getLength(), at = ((t + 0.37 * out.size()) % 1.0) * len;
                Coordinate c = li.extractPoint(at), ahead = li.extractPoint(Math.min(len, at + len / 100));
                if (ahead.equals2D(c)) ahead = li.extractPoint(Math.max(0, at - len / 100));
                v.addProperty("lon", c.x);
                v.addProperty("lat", c.y);
                // The bearing is measured clockwise from north, from the current point toward a
                // point 1% of the line further on. At the line's end it falls back to a point 1%
                // behind, which reverses the heading there.
                v.addProperty("direction", (Math.toDegrees(Math.atan2(ahead.x - c.x, ahead.y - c.y)) + 360) % 360);
                break;
            }
            out.add(v);
        }
        return out;
    }

    /** Websocket messages: {"id", "geom":{"coordinates":[lon,lat]}, "speed", "direction"} per vehicle. */
    List<JsonObject> vehiclePositions() {
        return list(movedVehicles(), v -> obj("id", Long.parseLong(v.get("id").getAsString()), "geom", Query.geojson(point(v)),
                "speed", v.get("speed"), "direction", v.get("direction")));
    }

    private Resp vehicles(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : movedVehicles()) {
            if (!Query.all(v, filter)) continue;
            JsonObject props = v.getAsJsonObject("vehicle").deepCopy();
            props.add("direction", v.get("direction"));
            props.add("speed", v.get("speed"));
            out.add(feature(v.get("id").getAsString(), point(v), props));
        }
        return json(fc(out));
    }

    // ---- user layers ----

    private JsonObject userGroup(int id) {
        for (JsonObject g : objects(st.misc.getAsJsonArray("user_table_groups"))) if (num(g, "id") == id) return g;
        return null;
    }

    private Resp userGroups(Req r) {
        List<JsonObject> out = objects(st.misc.getAsJsonArray("user_table_groups"));
        out.removeIf(g -> !Query.search(project(g, "name,description"), r.str("search_list")));
        return json(wrap(out, out.size()));
    }

    private Resp userLayers(Req r) {
        JsonObject filter = r.json("filter"), or = r.json("filter_or");
        List<JsonObject> out = new ArrayList<>();
        synchronized (st.userLayers) {
            for (JsonObject l : st.userLayers) {
                if (!Query.all(l, filter) || !Query.any(l, or) || !Query.search(project(l, "title,desc"), r.str("search_list"))) continue;
                JsonObject props = project(l, "title,desc,created,photo,user,published"), u = st.user("username", Query.str(l.get("user")));
                props.addProperty("user_verbose", u == null ? Query.str(l.get("user"))
                        : (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim());
                props.add("table_group", userGroup(num(l, "table_group")));
                out.add(feature(l.get("id").getAsInt(), point(l), props));
            }
        }
        return json(fc(out));
    }

    private Resp createUserLayer(Req r) {
        JsonObject in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray c = in.getAsJsonObject("geom").getAsJsonArray("coordinates");
        if (!in.has("table_group") || userGroup(num(in, "table_group")) == null) return Resp.error(400, "unknown table_group");
        synchronized (st.userLayers) {
            int id = 0;
            for (JsonObject x : st.userLayers) id = Math.max(id, num(x, "id"));
            st.userLayers.add(obj("id", id + 1, "title", in.get("title"), "desc", in.get("desc"),
                    "created", utc("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date()), "table_group", in.get("table_group"),
                    "user", in.get("user"), "published", false, "lon", c.get(0), "lat", c.get(1), "photo", new JsonArray()));
            return json(obj("id", id + 1));
        }
    }

    /** One photo per multipart request (parts id, file_id, input44[]); kept in memory and served under /media/. */
    private Resp uploadPhoto(Req r) {
        Map<String, Part> p = r.parts();
        Part id = p.get("id"), file = p.get("input44[]");
        if (id == null || file == null) return Resp.error(400, "id and input44[] expected");
        synchronized (st.userLayers) {
            for (JsonObject l : st.userLayers) {
                if (!l.get("id").getAsString().equals(id.text().trim())) continue;
                JsonArray photos = l.getAsJsonArray("photo");
                String ext = file.filename != null && file.filename.matches("(?i).*\\.jpe?g$") ? ".jpg" : ".png";
                String link = "/media/user_layers/" + l.get("id").getAsString() + "_" + photos.size() + ext;
                st.media.put(link, file.data);
                photos.add(obj("link", link));
                return json(obj("status", "success", "link", link));
            }
        }
        return Resp.error(404, "no user layer " + id.text());
    }

    // ---- search ----

    private Resp geocoder(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> all = objects(st.misc.getAsJsonArray("addresses"));
        all.removeIf(a -> !Query.all(a, filter) || !Query.search(a.get("__unicode__"), r.str("value")));
        List<JsonObject> page = r.bool("without_data") ? List.of() : list(Query.page(all, r.integer("top"), r.integer("limit")), a -> {
            JsonObject o = project(a, "id,verbose_name,__unicode__");
            o.add("model", a.getAsJsonObject("content_type").get("model"));
            return o;
        });
        return json(wrap(page, all.size()));
    }

    private Resp address(String model, String id) {
        for (JsonObject a : objects(st.misc.getAsJsonArray("addresses")))
            if (a.get("id").getAsString().equals(id) && a.getAsJsonObject("content_type").get("model").getAsString().equals(model))
                return json(fc(List.of(feature(a.get("id").getAsInt(), point(a), project(a, "__unicode__,verbose_name")))));
        return Resp.error(404, "no " + model + " " + id);
    }

    /** The geocoder proxy, answered from this server's own address list in the outside geocoder's shape. */
    private Resp geocoderCross(Req r) {
        JsonObject options = r.json("options");
        String text = options == null || !options.has("geocode") ? null : options.get("geocode").getAsString();
        List<JsonObject> all = objects(st.misc.getAsJsonArray("addresses"));
        all.removeIf(a -> !Query.search(a.get("__unicode__"), text));
        List<JsonObject> members = list(Query.page(all, r.integer("top"), r.integer("limit")), a -> {
            String model = a.getAsJsonObject("content_type").get("model").getAsString();
            String kind = model.equals("populatedlocality") ? "locality" : model.equals("street") ? "street" : "house";
            return obj("GeoObject", obj("metaDataProperty", obj("GeocoderMetaData", obj("text", a.get("__unicode__"), "kind", kind)),
                    "Point", obj("pos", a.get("lon").getAsString() + " " + a.get("lat").getAsString())));
        });
        return json(obj("count", all.size(), "status", "success", "GeoObjectCollection", obj("featureMember", arr(members))));
    }

    private Resp recordSearch(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : st.features) {
            JsonObject t = st.table(num(f, "table"));
            if (t.get("open_visible").getAsBoolean() && !t.get("related").getAsBoolean() && Query.search(f.get("attr"), r.str("value"))) all.add(f);
        }
        List<JsonObject> page = r.bool("without_data") ? List.of() : list(Query.page(all, r.integer("top"), r.integer("limit")), f -> {
            JsonObject fieldList = new JsonObject();
            for (String n : st.attrNames(num(f, "table"), "template_field")) fieldList.add(String.valueOf(fieldList.size()), obj("name", n));
            return obj("id", f.get("pk"), "table", f.get("table"), "fields", f.get("attr"), "field_list", fieldList);
        });
        return json(wrap(page, all.size()));
    }

    // ---- what's here, areas of duty, transform ----

    private static double[] position(Req r) {
        JsonArray a = JsonParser.parseString(r.q.getOrDefault("position", "")).getAsJsonArray();
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    /** The settlement (within its radius) or municipal district at a point, and the objects within radius metres. */
    private Resp whatsHere(Req r) {
        double[] p = position(r);
        Point pt = Query.point(p[0], p[1]);
        int radius = r.integer("radius") == null ? 500 : r.integer("radius");
        boolean inRegion = false;
        for (JsonObject reg : features("regions")) inRegion |= Store.geom(reg).covers(pt);
        JsonObject settlement = null, mun = null;
        double best = st.misc.getAsJsonObject("area").get("settlement_radius_m").getAsDouble();
        for (JsonObject s : features("settlements")) {
            double d = Query.metres(Store.geom(s), pt);
            if (d <= best) {
                best = d;
                settlement = s;
            }
        }
        for (JsonObject m : features("mun_districts")) if (Store.geom(m).covers(pt)) mun = m;
        if (!inRegion || (settlement == null && mun == null)) return json(obj("type", "out_of_bounds"));
        JsonObject o;
        if (settlement != null) {
            JsonObject a = attr(settlement);
            o = obj("type", "settlement", "settlement", obj("id", settlement.get("pk"),
                    "address", a.get("district").getAsString() + ", " + a.get("name").getAsString(), "attr", a));
        } else o = obj("type", "intersettlement", "mun_district", obj("id", mun.get("pk"), "attr", attr(mun)));
        List<JsonObject> thematics = new ArrayList<>(), groups = new ArrayList<>(), stops = new ArrayList<>();
        Set<Integer> groupIds = new LinkedHashSet<>();
        Map<Integer, JsonObject> layers = new LinkedHashMap<>();
        for (JsonObject f : st.features) {
            JsonObject t = st.table(num(f, "table"));
            Geometry g = Store.geom(f);
            if (g == null || num(t, "id") == 387 || Query.metres(g, pt) > radius) continue;
            String name = t.get("name").getAsString();
            if (name.equals("bus_stops")) {
                JsonObject props = attr(f).deepCopy();
                props.add("id", f.get("pk"));
                stops.add(feature(f.get("pk").getAsString(), g, props));
            }
            if (BASE_TABLES.contains(name) || !t.get("open_visible").getAsBoolean() || t.get("related").getAsBoolean()) continue;
            JsonObject feat = feature(f.get("pk").getAsString(), g, attr(f).deepCopy());
            feat.add("table", t.get("id"));
            feat.add("vectorLayer", layers.computeIfAbsent(num(t, "id"), id -> vlOut(st.layer(id))));
            thematics.add(feat);
            if (groupIds.add(num(t, "table_group"))) groups.add((JsonObject) both(groupOut(num(t, "table_group"))));
        }
        o.add("layers", obj("table_groups", obj("features", arr(groups)), "thematics", obj("features", arr(thematics))));
        JsonObject busTable = st.table("bus_stops");
        if (settlement != null && !stops.isEmpty() && busTable != null)
            o.add("busstops", obj("geom", fc(stops), "metadata", obj("table_id", busTable.get("id"), "attributes",
                    arr(list(objects(busTable.getAsJsonArray("attributes")), a -> project(a, "id,name,description,template_field"))))));
        return json(o);
    }

    /** whats_here/records/?position=[lat,lon]: areas of duty containing the point, with their template values. */
    private Resp dutyAreas(Req r) {
        double[] p = position(r);
        Point pt = Query.point(p[1], p[0]);
        JsonObject t = st.table("area_of_duty");
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject f : features("area_of_duty")) {
            if (!Store.geom(f).covers(pt)) continue;
            List<String> lines = new ArrayList<>();
            for (String n : st.attrNames(num(t, "id"), "template_field")) lines.add(Query.str(attr(f).get(n)));
            results.add(obj("id", f.get("pk"), "table_id", t.get("id"), "attributes", arr(lines)));
        }
        return json(obj("results", arr(results)));
    }

    /** wgs=true: (lat,lng) in coordWgs -> MSK zone (lat = X northing, lng = Y easting); wgs=false the reverse. */
    private Resp transform(Req r) {
        JsonObject crs = st.misc.getAsJsonObject("crs"), area = st.misc.getAsJsonObject("area");
        String wgsKey = r.q.getOrDefault("coordWgs", "wgs"), mskKey = r.q.getOrDefault("coordMsk", "msk1");
        if (!crs.has(wgsKey) || !crs.has(mskKey) || r.str("lat") == null || r.str("lng") == null) return Resp.error(400, "bad parameters");
        boolean toMsk = r.bool("wgs");
        CRSFactory cf = new CRSFactory();
        CoordinateReferenceSystem geo = cf.createFromParameters("wgs", crs.get("wgs").getAsString()),
                wgs = cf.createFromParameters(wgsKey, crs.get(wgsKey).getAsString()),
                msk = cf.createFromParameters(mskKey, crs.get(mskKey).getAsString());
        CoordinateTransformFactory tf = new CoordinateTransformFactory();
        ProjCoordinate in = new ProjCoordinate(Double.parseDouble(r.str("lng")), Double.parseDouble(r.str("lat"))),
                out = new ProjCoordinate(), ll = new ProjCoordinate();
        tf.createTransform(toMsk ? wgs : msk, toMsk ? msk : wgs).transform(in, out);
        tf.createTransform(toMsk ? wgs : msk, geo).transform(in, ll);
        boolean inside = ll.y >= area.get("min_lat").getAsDouble() && ll.y <= area.get("max_lat").getAsDouble()
                && ll.x >= area.get("min_lon").getAsDouble() && ll.x <= area.get("max_lon").getAsDouble();
        if (!inside || Double.isNaN(out.x) || Double.isNaN(out.y)) return json(obj("status", "error", "coords", null));
        return json(obj("status", "success", "coords", obj("lat", out.y, "lng", out.x, "coordMsk", mskKey, "wgs", toMsk)));
    }
}
