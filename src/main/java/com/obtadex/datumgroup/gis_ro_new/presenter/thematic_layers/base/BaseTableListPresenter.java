/*
 * Base for presenters that list a group's tables. Subclasses decide whether a table is present and
 * what toggling it on the map does. This class maps the stored authorization flag to a view
 * visibility, forwards object-list requests to the view, and guards checkbox actions against a
 * missing network.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TableListView;

import javax.inject.Inject;

public abstract class BaseTableListPresenter extends MvpPresenter<TableListView> {

    @Inject
    public GisRoDataRepository repository;
    @Inject
    public SharedPreferences preferences;

    public abstract boolean isContains(TableSimpleModel table);

    public abstract void actionOnMap(View view, TableSimpleModel table);

    public int isAuthorized() {
        return PrefsUtil.isAuthorized(preferences) ? View.VISIBLE : View.GONE;
    }

    public void showObjects(TableSimpleModel table) {
        getViewState().showObjects(table);
    }

    /**
     * Returns true when offline so the caller can stop: for example, a box just ticked (checked
     * true) is unticked again and the error message shown. When online it returns false and
     * changes nothing.
     */
    protected boolean checkNetwork(CheckBox checkBox, boolean checked, int error) {
        if(!Util.isOnline()) {
            if(checkBox.isChecked() == checked)
                checkBox.setChecked(!checked);
            getViewState().showMessage(error);
            return true;
        }
        return false;
    }
}
