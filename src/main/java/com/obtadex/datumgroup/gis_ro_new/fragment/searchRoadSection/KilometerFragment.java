/*
 * Base for the road-section search screens. Each time a subclass resumes, it clears the kilometer
 * folder on the map tools, removes one matching legend item, and refreshes the navigation drawer
 * and legend. Subclasses call super.onResume() first, so this cleanup runs before their own search
 * setup.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;

import java.util.Iterator;

import javax.inject.Inject;

/**
 * Injected SharedPreferences are shared with subclasses, which use them to switch the search type
 * while visible.
 */
public abstract class KilometerFragment extends MvpAppCompatFragment {

    @Inject
    SharedPreferences preferences;

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = ((MainActivity) requireActivity());
        activity.mapToolsFragment.clearFolder(MapToolsFragment.FolderType.KILOMETER);
        if (activity.getLegendAdapter() != null) {
            for (DrawerItem drawerItem : activity.getLegendAdapter().getItems()) {
                // && binds tighter than ||, so an item matches when its negative id maps to the
                // KILOMETER folder, or when its id is below -99, whatever folder that maps to.
                if (drawerItem.getId() < 0 && MapToolsFragment.FolderType.byId(drawerItem.getId()) == MapToolsFragment.FolderType.KILOMETER || drawerItem.getId() < -99) {
                    activity.removeItem(drawerItem);
                    // Only the first matching item is removed on each resume.
                    break;
                }
            }
        }
        activity.updateNavigationDrawer();
        activity.syncLegendNavigation();
    }
}
