/*
 * add routes an item from the root to the leaf whose quadrant holds its point, and remove follows
 * the same route. An item's point must therefore stay the same between add and remove, or remove
 * looks in the wrong leaf. search walks only the subtrees whose bounds meet the query.
 */
package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Quad tree of points for range search. A node keeps its items in a list until it holds more
 * than MAX_ITEMS, then splits into four quadrants and hands its items down. Not thread safe.
 */
class PointQuadTree<T extends PointQuadTree.Item> {

    public interface Item {
        Point getPoint();
    }

    private static final int MAX_ITEMS = 50;
    /**
     * Caps splitting so that many items with the same point can't recurse forever; a leaf at this
     * depth keeps growing past MAX_ITEMS.
     */
    private static final int MAX_DEPTH = 40;

    private final Bounds bounds;
    private final int depth;
    /**
     * Null until the first insert, and null again once the node splits; only leaves hold items.
     */
    private List<T> items;
    private List<PointQuadTree<T>> children;

    public PointQuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY), 0);
    }

    private PointQuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Items outside the tree's bounds are ignored.
     */
    public void add(T item) {
        if (bounds.contains(item.getPoint())) {
            insert(item);
        }
    }

    private void insert(T item) {
        if (children != null) {
            childFor(item.getPoint()).insert(item);
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        // The 51st item in a leaf triggers the split.
        if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
            split();
        }
    }

    private void split() {
        children = new ArrayList<>(4);
        // The child order must match the index built in childFor: 0 is low x and low y, 1 high x,
        // 2 high y, 3 both high.
        children.add(new PointQuadTree<T>(new Bounds(bounds.minX, bounds.midX, bounds.minY, bounds.midY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.midX, bounds.maxX, bounds.minY, bounds.midY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.minX, bounds.midX, bounds.midY, bounds.maxY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY), depth + 1));
        List<T> old = items;
        // Cleared before reinserting so insert sees children set and passes each item down instead
        // of appending it back here.
        items = null;
        for (T item : old) {
            insert(item);
        }
    }

    private PointQuadTree<T> childFor(Point p) {
        // Points on a midline go to the higher quadrant: in bounds 0..100, point (50, 10) gives 1
        // + 0 = index 1.
        int index = (p.x < bounds.midX ? 0 : 1) + (p.y < bounds.midY ? 0 : 2);
        return children.get(index);
    }

    /**
     * @return true if the item was found and removed
     */
    public boolean remove(T item) {
        // A point outside the bounds can't have been stored, so no descent is needed.
        if (!bounds.contains(item.getPoint())) {
            return false;
        }
        if (children != null) {
            return childFor(item.getPoint()).remove(item);
        }
        // List.remove matches by equals, so it removes an equal item even if it is a different
        // instance.
        return items != null && items.remove(item);
    }

    public void clear() {
        // The bounds and depth stay, so the emptied tree can be filled again.
        children = null;
        items = null;
    }

    /**
     * @return every item whose point lies within searchBounds
     */
    public Collection<T> search(Bounds searchBounds) {
        final List<T> results = new ArrayList<>();
        search(searchBounds, results);
        return results;
    }

    private void search(Bounds searchBounds, Collection<T> results) {
        if (!bounds.intersects(searchBounds)) {
            return;
        }
        if (children != null) {
            for (PointQuadTree<T> child : children) {
                child.search(searchBounds, results);
            }
        } else if (items != null) {
            // The whole leaf lies inside the query, so its items are added without checking each
            // point.
            if (searchBounds.contains(bounds)) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    if (searchBounds.contains(item.getPoint())) {
                        results.add(item);
                    }
                }
            }
        }
    }
}
