/*
 * Wraps one geo point as a one-item cluster that a point quadtree can index. The constructor
 * projects the item once onto a Mercator square of width 1 and stores that point, the item and a
 * one-element set. getPoint, getItems and getSize then return these stored values without
 * projecting again.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.Collections;
import java.util.Set;

import org.osmdroid.api.IGeoPoint;

/**
 * Wrapper for {@link Cluster} that enables lookup by {@link PointQuadTree} by
 * storing immutable {@code x, y} values for the wrapped item.
 */
class QuadItem<T extends IGeoPoint> implements PointQuadTree.Item, Cluster<T> {
    private final IGeoPoint position;
    private final T clusterItem;
    private final Point point;
    private Set<T> singletonSet;
    /**
     * With width 1, longitudes from -180 to 180 map to x from 0 to 1.
     */
    private static final SphericalMercatorProjection PROJECTION = new SphericalMercatorProjection(
            1);

    QuadItem(T item) {
        clusterItem = item;
        position = item;
        // Projected once here; the quadtree reads this stored point for every lookup.
        point = PROJECTION.toPoint(item);
        singletonSet = Collections.singleton(clusterItem);
    }

    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public IGeoPoint getPosition() {
        return position;
    }

    @Override
    public Set<T> getItems() {
        return singletonSet;
    }

    @Override
    public int getSize() {
        // Always 1, matching the singleton set from getItems.
        return 1;
    }

    public T getClusterItem() {
        return clusterItem;
    }
}
