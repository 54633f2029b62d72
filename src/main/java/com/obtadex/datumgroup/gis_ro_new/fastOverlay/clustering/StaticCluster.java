package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;

/**
 * A cluster with a fixed position (the item that seeded it) and a changeable set of items.
 */
class StaticCluster<T extends IGeoPoint> implements Cluster<T> {
    private final T center;
    private final List<T> items = new ArrayList<>();

    public StaticCluster(T center) {
        this.center = center;
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    @Override
    public T getPosition() {
        return center;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
