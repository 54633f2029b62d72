/*
 * Before its command is applied, removes the saved "showRoad" command when no saved
 * "addTransportOnMap" command carries the same route. Each transport command's route is taken from
 * its first transport. The incoming command itself is not stored.
 */
package com.obtadex.datumgroup.gis_ro_new.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView$$State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemoveShowRoadCommandStrategy implements StateStrategy {

    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        UpdateTransportLocationView$$State.ShowRoadCommand showRC = null;
        List<String> routs = new ArrayList<>();
        while (iterator.hasNext()) {
            ViewCommand<View> entry = iterator.next();
            // If several showRoad entries are saved, the last one seen is the one checked and
            // possibly removed.
            if (entry.getTag().equals("showRoad")) {
                showRC = (UpdateTransportLocationView$$State.ShowRoadCommand) entry;
            }
            if (entry.getTag().equals("addTransportOnMap")) {
                // A command with an empty transports list, or one that throws while its route is
                // read, contributes no route and is ignored.
                try {
                    routs.add(((UpdateTransportLocationView$$State.AddTransportOnMapCommand) entry).transports.get(0).getProperties().getRoute());
                } catch (Exception e) {
                }
            }
        }
        // Suppose showRoad is saved for route 5 and transport commands exist for routes 3 and 8.
        // Route 5 is absent, so showRoad is removed. When no showRoad is saved, nothing changes.
        if (showRC != null && !routs.contains(showRC.route)) {
            currentState.remove(showRC);
        }
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
