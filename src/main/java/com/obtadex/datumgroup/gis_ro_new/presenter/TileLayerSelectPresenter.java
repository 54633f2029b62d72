/*
 * Keeps the index of the chosen tile source in memory and in SharedPreferences under the key
 * "tiles". The constructor injects the fields and reads the saved index. The first attached view
 * receives the repository's tile list. select stores and reports a new index, and isSelected
 * compares against the in-memory copy.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.TileLayerSelectView;

import javax.inject.Inject;

public class TileLayerSelectPresenter extends MvpPresenter<TileLayerSelectView> {
    @Inject
    GisRoDataRepository repository;
    @Inject
    SharedPreferences preferences;
    int selected;

    public TileLayerSelectPresenter() {
        // Injection must happen first, because the next statement reads preferences, which is null
        // until then.
        MyApp.getNetComponent().inject(this);
        // When nothing has been saved under "tiles", the index starts at 12.
        selected = preferences.getInt("tiles",
                12);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setTiles(repository.getTileSources());
    }

    public void select(int tileSourceNameIndex) {
        selected = tileSourceNameIndex;
        // apply() writes in the background, so isSelected relies on the field set just above
        // rather than on the stored value.
        preferences.edit()
                .putInt("tiles", tileSourceNameIndex)
                .apply();
        getViewState().select(selected);
    }

    public boolean isSelected(int tileSourceNameIndex) {
        return (selected == tileSourceNameIndex);
    }
}
