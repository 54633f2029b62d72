package com.obtadex.datumgroup.gis_ro_new.fastOverlay.clustering;

import java.util.Collection;

import org.osmdroid.api.IGeoPoint;

/**
 * A cluster object containing multiple clusterItems. A cluster only contains a single item
 * if only one clusterItem is clustered.
 */
interface Cluster<T extends IGeoPoint> {
    /**
     * The position of this cluster.
     */
    IGeoPoint getPosition();

    /**
     * The collection of clusterItems that are clustered in this cluster.
     */
    Collection<T> getItems();

    /**
     * The number of clusterItems in this cluster.
     */
    int getSize();
}
