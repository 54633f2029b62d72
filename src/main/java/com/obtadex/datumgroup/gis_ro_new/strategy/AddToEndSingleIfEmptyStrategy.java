/*
 * Decides how an incoming view command joins the saved view state. Commands other than
 * ShowRoadCommand are simply appended. A ShowRoadCommand replaces the first saved ShowRoadCommand.
 * When it repeats that command's route and transport type, it cancels it instead, so neither
 * command stays.
 */
package com.obtadex.datumgroup.gis_ro_new.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView$$State;

import java.util.Iterator;
import java.util.List;

public class AddToEndSingleIfEmptyStrategy implements StateStrategy {

    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<View> entry = iterator.next();
            // Only entries of exactly the incoming command's class are compared, so a subclass
            // never matches.
            if (entry.getClass() == incomingCommand.getClass()) {
                if (entry instanceof UpdateTransportLocationView$$State.ShowRoadCommand) {
                    String route1 = ((UpdateTransportLocationView$$State.ShowRoadCommand) entry).route;
                    String transportType1 = ((UpdateTransportLocationView$$State.ShowRoadCommand) entry).transportType;

                    String route2 = ((UpdateTransportLocationView$$State.ShowRoadCommand) incomingCommand).route;
                    String transportType2 = ((UpdateTransportLocationView$$State.ShowRoadCommand) incomingCommand).transportType;

                    // With a saved command for route 12 as a bus, an incoming route 12 bus removes
                    // the saved one and adds nothing. An incoming route 12 tram removes the saved
                    // one and is then appended.
                    if (route1.equals(route2) && transportType1.equals(transportType2)) {
                        // Same road shown again: drop it and do not re-add
                        iterator.remove();
                        return;
                    } else {
                        iterator.remove();
                        // The loop stops at the first ShowRoadCommand match, so any later saved
                        // ShowRoadCommand entries stay in the list.
                        break;
                    }
                }
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
