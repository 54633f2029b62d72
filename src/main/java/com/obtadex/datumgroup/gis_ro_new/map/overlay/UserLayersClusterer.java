package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterUserLayersListFragment;
import com.obtadex.datumgroup.gis_ro_new.util.Util;

import java.util.ArrayList;

import org.osmdroid.bonuspack.clustering.StaticCluster;

/**
 * Clusterer of user photo layer markers (marker id = layer id, title = layer title).
 */
public class UserLayersClusterer extends TablesClusterer {

    public UserLayersClusterer(Context context) {
        super(Util.drawableToBitmap(context, R.drawable.ic_user_layer), context);
    }

    /**
     * Raw type, so callers may read the markers both as overlays and as markers.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public ArrayList getItems() {
        return super.getItems();
    }

    /**
     * Shows the list of the user layers in the clicked cluster
     */
    @Override
    protected void onIndivisibleClusterClick(StaticCluster cluster) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < cluster.getSize(); i++) {
            ids.add(cluster.getItem(i).getId());
            titles.add(cluster.getItem(i).getTitle());
        }
        repository.showFragment(ClusterUserLayersListFragment.newInstance(ids, titles));
    }
}
