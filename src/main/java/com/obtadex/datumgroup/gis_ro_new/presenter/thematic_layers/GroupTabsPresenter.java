/*
 * Supplies the grouped table list for the layer tabs and picks each tab's background colour. A
 * group with enabled layers gets one of six colours chosen by its position; any other group gets a
 * fixed default.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers;

import androidx.core.content.res.ResourcesCompat;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupTabsPresenter extends BaseGroupTabsPresenter {
    /**
     * Colour resources cycled by header index, so the palette repeats every six groups.
     */
    private int[] activeColors = {
            R.color.colorful_background_1, R.color.colorful_background_2, R.color.colorful_background_3,
            R.color.colorful_background_4, R.color.colorful_background_5, R.color.colorful_background_6
    };

    public GroupTabsPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public Observable<HashMap<Group, ArrayList<TableSimpleModel>>> getGroups() {
        return repository.getTables();
    }

    public boolean isGroupChecked(Group group) {
        return repository.layersManager.isGroupHasEnabledLayers(group.getId());
    }

    public int getBackgroundTint(Group group) {
        int colorRes;

        if (isGroupChecked(group)) {
            int index = getHeaders().indexOf(group);
            // The index wraps past the sixth colour: a group at index 7 gives 7 % 6 = 1, which is
            // colorful_background_2.
            colorRes = activeColors[index % activeColors.length];
        } else
            colorRes = R.color.tables_group_default_background;

        // Resolves the resource id to a packed colour int, passing a null theme.
        return ResourcesCompat.getColor(MyApp.getContext().getResources(), colorRes, null);
    }
}
