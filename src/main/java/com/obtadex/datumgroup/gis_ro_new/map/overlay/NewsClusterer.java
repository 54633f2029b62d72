/*
 * Clusters news markers under a news cluster icon; when a cluster that cannot be split further is
 * tapped, the ids of all its markers are collected and shown in a list fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import org.osmdroid.bonuspack.clustering.StaticCluster;

public class NewsClusterer extends TablesClusterer {

    NewsClusterer(Context context) {
        super(Util.decodeResource(context, R.drawable.ic_cluster_news), context);
    }

    /**
     * Shows the list of the news in the clicked cluster
     */
    @Override
    protected void onIndivisibleClusterClick(StaticCluster cluster) {
        // Ids keep the cluster's item order, one per marker; a cluster of zero items would give an
        // empty list.
        ArrayList<String> attrs = new ArrayList<>();
        for (int i = 0; i < cluster.getSize(); i++) {
            attrs.add(cluster.getItem(i).getId());
        }
        ClusterNewsListFragment newsFragment = ClusterNewsListFragment.newInstance(attrs);
        repository.showFragment(newsFragment);
    }

}
