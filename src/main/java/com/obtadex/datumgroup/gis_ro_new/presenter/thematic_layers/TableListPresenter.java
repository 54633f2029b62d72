/*
 * Handles the checkboxes in the thematic table list: showing a table on the map, keeping it
 * offline, and adding a filter. Each action reads the table's state from layersManager or the
 * repository. It may stop early after a network check; otherwise it forwards the table and the
 * checkbox state to the view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers;

import android.view.View;
import android.widget.CheckBox;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;

public class TableListPresenter extends BaseTableListPresenter
{
    public TableListPresenter()
    {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    public boolean isContains(TableSimpleModel table)
    {
        return repository.layersManager.contains(table);
    }

    public boolean isContainsFilter(TableSimpleModel table)
    {
        return repository.layersManager.containsSelectedFilter(table);
    }

    public boolean isOffline(TableSimpleModel table)
    {
        return repository.isOffline(table);
    }

    @Override
    public void actionOnMap(View checkBox, TableSimpleModel table)
    {
        // Tables kept offline skip the network check; for other tables the handler stops here when
        // checkNetwork returns true.
        if (!isOffline(table) && checkNetwork((CheckBox) checkBox, true, R.string.error_none_internet))
            return;

        boolean isChecked = ((CheckBox) checkBox).isChecked();
        getViewState().actionOnMap(table, isChecked);
    }

    public void offline(View checkBox, TableSimpleModel table)
    {
        boolean isOffline = isOffline(table);

        if (!isOffline)
            if (checkNetwork((CheckBox) checkBox, true, R.string.error_none_internet))
                return;

        // This second check runs for every table, offline or not, and uses the message about
        // deleting without internet.
        if (checkNetwork((CheckBox) checkBox, false, R.string.error_forbidden_delete_none_internet))
            return;

        CheckBox switcher = (CheckBox) checkBox;

        // If offline is switched on while the repository allows no more offline tables, the
        // checkbox is reverted and an error is shown instead of notifying the view.
        if (switcher.isChecked() && !repository.canOffline())
        {
            switcher.setChecked(false);
            getViewState().showMessage(R.string.error_too_much_offline);
        } else
        {
            boolean isChecked = switcher.isChecked();
            getViewState().offline(table, isChecked);
        }
    }

    public void filter(TableSimpleModel table)
    {
        // The filter is registered in layersManager before the view is told, so isContainsFilter
        // already reports it.
        repository.layersManager.addTableFilter(table);
        getViewState().filter(table);
    }
}
