// Stands in for the public cadastre map service: parcel search by point or cadastral number, parcel details,
// and the two map-export images (all parcels, and the selected parcel) drawn from its own parcel data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

final class Cadastre {
    private static final double R = 6378137;
    private final Store store;

    Cadastre(Store store) {
        this.store = store;
    }

    static double mercX(double lon) {
        return Math.toRadians(lon) * R;
    }

    static double mercY(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * R;
    }

    private List<JsonObject> parcels() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.cadastre.getAsJsonArray("parcels")) out.add(e.getAsJsonObject());
        return out;
    }

    Resp handle(Req r) {
        String p = r.path;
        if (p.equals("/api/features/1")) return search(r.q.getOrDefault("text", "").trim());
        if (p.startsWith("/api/features/1/")) return info(p.substring("/api/features/1/".length()));
        if (p.endsWith("/MapServer/export")) return export(r, p.contains("CadastreSelected"));
        return null;
    }

    /** "lat lon" finds the parcels containing the point; any other text is a cadastral number or id. */
    private Resp search(String text) {
        List<JsonObject> found = new ArrayList<>();
        String[] ll = text.split("[\\s,]+");
        Point pt = null;
        if (ll.length == 2 && ll[0].matches("-?[\\d.]+") && ll[1].matches("-?[\\d.]+"))
            pt = Query.point(Double.parseDouble(ll[1]), Double.parseDouble(ll[0]));
        for (JsonObject parcel : parcels()) {
            Geometry g = Query.ewkt(parcel.get("geom").getAsString());
            boolean hit = pt != null ? g.covers(pt)
                    : parcel.get("cn").getAsString().equals(text) || parcel.get("id").getAsString().equals(text);
            if (!hit) continue;
            Point c = g.getCentroid();
            found.add(Query.obj("attrs", Query.obj("id", parcel.get("id"), "cn", parcel.get("cn"), "address", parcel.getAsJsonObject("attrs").get("address")),
                    "center", Query.obj("x", mercX(c.getX()), "y", mercY(c.getY())), "type", parcel.get("type")));
        }
        return Resp.json(Query.obj("total", found.size(), "features", found));
    }

    private Resp info(String id) {
        for (JsonObject parcel : parcels()) {
            if (!parcel.get("id").getAsString().equals(id) && !parcel.get("cn").getAsString().equals(id)) continue;
            JsonObject attrs = parcel.getAsJsonObject("attrs").deepCopy();
            attrs.add("id", parcel.get("id"));
            attrs.add("cn", parcel.get("cn"));
            return Resp.json(Query.obj("feature", Query.obj("type", parcel.get("type"), "attrs", attrs)));
        }
        return Resp.error(404, "no parcel " + id);
    }

    /** PNG of the requested size over the EPSG:3857 bbox (widened to the image's aspect): every parcel outlined, or only the selected ID filled. */
    private Resp export(Req r, boolean selected) {
        String[] size = r.q.getOrDefault("size", "1024,1024").split(",");
        int w = Math.max(1, Math.min(4096, Integer.parseInt(size[0].trim())));
        int h = size.length > 1 ? Math.max(1, Math.min(4096, Integer.parseInt(size[1].trim()))) : w;
        String[] b = r.q.getOrDefault("bbox", "").split(",");
        if (b.length != 4) return Resp.png(Images.plain(w, h, new Color(0, 0, 0, 0)));
        double[] bbox = new double[4];
        for (int i = 0; i < 4; i++) bbox[i] = Double.parseDouble(b[i].trim());
        // Like the map service, the extent is widened about its centre to the image's aspect ratio.
        double cx = (bbox[0] + bbox[2]) / 2, cy = (bbox[1] + bbox[3]) / 2, res = Math.max((bbox[2] - bbox[0]) / w, (bbox[3] - bbox[1]) / h);
        bbox = new double[]{cx - res * w / 2, cy - res * h / 2, cx + res * w / 2, cy + res * h / 2};
        JsonObject defs = r.json("layerDefs");
        String want = defs == null || !defs.has("6") ? null : defs.get("6").getAsString().replaceAll(".*'(.*)'.*", "$1");
        List<Geometry> shapes = new ArrayList<>();
        for (JsonObject parcel : parcels())
            if (!selected || parcel.get("id").getAsString().equals(want)) shapes.add(Query.ewkt(parcel.get("geom").getAsString()));
        return Resp.png(selected ? Images.parcels(w, h, bbox, shapes, new Color(255, 235, 59), new Color(255, 235, 59, 110))
                : Images.parcels(w, h, bbox, shapes, new Color(211, 47, 47), null));
    }
}
