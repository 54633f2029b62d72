/*
 * Thematic table list that acts on presenter callbacks. It switches a table's offline storage,
 * opens the filter screen, and shows or hides a table as a map layer. Each action updates the
 * repository first and then the activity's map tools fragment, so both stay in step. Showing or
 * hiding a layer ends by resynchronising the legend navigation. The dependencies these methods use
 * are injected in the constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.view.TableListView;

import java.util.List;

public class TableListFragment extends BaseTableListFragment implements TableListView {

    @InjectPresenter
    TableListPresenter presenter;

    @Override
    public void setTables(List<TableSimpleModel> tables) {

    }

    @Override
    public void offline(TableSimpleModel table, boolean offline) {
        MainActivity activity = (MainActivity) getActivity();
        // Enabling adds the table to the offline set, then tells the map tools fragment. Disabling
        // first calls removeOfflineDisposable, then removes the table from the offline set and the
        // map.
        if (offline) {
            repository.addToOffline(table);
            activity.mapToolsFragment.offline(table);
        } else {
            repository.removeOfflineDisposable(table, (MainActivity) getActivity());
            repository.removeFromOffline(table);
            activity.mapToolsFragment.removeOffline(table);
        }
    }

    @Override
    public void filter(TableSimpleModel table) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("table", table);
        fragment.setArguments(bundle);
        // Navigates with the activity's support fragment manager, not the parent manager. The
        // table is passed under "table", which FilterFragment requires.
        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    @Override
    protected BaseObjectListFragment getObjectListFragment() {
        return new ObjectListFragment();
    }

    @Override
    public void actionOnMap(TableSimpleModel table, boolean show) {
        MainActivity activity = (MainActivity) getActivity();

        ActivityManager actManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // The low-memory check only shows a warning. The layer is still shown or hidden below
        // either way.
        if (memInfo.lowMemory) {
            Toast.makeText(getContext(), "Недостаточно памяти. Выключите неиспользуемые слои", Toast.LENGTH_SHORT).show();
        } else {
            Log.i("xxxx", "low norm");
        }

        if (show) {
            repository.layersManager.addToLegend(table);
            // When a buffer zone is in use, the buffer-zone upload replaces the plain upload, and
            // the layers extent is not recalculated.
            if (repository.layersManager.isBufferZoneUsed()) {
                activity.mapToolsFragment.uploadBufferZone();
            } else {
                activity.mapToolsFragment.upload();
                repository.updateLayersExtent();
            }
        } else {
            // Hiding undoes showing in steps: dispose the table's work, drop it from the layers
            // manager and from the table layers view, then broadcast a TableRemovedEvent.
            repository.removeDisposable(table, activity);
            repository.layersManager.removeTable(table);
            activity.mapToolsFragment.tableLayersPresenter.getViewState().removeTable(table.getId());

            bus.send(new Events.TableRemovedEvent());
        }
        // Runs for both show and hide, so the legend navigation reflects the new layer set.
        activity.syncLegendNavigation();
    }

    @Override
    public BaseTableListPresenter providePresenter() {
        return new TableListPresenter();
    }

    @Override
    protected int getItemViewId() {
        return R.layout.list_item_table;
    }

    public TableListFragment() {
        super();
        // Injection happens at construction, so the injected dependencies are set before any
        // lifecycle or presenter callback uses them.
        MyApp.getNetComponent().inject(this);
    }
}
