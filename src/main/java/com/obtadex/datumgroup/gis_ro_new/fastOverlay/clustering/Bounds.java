/*
 * Immutable rectangle whose midpoints are computed once so the quad tree can split it into
 * quadrants without recomputing them.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

/**
 * An axis-aligned rectangle in projected coordinates; edges count as inside.
 */
public class Bounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final double midX;
    public final double midY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // Example: minX 0 and maxX 100 give midX 50, the line the quad tree splits on.
        this.midX = (minX + maxX) / 2;
        this.midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean contains(Point point) {
        return contains(point.x, point.y);
    }

    /**
     * Every edge of other must lie inside or on this box; equal boxes contain each other.
     */
    public boolean contains(Bounds other) {
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    /**
     * Inclusive, so boxes that only touch count: x ranges 0..1 and 1..2 intersect at x = 1.
     */
    public boolean intersects(Bounds other) {
        return other.minX <= maxX && minX <= other.maxX && other.minY <= maxY && minY <= other.maxY;
    }
}
