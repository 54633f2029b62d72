package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.api.IGeoPoint;

/**
 * A simple clustering algorithm. Resulting clusters are not hierarchical.
 * <p>
 * High level algorithm:<ol>
 * <li>Iterate over items in the order they were added (candidate clusters).
 * <li>Create a cluster with the center of the item.
 * <li>Add all items that are within a certain distance to the cluster.
 * <li>Move any items out of an existing cluster if they are closer to another cluster.
 * <li>Remove those items from the list of candidate clusters.
 * </ol>
 * <p>
 * Clusters have the center of the first element (not the centroid of the items within it).
 */
class ClusteringAlgorithm<T extends IGeoPoint> {
    /**
     * Insertion order decides which item seeds each cluster. Iteration runs over a snapshot, so
     * the list may be changed while someone iterates it.
     */
    private final CopyOnWriteArrayList<QuadItem<T>> mItems = new CopyOnWriteArrayList<QuadItem<T>>();
    /**
     * Any modifications should be synchronized on mQuadTree.
     */
    private final PointQuadTree<QuadItem<T>> mQuadTree = new PointQuadTree<QuadItem<T>>(0, 1, 0, 1);

    public void addItem(T item) {
        final QuadItem<T> quadItem = new QuadItem<T>(item);
        // The list and the tree change together under one lock, so getClusters never sees an item
        // in one but not the other.
        synchronized (mQuadTree) {
            mItems.add(quadItem);
            mQuadTree.add(quadItem);
        }
    }

    public void addItems(Collection<T> items) {
        for (T item : items) {
            addItem(item);
        }
    }

    public void clearItems() {
        synchronized (mQuadTree) {
            mItems.clear();
            mQuadTree.clear();
        }
    }

    public void removeItem(QuadItem<T> item) {
        synchronized (mQuadTree) {
            mItems.remove(item);
            mQuadTree.remove(item);
        }
    }

    /**
     * Clustering distance, scaled down by the zoom level.
     */
    private static final int MAX_DISTANCE_AT_ZOOM = 150;

    /**
     * Only the integer part of the zoom counts. The search box side is 150 / 2^zoom / 256, for
     * example about 0.000572 at zoom 10 and 0.586 at zoom 0.
     */
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        final int discreteZoom = (int) zoom;

        final double zoomSpecificSpan = MAX_DISTANCE_AT_ZOOM / Math.pow(2, discreteZoom) / 256;

        final Set<QuadItem<T>> visitedCandidates = new HashSet<QuadItem<T>>();
        final Set<Cluster<T>> results = new HashSet<Cluster<T>>();
        final Map<QuadItem<T>, Double> distanceToCluster = new HashMap<QuadItem<T>, Double>();
        final Map<QuadItem<T>, StaticCluster<T>> itemToCluster = new HashMap<QuadItem<T>, StaticCluster<T>>();

        synchronized (mQuadTree) {
            for (QuadItem<T> candidate : mItems) {
                if (visitedCandidates.contains(candidate)) {
                    // Candidate is already part of another cluster.
                    continue;
                }

                Bounds searchBounds = createBoundsFromSpan(candidate.getPoint(), zoomSpecificSpan);
                Collection<QuadItem<T>> clusterItems;
                clusterItems = mQuadTree.search(searchBounds);
                // The search result includes the candidate itself, so a size of 1 means it stands
                // alone. The item is then returned as its own one-item cluster.
                if (clusterItems.size() == 1) {
                    // Only the current marker is in range. Just add the single item to the results.
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    distanceToCluster.put(candidate, 0d);
                    continue;
                }
                // The cluster is centred on the seeding candidate, not on the mean of its items.
                StaticCluster<T> cluster = new StaticCluster<T>(candidate.getClusterItem());
                results.add(cluster);

                for (QuadItem<T> clusterItem : clusterItems) {
                    Double existingDistance = distanceToCluster.get(clusterItem);
                    double distance = distanceSquared(clusterItem.getPoint(), candidate.getPoint());
                    // Only a strictly smaller existing distance keeps an item where it is. On a
                    // tie the item moves to the newer cluster.
                    if (existingDistance != null) {
                        // Item already belongs to another cluster. Check if it's closer to this cluster.
                        if (existingDistance < distance) {
                            continue;
                        }
                        // Move item to the closer cluster.
                        itemToCluster.get(clusterItem).remove(clusterItem.getClusterItem());
                    }
                    distanceToCluster.put(clusterItem, distance);
                    cluster.add(clusterItem.getClusterItem());
                    itemToCluster.put(clusterItem, cluster);
                }
                // Every found item is marked visited, including those that stayed in a closer
                // cluster, so none of them seeds a later cluster.
                visitedCandidates.addAll(clusterItems);
            }
        }
        return results;
    }

    /**
     * Returns a new list, so callers can change it freely.
     */
    public Collection<T> getItems() {
        final List<T> items = new ArrayList<T>();
        synchronized (mQuadTree) {
            for (QuadItem<T> quadItem : mItems) {
                items.add(quadItem.getClusterItem());
            }
        }
        return items;
    }

    /**
     * Returns the internal list itself, not a copy. Its snapshot iteration lets a caller remove
     * items while looping over it.
     */
    public Collection<QuadItem<T>> getItemWarrning() {
        return mItems;
    }

    /**
     * The squared distance is enough for comparing which cluster is closer.
     */
    private double distanceSquared(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    /**
     * A square of side span, centred on p.
     */
    private Bounds createBoundsFromSpan(Point p, double span) {
        // TODO: Use a spherical distance instead of this planar one.
        double halfSpan = span / 2;
        return new Bounds(
                p.x - halfSpan, p.x + halfSpan,
                p.y - halfSpan, p.y + halfSpan);
    }
}
