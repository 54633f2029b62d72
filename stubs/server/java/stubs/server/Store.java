// Stands in for the GIS server's database: loads the made-up region from stubs/server/data (JSON files) and keeps
// what clients add at run time (user layers, uploaded photos, user settings, sign-in state) in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.locationtech.jts.geom.Geometry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the JSON files once in the constructor and fills in what they leave out: missing table
 * flags get fixed defaults, each attribute gets id table*100+position, order and table, each layer
 * is built from its rule rows (rule id table*10+index, first rule main, one colour for line and
 * fill), and each feature gets an empty string for every attribute of its table and is indexed by
 * pk in byPk. The constructor also points Query.pkGeometry at byPk, so the last Store built
 * decides pk geometry lookups. Lookups by id or name scan the lists in order and give null when
 * nothing matches.
 */
final class Store {
    final JsonObject misc, cadastre;
    final List<JsonObject> groups = new ArrayList<>(), tables = new ArrayList<>(), layers = new ArrayList<>(),
            features = new ArrayList<>(), news = new ArrayList<>(), newsGroups = new ArrayList<>(),
            events = new ArrayList<>(), places = new ArrayList<>(), userLayers = new ArrayList<>();
    final Map<String, JsonObject> byPk = new LinkedHashMap<>();
    final Map<String, byte[]> media = new ConcurrentHashMap<>();
    final Map<String, JsonObject> userSettings = new ConcurrentHashMap<>();

    Store(Path dir) throws IOException {
        JsonObject t = read(dir, "tables.json"), n = read(dir, "news.json"), e = read(dir, "events.json");
        misc = read(dir, "misc.json");
        cadastre = read(dir, "cadastre.json");
        add(groups, t.getAsJsonArray("groups"));
        add(tables, t.getAsJsonArray("tables"));
        add(features, read(dir, "features.json").getAsJsonArray("features"));
        add(news, n.getAsJsonArray("news"));
        add(newsGroups, n.getAsJsonArray("groups"));
        add(events, e.getAsJsonArray("events"));
        add(places, e.getAsJsonArray("places"));
        add(userLayers, misc.getAsJsonArray("user_layers"));
        for (Map.Entry<String, JsonElement> s : misc.getAsJsonObject("user_settings").entrySet())
            userSettings.put(s.getKey(), s.getValue().getAsJsonObject());
        for (JsonObject tb : tables) {
            int id = tb.get("id").getAsInt(), i = 0;
            def(tb, "related", false);
            def(tb, "open_visible", true);
            def(tb, "statistictable", false);
            def(tb, "servicetable", false);
            def(tb, "has_secure", false);
            for (JsonElement a : tb.getAsJsonArray("attributes")) {
                JsonObject at = a.getAsJsonObject();
                at.addProperty("id", id * 100 + ++i);
                at.addProperty("order", i);
                at.addProperty("table", id);
                def(at, "template_field", false);
                def(at, "infofield", true);
                if (!at.has("choices")) at.add("choices", new JsonArray());
            }
        }
        for (JsonElement l : t.getAsJsonArray("layers")) {
            JsonObject src = l.getAsJsonObject(), vl = new JsonObject();
            int table = src.get("table").getAsInt(), i = 0;
            vl.addProperty("id", table);
            vl.addProperty("table", table);
            vl.addProperty("use_clustering", src.has("use_clustering") && src.get("use_clustering").getAsBoolean());
            JsonArray rules = new JsonArray();
            for (JsonElement r : src.getAsJsonArray("rules")) {
                JsonArray row = r.getAsJsonArray();
                JsonObject rule = new JsonObject(), style = new JsonObject();
                rule.addProperty("id", table * 10 + i);
                rule.addProperty("expression", row.get(0).getAsString());
                rule.addProperty("main_rule", i++ == 0);
                rule.addProperty("description", row.get(1).getAsString());
                style.addProperty("icon", row.get(2).getAsString());
                style.addProperty("color", row.get(3).getAsString());
                style.addProperty("weight", 2);
                style.addProperty("fill_color", row.get(3).getAsString());
                style.addProperty("fill_opacity", 0.3);
                rule.add("style", style);
                rules.add(rule);
            }
            vl.add("display_rules", rules);
            layers.add(vl);
        }
        for (JsonObject f : features) {
            JsonObject attr = f.getAsJsonObject("attr");
            for (JsonElement a : table(f.get("table").getAsInt()).getAsJsonArray("attributes")) {
                String name = a.getAsJsonObject().get("name").getAsString();
                if (!attr.has(name)) attr.addProperty(name, "");
            }
            byPk.put(f.get("pk").getAsString(), f);
        }
        Query.pkGeometry = pk -> {
            JsonObject f = byPk.get(pk);
            return f == null ? null : geom(f);
        };
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void add(List<JsonObject> to, JsonArray from) {
        if (from != null) for (JsonElement e : from) to.add(e.getAsJsonObject());
    }

    private static void def(JsonObject o, String key, boolean value) {
        if (!o.has(key)) o.addProperty(key, value);
    }

    JsonObject table(int id) {
        for (JsonObject t : tables) if (t.get("id").getAsInt() == id) return t;
        return null;
    }

    JsonObject table(String name) {
        for (JsonObject t : tables) if (t.get("name").getAsString().equals(name)) return t;
        return null;
    }

    JsonObject group(int id) {
        for (JsonObject g : groups) if (g.get("id").getAsInt() == id) return g;
        return null;
    }

    JsonObject layer(int id) {
        for (JsonObject l : layers) if (l.get("id").getAsInt() == id) return l;
        return null;
    }

    List<JsonObject> features(int table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : features) if (f.get("table").getAsInt() == table) out.add(f);
        return out;
    }

    static Geometry geom(JsonObject feature) {
        return Query.ewkt(feature.get("geom").getAsString());
    }

    /** The flat record that filters and searches see: attribute values plus id/pk, geom and table. */
    static JsonObject view(JsonObject f) {
        JsonObject v = f.getAsJsonObject("attr").deepCopy();
        v.add("id", f.get("pk"));
        v.add("pk", f.get("pk"));
        v.add("geom", f.get("geom"));
        v.add("table", f.get("table"));
        return v;
    }

    List<String> attrNames(int table, String flag) {
        List<String> out = new ArrayList<>();
        for (JsonElement a : table(table).getAsJsonArray("attributes"))
            if (flag == null || a.getAsJsonObject().get(flag).getAsBoolean()) out.add(a.getAsJsonObject().get("name").getAsString());
        return out;
    }

    JsonObject user(String field, String value) {
        for (JsonElement u : misc.getAsJsonArray("users"))
            if (Query.str(u.getAsJsonObject().get(field)).equals(value)) return u.getAsJsonObject();
        return null;
    }
}
