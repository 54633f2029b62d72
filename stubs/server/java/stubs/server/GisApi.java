// Stands in for the GIS backend server the app's ApiService talks to (tables, layers, objects, statistics,
// cartograms, news, events, photo map, roads, transport, user layers, settings, sign-in, search, what's here,
// coordinate transform), plus its tile endpoint and static/media images.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.Predicate;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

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
            case "/photo_map/getTables": return photoTables();
            case "/photo_map": return photos(r);
            case "/rest/news": return news(r);
            case "/news/GeoRecords": return newsGeo();
            case "/news/table_group": return Resp.json(arr(st.newsGroups));
            case "/events/req/event": return events(r);
            case "/events/GeoRecords": return eventsGeo(r);
            case "/events/GeoRecordsLocation": return places();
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
            case "/esia/mobile": return Resp.json(esia.link());
            case "/esia/callback": return Resp.text(200, "text/html; charset=utf-8", "<html><body>OK</body></html>");
            case "/esia/data": return orError(esia.data(r.str("code"), r.str("state")), 404, "unknown code or state");
            case "/agreement_post": {
                Map<String, Part> f = r.parts();
                Part d = f.get("esia_user_data"), a = f.get("agreement");
                return orError(esia.accept(d == null ? null : d.text(), a != null && a.text().equals("true")), 400, "agreement not accepted");
            }
            case "/accounts/logout_mobile": return Resp.json(esia.logoutLink());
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
            if (s.length == 3) return Resp.json(project(tableOut(t), r.str("fields")));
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

    private static Resp orError(JsonObject o, int status, String message) {
        return o == null ? Resp.error(status, message) : Resp.json(o);
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject wrap(List<JsonObject> results, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("count", count);
        o.add("results", arr(results));
        return o;
    }

    private static JsonObject fc(List<JsonObject> features) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "FeatureCollection");
        o.add("features", arr(features));
        return o;
    }

    private static JsonObject feature(Object id, Geometry g, JsonObject props) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "Feature");
        f.add("id", id instanceof Number ? new JsonPrimitive((Number) id) : new JsonPrimitive(String.valueOf(id)));
        f.add("geometry", g == null ? JsonNull.INSTANCE : Query.geojson(g));
        f.add("properties", props == null ? new JsonObject() : props);
        return f;
    }

    /** Adds a camelCase twin of every snake_case key, for the parts the app reads with a plain Gson. */
    private static JsonElement both(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(GisApi::both);
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            both(o.get(k));
            int i = k.indexOf('_', 1);
            if (i < 0) continue;
            StringBuilder c = new StringBuilder();
            for (String part : k.split("_")) c.append(c.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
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

    private static String zulu(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** Date.toString() layout, in UTC, as the app's first date parser expects. */
    private static String dateText(String zulu) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat out = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(in.parse(zulu));
        } catch (Exception e) {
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
        o.addProperty("organization", "");
        o.addProperty("user", "");
        o.addProperty("last_update", "");
        return o;
    }

    private JsonObject vlOut(JsonObject l) {
        JsonObject t = st.table(num(l, "table")), o = new JsonObject(), form = new JsonObject();
        o.add("id", l.get("id"));
        o.add("description", t.get("description"));
        o.add("label", t.get("label"));
        o.add("table_group", t.get("table_group"));
        o.add("geom_type", t.get("spatial_type"));
        o.add("use_clustering", l.get("use_clustering"));
        Geometry all = null;
        for (JsonObject f : st.features(num(t, "id"))) {
            Geometry g = Store.geom(f);
            if (g != null) all = all == null ? g.getEnvelope() : all.union(g.getEnvelope());
        }
        JsonArray extent = new JsonArray();
        if (all != null) {
            org.locationtech.jts.geom.Envelope e = all.getEnvelopeInternal();
            for (double d : new double[]{e.getMinX(), e.getMaxY(), e.getMaxX(), e.getMinY()}) extent.add(d);
        }
        o.add("extent", extent);
        o.add("display_rules", l.get("display_rules").deepCopy());
        form.add("table", t.get("id"));
        o.add("form", form);
        return (JsonObject) both(o);
    }

    private JsonObject statItem(JsonObject district, int value) {
        JsonObject o = new JsonObject(), attrs = new JsonObject(), a = district.getAsJsonObject("attr");
        o.add("id", district.get("pk"));
        o.add("name", a.get("name"));
        o.addProperty("value", value);
        attrs.add("population", a.get("population"));
        attrs.add("area_distr", a.get("area_distr"));
        o.add("attrs", attrs);
        return o;
    }

    private List<JsonObject> districts() {
        return st.features(num(st.table("districts"), "id"));
    }

    // ---- tiles, images, settings (start-up) ----

    private Resp service() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.misc.getAsJsonArray("tiles")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("url_template", t.get("url_template").getAsString().replace("{base}", srv.gisBase));
            t.remove("color");
            a.add(t);
        }
        return Resp.json(a);
    }

    private Resp tile(String[] s) {
        String y = s[4].replaceAll("\\.(png|jpg)$", "");
        if (!(s[2] + s[3] + y).matches("\\d+")) return Resp.error(404, "bad tile address");
        for (JsonElement e : st.misc.getAsJsonArray("tiles")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("url_template").getAsString().endsWith("tiles/" + s[1] + "/"))
                return Resp.png(Images.plain(256, 256, Images.color(t.get("color").getAsString())));
        }
        return Resp.error(404, "no tile source " + s[1]);
    }

    private Resp image(Req r) {
        byte[] uploaded = st.media.get(r.path);
        if (uploaded != null) return Resp.bytes(r.path.matches("(?i).*\\.jpe?g$") ? "image/jpeg" : "image/png", uploaded);
        if (r.path.matches("(?i).*\\.(pdf|html?|txt|json|js|css|xlsx?|docx?)$")) return Resp.error(404, "no file " + r.path);
        boolean icon = r.path.startsWith("/static/");
        if (r.path.toLowerCase(Locale.ROOT).endsWith(".svg"))
            return Resp.bytes("image/svg+xml", ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\"><circle cx=\"32\" cy=\"32\" r=\"28\" fill=\"#"
                    + String.format("%06X", r.path.hashCode() & 0xFFFFFF) + "\"/></svg>").getBytes(StandardCharsets.UTF_8));
        return Resp.png(Images.placeholder(r.path, icon ? 64 : 320, icon ? 64 : 240));
    }

    private Resp generalSettings() {
        JsonObject o = new JsonObject();
        JsonArray services = new JsonArray(), tables = new JsonArray();
        for (JsonElement e : st.misc.getAsJsonArray("tiles")) {
            JsonObject t = e.getAsJsonObject();
            if (!Query.low(t.get("name").getAsString()).contains("yandex"))
                services.add(project(t, "id,name,description"));
        }
        for (JsonObject t : st.tables)
            if (t.get("open_visible").getAsBoolean() && !t.get("related").getAsBoolean() && num(t, "id") != 387)
                tables.add(project(t, "id,description"));
        o.add("services", services);
        o.add("tables", tables);
        return Resp.json(o);
    }

    private Resp userSettings(String id) {
        JsonObject o = st.userSettings.get(id);
        if (o == null) {
            o = new JsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("map_center_lat", 48.211);
            s.addProperty("map_center_lng", 39.3056);
            s.addProperty("map_center_zoom", 7);
            s.addProperty("change_extent", true);
            s.addProperty("map_service", 12);
            o.add("settings", s);
            o.add("tables", new JsonArray());
        }
        return Resp.json(o);
    }

    private Resp saveSettings(Req r) {
        Map<String, Part> f = r.parts();
        if (!f.containsKey("user_id")) return Resp.error(400, "user_id missing");
        JsonObject o = new JsonObject(), s = new JsonObject();
        s.addProperty("map_center_lat", Double.parseDouble(f.get("lat").text()));
        s.addProperty("map_center_lng", Double.parseDouble(f.get("lng").text()));
        s.addProperty("map_center_zoom", Integer.parseInt(f.get("zoom").text().trim()));
        s.addProperty("change_extent", f.get("ext").text().equals("true"));
        s.addProperty("map_service", Integer.parseInt(f.get("service").text().trim()));
        JsonArray tables = new JsonArray();
        for (String id : f.get("tables").text().replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (id.isEmpty()) continue;
            JsonObject t = new JsonObject();
            t.addProperty("tableid", Integer.parseInt(id));
            tables.add(t);
        }
        o.add("settings", s);
        o.add("tables", tables);
        st.userSettings.put(f.get("user_id").text().trim(), o);
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "success");
        return Resp.json(ok);
    }

    // ---- tables, layers, objects ----

    private Resp tables(Req r) {
        JsonObject filter = r.json("filter"), exclude = r.json("exclude");
        String search = r.str("search_list"), fields = r.str("fields");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tables) {
            JsonObject o = tableOut(t);
            if (!Query.all(o, filter) || (exclude != null && exclude.size() > 0 && Query.all(o, exclude))) continue;
            if (search != null && !Query.search(project(o, "name,description"), search)) continue;
            out.add(o);
        }
        Query.order(out, r.str("order_by"), o -> o);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : Query.page(out, r.integer("top"), r.integer("limit"))) page.add(project(o, fields));
        return Resp.json(wrap(page, out.size()));
    }

    /** Feature rows of a table after filter, filter_or, search_list and geom__intersects. */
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
        List<JsonObject> all = rows(r, t), page = new ArrayList<>();
        boolean withGeom = "false".equals(r.q.get("without_geom"));
        if (!r.bool("without_data")) {
            for (JsonObject f : Query.page(all, r.integer("top"), r.integer("limit"))) {
                JsonObject o = new JsonObject(), fields = f.getAsJsonObject("attr").deepCopy();
                if (withGeom) fields.add("geom", f.get("geom"));
                o.add("pk", f.get("pk"));
                o.add("table", f.get("table"));
                o.add("fields", fields);
                page.add(o);
            }
        }
        return Resp.json(wrap(page, all.size()));
    }

    private JsonObject own(JsonObject t, String pk) {
        JsonObject f = st.byPk.get(pk);
        return f != null && num(f, "table") == num(t, "id") ? f : null;
    }

    private Resp feature(JsonObject t, String pk) {
        JsonObject f = own(t, pk);
        if (f == null) return Resp.error(404, "no object " + pk);
        JsonObject o = new JsonObject();
        o.add("id", f.get("pk"));
        o.add("attr", f.get("attr"));
        o.add("geom", f.get("geom"));
        Geometry g = Store.geom(f);
        boolean duty = false;
        JsonObject dutyTable = st.table("area_of_duty");
        if (g != null && dutyTable != null)
            for (JsonObject a : st.features(num(dutyTable, "id"))) duty |= Store.geom(a).intersects(g);
        o.addProperty("area_of_duty", duty);
        o.add("table", tableOut(t));
        return Resp.json(o);
    }

    /** Tables whose ForeignKey attributes point at this table: {"results":{name:{"fields":[...],"table":Table}}}. */
    private Resp relations(JsonObject t, String pk) {
        if (own(t, pk) == null) return Resp.error(404, "no object " + pk);
        JsonObject results = new JsonObject();
        for (JsonObject other : st.tables) {
            JsonArray fields = new JsonArray();
            for (JsonElement a : other.getAsJsonArray("attributes")) {
                JsonObject at = a.getAsJsonObject();
                if (at.has("related_table") && num(at, "related_table") == num(t, "id")) fields.add(at.get("name"));
            }
            if (fields.isEmpty()) continue;
            JsonObject rel = new JsonObject();
            rel.add("fields", fields);
            rel.add("table", both(tableOut(other)));
            results.add(other.get("name").getAsString(), rel);
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return Resp.json(o);
    }

    private Resp vectorLayers(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.layers) {
            JsonObject o = vlOut(l);
            if (Query.all(o, filter)) out.add(o);
        }
        return Resp.json(wrap(Query.page(out, r.integer("top"), r.integer("limit")), out.size()));
    }

    /** GeoJSON of a layer's objects intersecting polygonbox (WKT) and passing filter. */
    private Resp records(Req r, int layerId) {
        JsonObject l = st.layer(layerId);
        if (l == null) return Resp.error(404, "no vector layer " + layerId);
        JsonObject t = st.table(num(l, "table"));
        Geometry box = r.str("polygonbox") == null ? null : Query.ewkt(r.str("polygonbox"));
        if (r.str("polygonbox") != null && box == null) return Resp.error(400, "bad polygonbox");
        boolean attrs = !"false".equals(r.q.get("with_attrs"));
        String label = t.get("label").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(r, t)) {
            Geometry g = Store.geom(f);
            if (g == null || (box != null && !box.intersects(g))) continue;
            JsonObject props = attrs ? f.getAsJsonObject("attr").deepCopy() : new JsonObject();
            props.addProperty("label", Query.str(f.getAsJsonObject("attr").get(label)));
            out.add(feature(f.get("pk").getAsString(), g, props));
        }
        return Resp.json(fc(out));
    }

    private Resp areaOfDuty(Req r) {
        JsonObject t = st.table("area_of_duty");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows(r, t)) {
            JsonObject props = new JsonObject();
            props.add("id", f.get("pk"));
            JsonObject feat = feature(f.get("pk").getAsString(), Store.geom(f), props);
            feat.add("modified_geom", feat.get("geometry"));
            out.add(feat);
        }
        return Resp.json(fc(out));
    }

    private Resp legends() {
        List<JsonObject> out = new ArrayList<>();
        int id = 0;
        for (JsonElement e : st.misc.getAsJsonArray("cartogram_legends")) {
            JsonObject src = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", ++id);
            o.add("table_id", src.get("table_id"));
            o.add("table", src.get("table_id"));
            o.add("type_field", src.get("type_field"));
            o.add("type_choice", src.get("type_choice"));
            o.add("get_type_choice", src.get("type_choice"));
            o.add("condition", src.get("condition"));
            o.addProperty("legend", src.get("legend").toString());
            out.add(o);
        }
        return Resp.json(wrap(out, out.size()));
    }

    private Resp users(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.misc.getAsJsonArray("users"))
            if (Query.all(e.getAsJsonObject(), filter)) out.add(project(e.getAsJsonObject(), "id,username,first_name,last_name"));
        return Resp.json(wrap(out, out.size()));
    }

    // ---- photo map ----

    private List<JsonObject> photoTables(Predicate<Integer> wanted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tables)
            for (JsonElement a : t.getAsJsonArray("attributes"))
                if (a.getAsJsonObject().get("data_type").getAsString().equals("Image") && wanted.test(num(t, "id"))) {
                    out.add(t);
                    break;
                }
        return out;
    }

    private Resp photoTables() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : photoTables(id -> true)) out.add(project(t, "id,name,description"));
        JsonObject o = new JsonObject();
        o.add("results", arr(out));
        return Resp.json(o);
    }

    private Resp photos(Req r) {
        Set<Integer> in = new LinkedHashSet<>();
        String tablesIn = r.str("tables_in");
        if (tablesIn != null)
            for (String id : tablesIn.replaceAll("[\\[\\]\\s]", "").split(",")) if (!id.isEmpty()) in.add(Integer.parseInt(id));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : photoTables(id -> tablesIn == null || in.contains(id))) {
            List<String> images = new ArrayList<>();
            for (JsonElement a : t.getAsJsonArray("attributes"))
                if (a.getAsJsonObject().get("data_type").getAsString().equals("Image")) images.add(a.getAsJsonObject().get("name").getAsString());
            for (JsonObject f : st.features(num(t, "id"))) {
                Geometry g = Store.geom(f);
                for (String img : images) {
                    String path = Query.str(f.getAsJsonObject("attr").get(img));
                    if (g == null || path.isEmpty()) continue;
                    JsonObject props = new JsonObject();
                    props.add("table", t.get("id"));
                    props.add("id", f.get("pk"));
                    props.addProperty("img", path);
                    out.add(feature(f.get("pk").getAsString(), g.getCentroid(), props));
                }
            }
        }
        return Resp.json(fc(out));
    }

    // ---- news and events ----

    private JsonObject newsView(JsonObject n) {
        JsonObject v = n.deepCopy();
        JsonObject g = null;
        for (JsonObject ng : st.newsGroups) if (num(ng, "id") == num(n, "table_group_id")) g = ng;
        v.add("table_group", g == null ? JsonNull.INSTANCE : g.get("name"));
        return v;
    }

    private Resp news(Req r) {
        JsonObject filter = r.json("filter"), or = r.json("filter_or");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : st.news) {
            JsonObject v = newsView(n);
            if (Query.all(v, filter) && Query.any(v, or)) all.add(n);
        }
        Query.order(all, r.str("order_by"), this::newsView);
        List<JsonObject> page = new ArrayList<>();
        if (!r.bool("without_data")) {
            for (JsonObject n : Query.page(all, r.integer("top"), r.integer("limit"))) {
                JsonObject o = new JsonObject(), f = new JsonObject(), group = new JsonObject();
                o.add("id", n.get("id"));
                o.add("__unicode__", n.get("title"));
                JsonArray photo = new JsonArray();
                for (JsonElement p : n.getAsJsonArray("photo")) {
                    JsonObject ph = new JsonObject();
                    ph.add("__unicode__", p);
                    photo.add(ph);
                }
                o.add("photo", photo);
                for (String k : new String[]{"title", "desc", "date_start", "date_end", "date_pub", "address", "site_link", "geom",
                        "user", "important_news", "check_news"}) f.add(k, n.get(k));
                f.add("addres", n.get("address"));
                group.add("id", n.get("table_group_id"));
                group.add("human", newsView(n).get("table_group"));
                f.add("table_group", group);
                o.add("fields", f);
                page.add(o);
            }
        }
        return Resp.json(wrap(page, all.size()));
    }

    private Resp newsGeo() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.news) {
            Geometry g = Query.ewkt(n.get("geom").getAsString());
            if (!n.get("check_news").getAsBoolean() || g == null) continue;
            JsonObject props = new JsonObject();
            props.add("date_start", n.get("date_start"));
            props.add("date_end", n.get("date_end"));
            props.add("title", n.get("title"));
            out.add(feature(n.get("id").getAsInt(), g, props));
        }
        return Resp.json(fc(out));
    }

    private JsonObject place(int id) {
        for (JsonObject p : st.places) if (num(p, "id") == id) return p;
        return null;
    }

    private JsonObject placeFeature(JsonObject p) {
        JsonObject props = new JsonObject();
        props.add("name", p.get("name"));
        props.add("address", p.get("address"));
        return feature(p.get("id").getAsInt(), Query.point(p.get("lon").getAsDouble(), p.get("lat").getAsDouble()), props);
    }

    private Resp events(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : st.events) if (Query.all(e, filter)) all.add(e);
        Query.order(all, r.str("order_by"), e -> e);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject e : Query.page(all, r.integer("top"), r.integer("limit"))) {
            JsonObject o = e.deepCopy();
            o.remove("locations");
            JsonArray locs = new JsonArray();
            for (JsonElement l : e.getAsJsonArray("locations")) {
                JsonObject src = l.getAsJsonObject(), loc = new JsonObject();
                loc.add("location", placeFeature(place(num(src, "place"))));
                loc.add("schedule", src.get("schedule"));
                loc.add("seances", src.get("seances"));
                locs.add(loc);
            }
            o.add("event_locations", locs);
            page.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("count", page.size());
        o.addProperty("type", "events");
        o.addProperty("full_count", all.size());
        o.add("results", arr(page));
        return Resp.json(o);
    }

    private Resp eventsGeo(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.events) {
            for (JsonElement l : e.getAsJsonArray("locations")) {
                JsonObject p = place(num(l.getAsJsonObject(), "place")), rec = new JsonObject();
                rec.add("id", p.get("id"));
                rec.add("event", e);
                rec.add("place", p);
                if (!Query.all(rec, filter)) continue;
                JsonObject props = placeFeature(p).getAsJsonObject("properties"), ev = new JsonObject();
                props.addProperty("date_start", dateText(e.get("start").getAsString()));
                props.addProperty("date_end", dateText(e.get("end").getAsString()));
                ev.add("id", e.get("id"));
                ev.add("start", e.get("start"));
                ev.add("end", e.get("end"));
                props.addProperty("event", ev.toString());
                out.add(feature(e.get("id").getAsInt(), Query.point(p.get("lon").getAsDouble(), p.get("lat").getAsDouble()), props));
            }
        }
        return Resp.json(fc(out));
    }

    private Resp places() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.places) out.add(placeFeature(p));
        return Resp.json(fc(out));
    }

    // ---- statistics and cartograms ----

    /** Objects of a statistic table (0 = news) as (pk, view) pairs; field/type narrow them. */
    private List<JsonObject> statObjects(int table, String field, String type) {
        List<JsonObject> out = new ArrayList<>();
        if (table == 0) {
            for (JsonObject n : st.news) {
                if (!n.get("check_news").getAsBoolean()) continue;
                JsonObject f = new JsonObject();
                f.addProperty("pk", n.get("id").getAsString());
                f.addProperty("table", 0);
                f.add("geom", n.get("geom"));
                f.add("attr", project(n, "title,address,date_start,date_end"));
                out.add(f);
            }
        } else out.addAll(st.features(table));
        if (field != null) out.removeIf(f -> !Query.eq(f.getAsJsonObject("attr").get(field) == null ? JsonNull.INSTANCE
                : f.getAsJsonObject("attr").get(field), new JsonPrimitive(type == null ? "" : type)));
        return out;
    }

    private static List<JsonObject> inside(List<JsonObject> objects, Geometry area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : objects) {
            Geometry g = Store.geom(f);
            if (g != null && (area == null || area.intersects(g))) out.add(f);
        }
        return out;
    }

    private Resp objectStates(Req r) {
        JsonObject f = st.byPk.get(r.str("object_id"));
        Geometry area = f == null ? null : Store.geom(f);
        if (area == null) return Resp.error(404, "no object " + r.str("object_id"));
        JsonArray stats = new JsonArray();
        for (JsonObject t : st.tables) {
            if (!t.get("statistictable").getAsBoolean()) continue;
            JsonObject s = new JsonObject();
            s.add("name", t.get("description"));
            s.addProperty("value", inside(st.features(num(t, "id")), area).size());
            s.add("table_id", t.get("id"));
            stats.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("stats", stats);
        return Resp.json(o);
    }

    private Resp stats(Req r) {
        Integer table = r.integer("table_id");
        if (table == null || (table != 0 && st.table(table) == null)) return Resp.error(404, "no table");
        List<JsonObject> objects = statObjects(table, r.str("field"), r.str("type"));
        String d = r.str("district_id");
        JsonObject district = d == null || d.equals("all") ? null : st.byPk.get(d);
        if (r.bool("with_records") || r.bool("with_geom")) {
            List<JsonObject> found = inside(objects, district == null ? null : Store.geom(district));
            String search = r.str("search_list");
            found.removeIf(f -> !Query.search(f.get("attr"), search));
            if (r.bool("with_geom")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject f : found) {
                    JsonObject props = f.getAsJsonObject("attr").deepCopy();
                    props.add("id", f.get("pk"));
                    out.add(feature(f.get("pk").getAsString(), Store.geom(f), props));
                }
                return Resp.json(fc(out));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", found.size());
            if (r.bool("without_data")) return Resp.json(o);
            JsonArray records = new JsonArray();
            for (JsonObject f : Query.page(found, r.integer("top"), r.integer("limit"))) {
                JsonObject rec = new JsonObject();
                rec.add("id", f.get("pk"));
                rec.add("attrs", f.get("attr"));
                records.add(rec);
            }
            JsonObject item = district == null ? new JsonObject() : statItem(district, found.size());
            item.add("records", records);
            JsonArray data = new JsonArray();
            data.add(item);
            o.add("data", data);
            return Resp.json(o);
        }
        JsonArray data = new JsonArray();
        for (JsonObject dist : districts())
            if (district == null || dist == district) data.add(statItem(dist, inside(objects, Store.geom(dist)).size()));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Resp.json(o);
    }

    private List<JsonObject> choiceAttrs(int table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : st.table(table).getAsJsonArray("attributes")) {
            JsonObject at = a.getAsJsonObject();
            if (at.getAsJsonArray("choices").size() > 0 && !at.get("name").getAsString().equals("district")) out.add(at);
        }
        return out;
    }

    private Resp objectTypes(int table) {
        if (st.table(table) == null) return Resp.error(404, "no table " + table);
        JsonArray data = new JsonArray();
        for (JsonObject at : choiceAttrs(table)) {
            JsonObject o = new JsonObject();
            o.add("field", at.get("name"));
            o.add("types", at.get("choices"));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Resp.json(o);
    }

    /** Per choice attribute of the table, counts of its objects inside the card's object (points: within the settlement radius). */
    private Resp chartsStats(Req r) {
        Integer table = r.integer("table_id");
        JsonObject obj = st.byPk.get(r.q.getOrDefault("district_id", ""));
        if (table == null || st.table(table) == null || obj == null || Store.geom(obj) == null) return Resp.error(404, "no object");
        Geometry area = Store.geom(obj);
        double radius = st.misc.getAsJsonObject("area").get("settlement_radius_m").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : st.features(table)) {
            Geometry g = Store.geom(f);
            if (g != null && (area.getDimension() == 2 ? area.intersects(g) : Query.metres(g, area.getCentroid()) <= radius)) found.add(f);
        }
        JsonObject o = new JsonObject();
        for (JsonObject at : choiceAttrs(table)) {
            JsonObject counts = new JsonObject();
            for (JsonElement c : at.getAsJsonArray("choices")) {
                int n = 0;
                for (JsonObject f : found) if (Query.eq(f.getAsJsonObject("attr").get(at.get("name").getAsString()), c)) n++;
                counts.addProperty(c.getAsString(), n);
            }
            o.add(at.get("name").getAsString(), counts);
        }
        return Resp.json(o);
    }

    /** Tables related to districts by year: id, name, description, numeric attributes and the years present. */
    private Resp relatedTables() {
        JsonArray results = new JsonArray();
        for (JsonObject t : st.tables) {
            if (!t.get("related").getAsBoolean()) continue;
            JsonObject o = project(t, "id,name,description");
            JsonArray attrs = new JsonArray(), years = new JsonArray();
            for (JsonElement a : t.getAsJsonArray("attributes")) {
                String type = a.getAsJsonObject().get("data_type").getAsString();
                if (type.equals("Integer") || type.equals("Float")) attrs.add(project(a.getAsJsonObject(), "id,name,description"));
            }
            Set<String> ys = new TreeSet<>();
            for (JsonObject f : st.features(num(t, "id"))) ys.add(Query.str(f.getAsJsonObject("attr").get("year")));
            ys.remove("");
            JsonArray range = new JsonArray();
            ys.forEach(range::add);
            years.add(range);
            o.add("attributes", attrs);
            o.add("_range", years);
            results.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return Resp.json(o);
    }

    /** Per object of related_table, the sum of field over table_id's records of that year that point at it. */
    private Resp relatedStats(Req r) {
        Integer table = r.integer("table_id"), base = r.integer("related_table");
        String year = r.str("year"), field = r.str("field");
        if (table == null || base == null || st.table(table) == null || st.table(base) == null || field == null)
            return Resp.error(404, "no table");
        String fk = null;
        for (JsonElement a : st.table(table).getAsJsonArray("attributes"))
            if (a.getAsJsonObject().has("related_table") && num(a.getAsJsonObject(), "related_table") == base)
                fk = a.getAsJsonObject().get("name").getAsString();
        JsonArray data = new JsonArray();
        for (JsonObject d : st.features(base)) {
            double sum = 0;
            for (JsonObject f : st.features(table)) {
                JsonObject a = f.getAsJsonObject("attr");
                if (fk != null && Query.eq(a.get(fk), d.get("pk")) && (year == null || Query.eq(a.get("year"), new JsonPrimitive(year)))) {
                    Double v = Query.num(a.get(field));
                    sum += v == null ? 0 : v;
                }
            }
            data.add(statItem(d, (int) Math.round(sum)));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Resp.json(o);
    }

    // ---- roads and transport ----

    private Resp roadDistricts(Req r) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : st.misc.getAsJsonArray("roads")) {
            String d = e.getAsJsonObject().get("district").getAsString();
            if (Query.search(new JsonPrimitive(d), r.str("search_list"))) names.add(d);
        }
        JsonObject res = new JsonObject(), o = new JsonObject();
        JsonArray a = new JsonArray();
        names.forEach(a::add);
        res.add("districts", a);
        o.add("results", res);
        return Resp.json(o);
    }

    private Resp roads(Req r) {
        String district = r.str("district"), road = r.str("roadname");
        JsonObject o = new JsonObject();
        if (road == null) {
            JsonArray names = new JsonArray();
            for (JsonElement e : st.misc.getAsJsonArray("roads")) {
                JsonObject rd = e.getAsJsonObject();
                if ((district == null || rd.get("district").getAsString().equals(district)) && Query.search(rd.get("roadname"), r.str("search_list")))
                    names.add(rd.get("roadname"));
            }
            JsonObject res = new JsonObject();
            res.add("roads", names);
            o.add("results", res);
            return Resp.json(o);
        }
        for (JsonElement e : st.misc.getAsJsonArray("roads")) {
            JsonObject rd = e.getAsJsonObject();
            if (!rd.get("roadname").getAsString().equals(road) || (district != null && !rd.get("district").getAsString().equals(district))) continue;
            List<JsonObject> kms = new ArrayList<>();
            for (JsonElement k : rd.getAsJsonArray("kms")) {
                JsonArray row = k.getAsJsonArray();
                JsonObject km = new JsonObject();
                km.add("name", rd.get("roadname"));
                km.addProperty("num_km", row.get(0).getAsString());
                km.add("geom", Query.geojson(Query.point(row.get(1).getAsDouble(), row.get(2).getAsDouble())));
                kms.add(km);
            }
            if ("-1".equals(r.str("direction"))) java.util.Collections.reverse(kms);
            o.add("results", arr(kms));
            return Resp.json(o);
        }
        return Resp.error(404, "no road " + road);
    }

    /** Vehicles move along their route's line (one pass a minute, each from its own phase); parked or line-less ones stay put. */
    private List<JsonObject> movedVehicles() {
        List<JsonObject> out = new ArrayList<>();
        JsonObject lines = st.table("transport_all");
        double t = (System.currentTimeMillis() % 60000) / 60000.0;
        int i = 0;
        for (JsonElement e : st.misc.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            boolean parked = Query.eq(v.get("speed"), new JsonPrimitive(0));
            for (JsonObject f : lines == null || parked ? List.<JsonObject>of() : st.features(num(lines, "id"))) {
                Geometry g = Store.geom(f);
                if (g == null || !Query.eq(f.getAsJsonObject("attr").get("route"), v.getAsJsonObject("vehicle").get("route"))) continue;
                org.locationtech.jts.linearref.LengthIndexedLine li = new org.locationtech.jts.linearref.LengthIndexedLine(g);
                double len = g.getLength(), at = ((t + 0.37 * i) % 1.0) * len;
                org.locationtech.jts.geom.Coordinate c = li.extractPoint(at), ahead = li.extractPoint(Math.min(len, at + len / 100));
                if (ahead.equals2D(c)) ahead = li.extractPoint(Math.max(0, at - len / 100));
                v.addProperty("lon", c.x);
                v.addProperty("lat", c.y);
                v.addProperty("direction", (Math.toDegrees(Math.atan2(ahead.x - c.x, ahead.y - c.y)) + 360) % 360);
                break;
            }
            i++;
            out.add(v);
        }
        return out;
    }

    /** Websocket messages: {"id", "geom":{"coordinates":[lon,lat]}, "speed"} per vehicle. */
    List<JsonObject> vehiclePositions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : movedVehicles()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", Long.parseLong(v.get("id").getAsString()));
            m.add("geom", Query.geojson(Query.point(v.get("lon").getAsDouble(), v.get("lat").getAsDouble())));
            m.add("speed", v.get("speed"));
            m.add("direction", v.get("direction"));
            out.add(m);
        }
        return out;
    }

    private Resp vehicles(Req r) {
        JsonObject filter = r.json("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : movedVehicles()) {
            if (!Query.all(v, filter)) continue;
            JsonObject props = v.getAsJsonObject("vehicle").deepCopy();
            props.add("direction", v.get("direction"));
            props.add("speed", v.get("speed"));
            out.add(feature(v.get("id").getAsString(), Query.point(v.get("lon").getAsDouble(), v.get("lat").getAsDouble()), props));
        }
        return Resp.json(fc(out));
    }

    // ---- user layers ----

    private JsonObject userGroup(int id) {
        for (JsonElement g : st.misc.getAsJsonArray("user_table_groups"))
            if (num(g.getAsJsonObject(), "id") == id) return g.getAsJsonObject();
        return null;
    }

    private Resp userGroups(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : st.misc.getAsJsonArray("user_table_groups"))
            if (Query.search(project(g.getAsJsonObject(), "name,description"), r.str("search_list"))) out.add(g.getAsJsonObject());
        return Resp.json(wrap(out, out.size()));
    }

    private Resp userLayers(Req r) {
        JsonObject filter = r.json("filter"), or = r.json("filter_or");
        List<JsonObject> out = new ArrayList<>();
        synchronized (st.userLayers) {
            for (JsonObject l : st.userLayers) {
                if (!Query.all(l, filter) || !Query.any(l, or) || !Query.search(project(l, "title,desc"), r.str("search_list"))) continue;
                JsonObject props = project(l, "title,desc,created,photo,user,published");
                JsonObject u = st.user("username", Query.str(l.get("user")));
                props.addProperty("user_verbose", u == null ? Query.str(l.get("user"))
                        : (u.get("first_name").getAsString() + " " + u.get("last_name").getAsString()).trim());
                props.add("table_group", userGroup(num(l, "table_group")));
                out.add(feature(l.get("id").getAsInt(), Query.point(l.get("lon").getAsDouble(), l.get("lat").getAsDouble()), props));
            }
        }
        return Resp.json(fc(out));
    }

    private Resp createUserLayer(Req r) {
        JsonObject in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray c = in.getAsJsonObject("geom").getAsJsonArray("coordinates");
        if (!in.has("table_group") || userGroup(num(in, "table_group")) == null) return Resp.error(400, "unknown table_group");
        JsonObject l = new JsonObject();
        synchronized (st.userLayers) {
            int id = 0;
            for (JsonObject x : st.userLayers) id = Math.max(id, num(x, "id"));
            l.addProperty("id", id + 1);
            l.add("title", in.get("title"));
            l.add("desc", in.get("desc"));
            l.addProperty("created", zulu(new Date()));
            l.add("table_group", in.get("table_group"));
            l.add("user", in.get("user"));
            l.addProperty("published", false);
            l.add("lon", c.get(0));
            l.add("lat", c.get(1));
            l.add("photo", new JsonArray());
            st.userLayers.add(l);
        }
        return Resp.json(project(l, "id"));
    }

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
                JsonObject ph = new JsonObject();
                ph.addProperty("link", link);
                photos.add(ph);
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.addProperty("link", link);
                return Resp.json(o);
            }
        }
        return Resp.error(404, "no user layer " + id.text());
    }

    // ---- search ----

    private Resp geocoder(Req r) {
        JsonObject filter = r.json("filter");
        String value = r.str("value");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.misc.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (Query.all(a, filter) && Query.search(a.get("__unicode__"), value)) all.add(a);
        }
        List<JsonObject> page = new ArrayList<>();
        if (!r.bool("without_data"))
            for (JsonObject a : Query.page(all, r.integer("top"), r.integer("limit"))) {
                JsonObject o = project(a, "id,verbose_name,__unicode__");
                o.add("model", a.getAsJsonObject("content_type").get("model"));
                page.add(o);
            }
        return Resp.json(wrap(page, all.size()));
    }

    private Resp address(String model, String id) {
        for (JsonElement e : st.misc.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("id").getAsString().equals(id) || !a.getAsJsonObject("content_type").get("model").getAsString().equals(model)) continue;
            List<JsonObject> one = new ArrayList<>();
            one.add(feature(a.get("id").getAsInt(), Query.point(a.get("lon").getAsDouble(), a.get("lat").getAsDouble()),
                    project(a, "__unicode__,verbose_name")));
            return Resp.json(fc(one));
        }
        return Resp.error(404, "no " + model + " " + id);
    }

    private Resp geocoderCross(Req r) {
        JsonObject options = r.json("options");
        String text = options == null || !options.has("geocode") ? null : options.get("geocode").getAsString();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.misc.getAsJsonArray("addresses"))
            if (Query.search(e.getAsJsonObject().get("__unicode__"), text)) all.add(e.getAsJsonObject());
        JsonArray members = new JsonArray();
        for (JsonObject a : Query.page(all, r.integer("top"), r.integer("limit"))) {
            JsonObject meta = new JsonObject(), md = new JsonObject(), geo = new JsonObject(), pt = new JsonObject(), m = new JsonObject();
            String model = a.getAsJsonObject("content_type").get("model").getAsString();
            meta.add("text", a.get("__unicode__"));
            meta.addProperty("kind", model.equals("populatedlocality") ? "locality" : model.equals("street") ? "street" : "house");
            md.add("GeocoderMetaData", meta);
            geo.add("metaDataProperty", md);
            pt.addProperty("pos", a.get("lon").getAsString() + " " + a.get("lat").getAsString());
            geo.add("Point", pt);
            m.add("GeoObject", geo);
            members.add(m);
        }
        JsonObject o = new JsonObject(), coll = new JsonObject();
        coll.add("featureMember", members);
        o.addProperty("count", all.size());
        o.addProperty("status", "success");
        o.add("GeoObjectCollection", coll);
        return Resp.json(o);
    }

    private Resp recordSearch(Req r) {
        String value = r.str("value");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : st.features) {
            JsonObject t = st.table(num(f, "table"));
            if (t.get("open_visible").getAsBoolean() && !t.get("related").getAsBoolean() && Query.search(f.get("attr"), value)) all.add(f);
        }
        List<JsonObject> page = new ArrayList<>();
        if (!r.bool("without_data"))
            for (JsonObject f : Query.page(all, r.integer("top"), r.integer("limit"))) {
                JsonObject o = new JsonObject(), list = new JsonObject();
                o.add("id", f.get("pk"));
                o.add("table", f.get("table"));
                o.add("fields", f.get("attr"));
                int i = 0;
                for (String n : st.attrNames(num(f, "table"), "template_field")) {
                    JsonObject one = new JsonObject();
                    one.addProperty("name", n);
                    list.add(String.valueOf(i++), one);
                }
                o.add("field_list", list);
                page.add(o);
            }
        return Resp.json(wrap(page, all.size()));
    }

    // ---- what's here, areas of duty, transform ----

    private static double[] position(Req r) {
        JsonArray a = JsonParser.parseString(r.q.getOrDefault("position", "")).getAsJsonArray();
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    private Resp whatsHere(Req r) {
        double[] p = position(r);
        Point pt = Query.point(p[0], p[1]);
        int radius = r.integer("radius") == null ? 500 : r.integer("radius");
        JsonObject o = new JsonObject();
        boolean inRegion = false;
        for (JsonObject reg : st.features(num(st.table("regions"), "id"))) inRegion |= Store.geom(reg).covers(pt);
        JsonObject settlement = null, mun = null;
        double best = st.misc.getAsJsonObject("area").get("settlement_radius_m").getAsDouble();
        for (JsonObject s : st.features(num(st.table("settlements"), "id"))) {
            double d = Query.metres(Store.geom(s), pt);
            if (d <= best) {
                best = d;
                settlement = s;
            }
        }
        for (JsonObject m : st.features(num(st.table("mun_districts"), "id"))) if (Store.geom(m).covers(pt)) mun = m;
        if (!inRegion || (settlement == null && mun == null)) {
            o.addProperty("type", "out_of_bounds");
            return Resp.json(o);
        }
        if (settlement != null) {
            JsonObject s = new JsonObject(), a = settlement.getAsJsonObject("attr");
            o.addProperty("type", "settlement");
            s.add("id", settlement.get("pk"));
            s.addProperty("address", a.get("district").getAsString() + ", " + a.get("name").getAsString());
            s.add("attr", a);
            o.add("settlement", s);
        } else {
            JsonObject m = new JsonObject();
            o.addProperty("type", "intersettlement");
            m.add("id", mun.get("pk"));
            m.add("attr", mun.get("attr"));
            o.add("mun_district", m);
        }
        List<JsonObject> thematics = new ArrayList<>(), groups = new ArrayList<>(), stops = new ArrayList<>();
        Set<Integer> groupIds = new LinkedHashSet<>();
        Map<Integer, JsonObject> layers = new LinkedHashMap<>();
        for (JsonObject f : st.features) {
            JsonObject t = st.table(num(f, "table"));
            Geometry g = Store.geom(f);
            if (g == null || num(t, "id") == 387 || Query.metres(g, pt) > radius) continue;
            String name = t.get("name").getAsString();
            if (name.equals("bus_stops")) {
                JsonObject props = f.getAsJsonObject("attr").deepCopy();
                props.add("id", f.get("pk"));
                stops.add(feature(f.get("pk").getAsString(), g, props));
            }
            if (BASE_TABLES.contains(name) || !t.get("open_visible").getAsBoolean() || t.get("related").getAsBoolean()) continue;
            JsonObject feat = feature(f.get("pk").getAsString(), g, f.getAsJsonObject("attr").deepCopy());
            feat.add("table", t.get("id"));
            feat.add("vectorLayer", layers.computeIfAbsent(num(t, "id"), id -> vlOut(st.layer(id))));
            thematics.add(feat);
            if (groupIds.add(num(t, "table_group"))) groups.add((JsonObject) both(groupOut(num(t, "table_group"))));
        }
        JsonObject lay = new JsonObject(), tg = new JsonObject(), th = new JsonObject();
        tg.add("features", arr(groups));
        th.add("features", arr(thematics));
        lay.add("table_groups", tg);
        lay.add("thematics", th);
        o.add("layers", lay);
        if (settlement != null && !stops.isEmpty()) {
            JsonObject bs = new JsonObject(), meta = new JsonObject(), t = st.table("bus_stops");
            JsonArray attrs = new JsonArray();
            for (JsonElement a : t.getAsJsonArray("attributes")) attrs.add(project(a.getAsJsonObject(), "id,name,description,template_field"));
            meta.add("table_id", t.get("id"));
            meta.add("attributes", attrs);
            bs.add("geom", fc(stops));
            bs.add("metadata", meta);
            o.add("busstops", bs);
        }
        return Resp.json(o);
    }

    /** whats_here/records/?position=[lat,lon]: areas of duty containing the point, with their template values. */
    private Resp dutyAreas(Req r) {
        double[] p = position(r);
        Point pt = Query.point(p[1], p[0]);
        JsonArray results = new JsonArray();
        JsonObject t = st.table("area_of_duty");
        for (JsonObject f : st.features(num(t, "id"))) {
            if (!Store.geom(f).covers(pt)) continue;
            JsonObject o = new JsonObject();
            JsonArray lines = new JsonArray();
            for (String n : st.attrNames(num(t, "id"), "template_field")) lines.add(Query.str(f.getAsJsonObject("attr").get(n)));
            o.add("id", f.get("pk"));
            o.add("table_id", t.get("id"));
            o.add("attributes", lines);
            results.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        return Resp.json(o);
    }

    /** wgs=true: (lat,lng) in coordWgs -> MSK zone (lat = X northing, lng = Y easting); wgs=false the reverse. */
    private Resp transform(Req r) {
        JsonObject crs = st.misc.getAsJsonObject("crs"), area = st.misc.getAsJsonObject("area"), o = new JsonObject();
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
        if (!inside || Double.isNaN(out.x) || Double.isNaN(out.y)) {
            o.addProperty("status", "error");
            o.add("coords", JsonNull.INSTANCE);
            return Resp.json(o);
        }
        JsonObject c = new JsonObject();
        c.addProperty("lat", out.y);
        c.addProperty("lng", out.x);
        c.addProperty("coordMsk", mskKey);
        c.addProperty("wgs", toMsk);
        o.addProperty("status", "success");
        o.add("coords", c);
        return Resp.json(o);
    }
}
