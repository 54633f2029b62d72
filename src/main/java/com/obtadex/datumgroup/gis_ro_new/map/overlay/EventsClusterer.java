/*
 * Clusters event markers as TablesClusterer does, but with the event cluster icon. When
 * onIndivisibleClusterClick is called, it collects each item's id in cluster order and shows a
 * list fragment of those ids through the inherited repository.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterEventsListFragment;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import org.osmdroid.bonuspack.clustering.StaticCluster;

public class EventsClusterer extends TablesClusterer {

    EventsClusterer(Context context) {
        super(Util.decodeResource(context, R.drawable.ic_cluster_event), context);
    }

    @Override
    protected void onIndivisibleClusterClick(StaticCluster cluster) {
        ArrayList<String> ids = new ArrayList<>();

        for(int i = 0; i < cluster.getSize(); i++) {
            String id = cluster.getItem(i).getId();
            ids.add(id);
        }

        ClusterEventsListFragment fragment = ClusterEventsListFragment.newInstance(ids);
        repository.showFragment(fragment);
    }
}
