// Stands in for the GIS server's query layer: the Django-style filter / filter_or vocabulary, text search,
// ordering, paging and the geometry helpers (EWKT/WKT parsing, GeoJSON output, distances) the GIS server applies.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.jts.operation.distance.DistanceOp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Evaluates filter objects against JSON records: each key is a relation path split on double
 * underscores with an optional trailing lookup (exact when none), all() ANDs and any() ORs the
 * conditions, and cond() gathers every value the path reaches through resolve(), fanning out over
 * arrays, so a condition holds when any reached value passes. search(), order() and page() then
 * narrow, sort and slice a result list, and the geometry helpers parse EWKT or WKT through a
 * shared cache that stops growing at about 2000 entries, write GeoJSON and measure great-circle
 * metres. pkGeometry is a shared hook the store replaces so that a primary key can stand for a
 * feature's geometry.
 */
final class Query {
    static final GeometryFactory GF = new GeometryFactory();
    private static final Set<String> LOOKUPS = Set.of("exact", "iexact", "contains", "icontains", "in",
            "gt", "gte", "lt", "lte", "isnull", "intersects");
    private static final Map<String, Geometry> GEOMS = new ConcurrentHashMap<>();

    /** Resolves a geometry argument that is not WKT (a pk) to a geometry; set by the store. */
    static Function<String, Geometry> pkGeometry = pk -> null;

    private Query() {
    }

    /** AND of every condition of filter (null or empty passes). */
    static boolean all(JsonObject rec, JsonObject filter) {
        if (filter == null) return true;
        for (Map.Entry<String, JsonElement> e : filter.entrySet())
            if (!cond(rec, e.getKey(), e.getValue())) return false;
        return true;
    }

    /** OR of the conditions of filter (null or empty passes). */
    static boolean any(JsonObject rec, JsonObject filter) {
        if (filter == null || filter.size() == 0) return true;
        for (Map.Entry<String, JsonElement> e : filter.entrySet())
            if (cond(rec, e.getKey(), e.getValue())) return true;
        return false;
    }

    static boolean cond(JsonObject rec, String key, JsonElement want) {
        String[] parts = key.split("__");
        int n = parts.length;
        // A final suffix outside LOOKUPS, such as startswith, stays part of the path and is
        // compared with exact, so the condition usually fails, where Django rejects an unsupported
        // lookup with an error.
        String lookup = n > 1 && LOOKUPS.contains(parts[n - 1]) ? parts[--n] : "exact";
        List<JsonElement> vals = new ArrayList<>();
        resolve(rec, parts, 0, n, vals);
        if (lookup.equals("isnull")) {
            // An empty string also counts as null here, whereas Django's isnull matches only NULL.
            boolean isNull = vals.stream().allMatch(Query::blank);
            return isNull == want.getAsBoolean();
        }
        if (lookup.equals("intersects")) {
            Geometry g = geomArg(want);
            if (g == null) return false;
            for (JsonElement v : vals) {
                Geometry own = v.isJsonPrimitive() ? ewkt(v.getAsString()) : null;
                if (own != null && own.intersects(g)) return true;
            }
            return false;
        }
        for (JsonElement v : vals) if (test(v, lookup, want)) return true;
        return false;
    }

    /** Walks a relation path; arrays fan out (any element may match), objects met at the end stand for their id. */
    private static void resolve(JsonElement cur, String[] parts, int i, int n, List<JsonElement> out) {
        if (cur == null || cur.isJsonNull()) return;
        if (cur.isJsonArray() && (i < n || !cur.getAsJsonArray().isEmpty())) {
            for (JsonElement e : cur.getAsJsonArray()) resolve(e, parts, i, n, out);
            return;
        }
        if (i == n) {
            out.add(cur.isJsonObject() && cur.getAsJsonObject().has("id") ? cur.getAsJsonObject().get("id") : cur);
            return;
        }
        if (cur.isJsonObject()) resolve(cur.getAsJsonObject().get(parts[i]), parts, i + 1, n, out);
    }

    private static boolean test(JsonElement v, String lookup, JsonElement want) {
        if (v.isJsonNull()) return false;
        switch (lookup) {
            case "iexact": return str(v).equalsIgnoreCase(str(want));
            case "contains": return str(v).contains(str(want));
            case "icontains": return low(str(v)).contains(low(str(want)));
            case "in":
                for (JsonElement w : want.getAsJsonArray()) if (eq(v, w)) return true;
                return false;
            case "gt": return cmp(v, want) > 0;
            case "gte": return cmp(v, want) >= 0;
            case "lt": return cmp(v, want) < 0;
            case "lte": return cmp(v, want) <= 0;
            default: return eq(v, want);
        }
    }

