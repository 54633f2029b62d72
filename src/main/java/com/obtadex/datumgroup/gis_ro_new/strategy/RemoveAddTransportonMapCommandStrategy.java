/*
 * Before a command using this strategy is applied, drops a saved "addTransportOnMap" command whose
 * route the repository marks as unchecked. The repository is injected through the application's
 * net component on every call. Its isNumberRoutesChecked map, keyed by Transport with a Boolean
 * flag, is the shared state that decides removal. A saved command's route is read from its first
 * transport, and the incoming command itself is never stored.
 */
package com.obtadex.datumgroup.gis_ro_new.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView$$State;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class RemoveAddTransportonMapCommandStrategy implements StateStrategy {
    @Inject
    GisRoDataRepository repository;

    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        // Only this call sets the repository field, so it must run before the map is read below.
        MyApp.getNetComponent().inject(this);
        boolean isRemoved = false;
        for (ViewCommand<View> entry : currentState) {
            if (entry.getTag().equals("addTransportOnMap")) {
                Set<Transport> routes = repository.isNumberRoutesChecked.keySet();
                for (Transport t : routes) {
                    // A saved command with an empty transports list is skipped. Otherwise its
                    // first transport's route is compared with each key's route. For example, a
                    // saved command for route 7 whose matching key maps to false is removed.
                    if (((UpdateTransportLocationView$$State.AddTransportOnMapCommand) entry).transports.size() > 0 &&
                            t.getFields().getRoute().equals(((UpdateTransportLocationView$$State.AddTransportOnMapCommand) entry).transports
                                    .get(0).getProperties().getRoute())) {

                        if (!repository.isNumberRoutesChecked.get(t)) {
                            currentState.remove(entry);
                            isRemoved = true;
                        }
                    }
                }
            }
            // The loop stops after the first removal, so at most one saved command is dropped per
            // incoming command.
            if (isRemoved) {
                break;
            }
        }
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
