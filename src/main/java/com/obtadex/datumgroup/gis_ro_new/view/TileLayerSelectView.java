/*
 * Declares the calls for choosing a tile layer, with the list kept as state and the selection not
 * stored.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;

import java.util.List;

/**
 * Has no interface-level strategy, so each method carries its own annotation.
 */
public interface TileLayerSelectView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTiles(List<Tile> tileSources);
    @StateStrategyType(SkipStrategy.class)
    void select(int position);

}
