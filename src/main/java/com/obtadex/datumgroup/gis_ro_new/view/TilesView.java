/*
 * Declares the calls a presenter can make on the tiles screen, and annotates each with how its
 * state is kept for views that attach later. AddToEndSingleStrategy keeps only the latest call of
 * that method for replay. SkipStrategy delivers the call to views attached at that moment and
 * keeps nothing, so the two search calls are never replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;

import java.util.List;

public interface TilesView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTiles(List<Tile> tileSources);

    @StateStrategyType(SkipStrategy.class)
    void searchOnAppStart();

    @StateStrategyType(SkipStrategy.class)
    void setDefaultSearch();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showStartProgressTimer(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showStartMessage(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void requestOfflineLoad(boolean offlineTempExists);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void requestOfflineUpdate(boolean offlineTempExists);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRetryButton(boolean show);
}
