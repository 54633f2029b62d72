// Stands in for the tile servers and the image files of the GIS and cadastre servers: generates plain PNGs
// (one colour per tile source, placeholders for icons and photos, parcel outlines for cadastre exports).
package stubs.server;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Images {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    /** A w x h PNG of one colour (ARGB, so alpha 0 gives a transparent image). */
    static byte[] plain(int w, int h, Color c) {
        return CACHE.computeIfAbsent(w + "x" + h + ":" + c.getRGB() + ":" + c.getAlpha(), k -> {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, w, h);
            g.dispose();
            return encode(img);
        });
    }

    /** A placeholder picture whose colour follows its name, so different files look different. */
    static byte[] placeholder(String name, int w, int h) {
        return plain(w, h, new Color(Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f)));
    }

    static Color color(String hex) {
        return Color.decode(hex);
    }

    /** Outlines (and optionally fills) lon/lat polygons on a transparent image covering an EPSG:3857 bbox. */
    static byte[] parcels(int w, int h, double[] bbox, List<Geometry> shapes, Color line, Color fill) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setStroke(new BasicStroke(2));
        for (Geometry geom : shapes) {
            for (int n = 0; n < geom.getNumGeometries(); n++) {
                Polygon p = new Polygon();
                for (Coordinate c : geom.getGeometryN(n).getCoordinates()) {
                    double x = Cadastre.mercX(c.x), y = Cadastre.mercY(c.y);
                    p.addPoint((int) Math.round((x - bbox[0]) / (bbox[2] - bbox[0]) * w),
                            (int) Math.round((bbox[3] - y) / (bbox[3] - bbox[1]) * h));
                }
                if (fill != null) {
                    g.setColor(fill);
                    g.fillPolygon(p);
                }
                g.setColor(line);
                g.drawPolygon(p);
            }
        }
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
