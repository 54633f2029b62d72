/*
 * Declares the calls a presenter sends to the map settings screen. The interface-level
 * AddToEndSingleStrategy applies to each method without its own annotation, so the latest call of
 * each is kept and replayed to a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TableForUserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface UserSettingsView extends MvpView {
    void setTables(List<TableForUserSettings> list);

    void setUserSettings(MapSettings mapSettings);

    void setTileServices(List<TileForUserSettings> list);

    void setState(boolean current);

    void updateLayers();

    void updateTiles();

    void updateUi();

    void showLatitudeError(boolean show);

    void showLongitudeError(boolean show);

    void showZoomError(boolean shown);

    /**
     * Overrides the interface strategy: a message reaches only views attached at the time of the
     * call and is not replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showMessage(int resId);

    void showPositionPart(boolean show);

    void showLayersPart(boolean show);

    void showTilesPart(boolean show);

    void enableClearingSelectedLayers(boolean enable);

    void setLoadingState(boolean loading);

    void closeView();
}
