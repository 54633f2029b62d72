/*
 * Forwards tile-layer selection calls to every attached view, storing only the latest tile list
 * for views that attach later; a selection is passed only to views attached at the time of the
 * call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;

import java.util.List;

public class TileLayerSelectView$$State extends MvpViewState<TileLayerSelectView> implements TileLayerSelectView {

    @Override
    public void setTiles(List<Tile> list) {
        // AddToEndSingleStrategy replaces any earlier SetTilesCommand, so the queue holds one list
        // at most.
        SetTilesCommand setTilesCommand = new SetTilesCommand(list);
        this.mViewCommands.beforeApply(setTilesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TileLayerSelectView view : this.mViews) {
                view.setTiles(list);
            }
            this.mViewCommands.afterApply(setTilesCommand);
        }
    }
    @Override
    public void select(int id) {
        // SkipStrategy stores nothing, so a newly attached view receives the tile list but not the
        // last selection.
        SelectCommand selectCommand = new SelectCommand(id);
        this.mViewCommands.beforeApply(selectCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TileLayerSelectView view : this.mViews) {
                view.select(id);
            }
            this.mViewCommands.afterApply(selectCommand);
        }
    }
    

    public class SelectCommand extends ViewCommand<TileLayerSelectView> {
        public final int id;
        SelectCommand(int id) {
            super("select", SkipStrategy.class);
            this.id = id;
        }

        public void apply( TileLayerSelectView mvpView) {
            mvpView.select(id);
        }
    }
    public class SetTilesCommand extends ViewCommand<TileLayerSelectView> {
        /**
         * Holds the list given to setTiles and hands the same reference back on replay.
         */
        public final List<Tile> tileSources;
        SetTilesCommand(List<Tile> tileSources) {
            super("setTiles", AddToEndSingleStrategy.class);
            this.tileSources = tileSources;
        }

        public void apply( TileLayerSelectView mvpView) {
            mvpView.setTiles(this.tileSources);
        }
    }
}
