/*
 * Forwards map layer requests from a presenter to each attached UserLayersListMapView. Each method
 * wraps the argument in a command, runs its strategy on the queue, stops if no view is attached,
 * and otherwise calls each view. Both commands use SkipStrategy, so neither is kept for replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;

import java.util.Iterator;

public class UserLayersListMapView$$State extends MvpViewState<UserLayersListMapView>
        implements UserLayersListMapView {
    /**
     * A layer shown while no view is attached is not queued, so a map view that attaches later
     * does not receive it through this class.
     */
    public void showLayerOnMap(LayerFromServer layer) {
        ShowLayerOnMapCommand command = new ShowLayerOnMapCommand(layer);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayersListMapView) it.next()).showLayerOnMap(layer);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Removal is also Skip, so a remove sent with no view attached is lost. The queue holds no
     * show or remove for a layer, so a view attaching later gets neither.
     */
    public void removeLayerFromMap(LayerFromServer layer) {
        RemoveLayerFromMapCommand command = new RemoveLayerFromMapCommand(layer);
        this.mViewCommands.beforeApply(command);
        if (hasNotView()) return;

        Iterator it = this.mViews.iterator();
        while (it.hasNext()) {
            ((UserLayersListMapView) it.next()).removeLayerFromMap(layer);
        }
        this.mViewCommands.afterApply(command);
    }

    public class ShowLayerOnMapCommand extends ViewCommand<UserLayersListMapView> {
        public final LayerFromServer layer;

        ShowLayerOnMapCommand(LayerFromServer layerFromServer) {
            super("showLayerOnMap", SkipStrategy.class);
            this.layer = layerFromServer;
        }

        public void apply(UserLayersListMapView userLayersListMapView) {
            userLayersListMapView.showLayerOnMap(this.layer);
        }
    }

    public class RemoveLayerFromMapCommand extends ViewCommand<UserLayersListMapView> {
        public final LayerFromServer layer;

        RemoveLayerFromMapCommand(LayerFromServer layerFromServer) {
            super("removeLayerFromMap", SkipStrategy.class);
            this.layer = layerFromServer;
        }

        public void apply(UserLayersListMapView userLayersListMapView) {
            userLayersListMapView.removeLayerFromMap(this.layer);
        }
    }
}
