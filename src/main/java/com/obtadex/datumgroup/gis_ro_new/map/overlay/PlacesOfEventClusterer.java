/*
 * Clusters event-place markers under a building icon; tapping a cluster that cannot be split
 * further opens a list of its places, each built from one marker's title and snippet.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPlacesListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.views.overlay.Marker;

public class PlacesOfEventClusterer extends TablesClusterer {

    public PlacesOfEventClusterer(Context context) {
        super(Util.decodeResource(context, R.drawable.ic_building), context);
    }

    /**
     * Shows the list of the places in the clicked cluster
     */
    @Override
    protected void onIndivisibleClusterClick(StaticCluster cluster) {
        ArrayList<LocationProperties> places = new ArrayList<>();
        for (int i = 0; i < cluster.getSize(); i++) {
            Marker marker = cluster.getItem(i);
            // Title and snippet are passed to LocationProperties in that order, so place markers
            // must carry those two values in those fields.
            places.add(new LocationProperties(marker.getTitle(), marker.getSnippet()));
        }
        ClusterPlacesListFragment placesListFragment = ClusterPlacesListFragment.newInstance(places);
        repository.showFragment(placesListFragment);
    }

}
