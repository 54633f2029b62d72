/*
 * Whenever its command arrives, clears every saved command tagged "addPictures" and does not store
 * the incoming command. A view that attaches later therefore replays neither the earlier picture
 * additions nor this command.
 */
package com.obtadex.datumgroup.gis_ro_new.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.Iterator;
import java.util.List;

public class RemoveAddPicturesStrategy implements StateStrategy {

    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            ViewCommand<View> entry = iterator.next();
            if (entry.getTag().equals("addPictures")) {
                // Iterator.remove deletes entries safely while the same list is being walked.
                iterator.remove();
            }
        }
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