    static boolean blank(JsonElement v) {
        return v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty());
    }

    static String str(JsonElement v) {
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String low(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    static Double num(JsonElement v) {
        if (v == null || !v.isJsonPrimitive() || v.getAsJsonPrimitive().isBoolean()) return null;
        try {
            return Double.parseDouble(v.getAsString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean eq(JsonElement a, JsonElement b) {
        Double x = num(a), y = num(b);
        return x != null && y != null ? x.doubleValue() == y.doubleValue() : str(a).equals(str(b));
    }

    static int cmp(JsonElement a, JsonElement b) {
        Double x = num(a), y = num(b);
        return x != null && y != null ? Double.compare(x, y) : str(a).compareTo(str(b));
    }

    /** Case-insensitive substring match of text against every primitive value inside el. */
    static boolean search(JsonElement el, String text) {
        if (text == null || text.isEmpty()) return true;
        return contains(el, low(text));
    }

    private static boolean contains(JsonElement el, String t) {
        if (el == null || el.isJsonNull()) return false;
        if (el.isJsonPrimitive()) return low(el.getAsString()).contains(t);
        if (el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) if (contains(e, t)) return true;
            return false;
        }
        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) if (contains(e.getValue(), t)) return true;
        return false;
    }

    /** Sorts by comma-separated keys ("-" = descending), each a relation path into view(record). */
    static <T> void order(List<T> list, String orderBy, Function<T, JsonObject> view) {
        if (orderBy == null || orderBy.isBlank()) return;
        Comparator<T> c = (a, b) -> 0;
        for (String k : orderBy.split(",")) {
            String key = k.trim();
            boolean desc = key.startsWith("-");
            String[] path = (desc ? key.substring(1) : key).split("__");
            Comparator<T> one = (a, b) -> {
                JsonElement x = first(view.apply(a), path), y = first(view.apply(b), path);
                if (blank(x) || blank(y)) return blank(x) == blank(y) ? 0 : blank(x) ? 1 : -1;
                return cmp(x, y);
            };
            c = c.thenComparing(desc ? one.reversed() : one);
        }
        list.sort(c);
    }

    static JsonElement first(JsonObject rec, String[] path) {
        List<JsonElement> out = new ArrayList<>();
        resolve(rec, path, 0, path.length, out);
        return out.isEmpty() ? JsonNull.INSTANCE : out.get(0);
    }

    /** top = offset, limit = page size (null = no limit). */
    static <T> List<T> page(List<T> list, Integer top, Integer limit) {
        int from = Math.min(list.size(), top == null ? 0 : Math.max(0, top));
        int to = limit == null ? list.size() : Math.min(list.size(), from + Math.max(0, limit));
        return new ArrayList<>(list.subList(from, to));
    }

    /** A JSON object from key/value pairs; values may be JsonElement, String, Number, Boolean, a list of these, or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    // ---- geometry ----

    /** Parses "SRID=4326;WKT" or plain WKT; null for "None", empty or unparsable text. */
    static Geometry ewkt(String s) {
        if (s == null || s.isBlank() || s.equals("None")) return null;
        String w = s.contains(";") ? s.substring(s.indexOf(';') + 1) : s;
        Geometry g = GEOMS.get(w);
        if (g == null) {
            try {
                g = new WKTReader(GF).read(w);
            } catch (Exception e) {
                return null;
            }
            if (GEOMS.size() < 2000) GEOMS.put(w, g);
        }
        return g;
    }

    /** A geometry argument: WKT/EWKT text, a JSON wrapper {"geom__intersects": X}, or an object pk. */
    static Geometry geomArg(JsonElement arg) {
        if (arg == null || arg.isJsonNull()) return null;
        if (arg.isJsonObject()) return geomArg(arg.getAsJsonObject().get("geom__intersects"));
        String s = arg.getAsString().trim();
        if (s.startsWith("{")) {
            try {
                return geomArg(JsonParser.parseString(s));
            } catch (Exception e) {
                return null;
            }
        }
        if (s.startsWith("SRID=") || s.matches("(?is)[a-z]+\\s*\\(.*")) return ewkt(s);
        return pkGeometry.apply(s);
    }

    static String toEwkt(Geometry g) {
        return g == null ? "None" : "SRID=4326;" + g.toText();
    }

    static Point point(double lon, double lat) {
        return GF.createPoint(new Coordinate(lon, lat));
    }

    static JsonObject geojson(Geometry g) {
        if (g == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("type", g.getGeometryType());
        if (g instanceof GeometryCollection && !g.getGeometryType().startsWith("Multi")) {
            JsonArray gs = new JsonArray();
            for (int i = 0; i < g.getNumGeometries(); i++) gs.add(geojson(g.getGeometryN(i)));
            o.add("geometries", gs);
        } else o.add("coordinates", coords(g));
        return o;
    }

    private static JsonElement coords(Geometry g) {
        if (g instanceof Point) return pos(g.getCoordinate());
        JsonArray a = new JsonArray();
        if (g instanceof LineString) for (Coordinate c : g.getCoordinates()) a.add(pos(c));
        else if (g instanceof Polygon) {
            Polygon p = (Polygon) g;
            a.add(coords(p.getExteriorRing()));
            for (int i = 0; i < p.getNumInteriorRing(); i++) a.add(coords(p.getInteriorRingN(i)));
        } else for (int i = 0; i < g.getNumGeometries(); i++) a.add(coords(g.getGeometryN(i)));
        return a;
    }

    static JsonArray pos(Coordinate c) {
        JsonArray a = new JsonArray();
        a.add(new JsonPrimitive(c.x));
        a.add(new JsonPrimitive(c.y));
        return a;
    }

    /** Great-circle distance in metres between two lon/lat coordinates. */
    static double metres(Coordinate a, Coordinate b) {
        double r = 6371008.8, f1 = Math.toRadians(a.y), f2 = Math.toRadians(b.y);
        double df = f2 - f1, dl = Math.toRadians(b.x - a.x);
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Metres from a point to the nearest part of g (0 inside). */
    static double metres(Geometry g, Point p) {
        if (g.intersects(p)) return 0;
        Coordinate[] c = DistanceOp.nearestPoints(g, p);
        return metres(c[0], c[1]);
    }
}
