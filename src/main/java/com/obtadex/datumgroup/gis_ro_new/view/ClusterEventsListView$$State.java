/*
 * Queues and forwards calls to a view that lists events for a cluster. The event list, the two
 * error forms and the loading flag are stored so a recreated view gets them back. Opening an event
 * uses SkipStrategy, so it reaches only views attached at the time of the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import android.util.Pair;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

public class ClusterEventsListView$$State extends MvpViewState<ClusterEventsListView> implements ClusterEventsListView {

    /**
     * The list reference itself goes into the command, so whatever that list holds when a replay
     * happens is what the view receives.
     */
    @Override
    public void addEvents(List<Pair<Integer, String>> newsList) {
        AddEventsCommand addEventsCommand = new AddEventsCommand(newsList);
        mViewCommands.beforeApply(addEventsCommand);

        if (hasNotView()) return;
        for (ClusterEventsListView view : mViews) {
            view.addEvents(newsList);
        }
        mViewCommands.afterApply(addEventsCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;
        for (ClusterEventsListView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * The int overload gets its own command class, ShowError1Command, even though it shares the
     * tag showError. This lets apply call the int version rather than the String version.
     */
    @Override
    public void showError(int stringId) {
        ShowError1Command showError1Command = new ShowError1Command(stringId);
        mViewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;
        for (ClusterEventsListView view : mViews) {
            view.showError(stringId);
        }
        mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showLoading(boolean isShown) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isShown);
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;
        for (ClusterEventsListView view : mViews) {
            view.showLoading(isShown);
        }
        mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * A skip-strategy call: if no view is attached, the request to open the event is dropped
     * rather than saved.
     */
    @Override
    public void openEvent(Integer newsId) {
        OpenEventCommand openEventCommand = new OpenEventCommand(newsId);
        mViewCommands.beforeApply(openEventCommand);

        if (hasNotView()) return;
        for (ClusterEventsListView view : mViews) {
            view.openEvent(newsId);
        }
        mViewCommands.afterApply(openEventCommand);
    }


    public class AddEventsCommand extends ViewCommand<ClusterEventsListView> {
        /**
         * Stores the list under the name list, while the interface parameter is newsList. The
         * command keeps the reference it was given.
         */
        public final List<Pair<Integer, String>> list;

        AddEventsCommand(List<Pair<Integer, String>> list) {
            super("addEvents", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ClusterEventsListView mvpView) {
            mvpView.addEvents(list);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ClusterEventsListView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ClusterEventsListView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Same tag as ShowErrorCommand, but a separate class whose int field makes apply resolve to
     * showError(int).
     */
    public class ShowError1Command extends ViewCommand<ClusterEventsListView> {
        public final int error;

        ShowError1Command(int error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ClusterEventsListView mvpView) {
            mvpView.showError(error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ClusterEventsListView> {
        public final boolean shown;

        ShowLoadingCommand(boolean shown) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(ClusterEventsListView mvpView) {
            mvpView.showLoading(shown);
        }
    }

    /**
     * The id is boxed as an Integer and passed through unchanged, null included.
     */
    public class OpenEventCommand extends ViewCommand<ClusterEventsListView> {
        public final Integer id;

        OpenEventCommand(Integer id) {
            super("openEvent", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ClusterEventsListView mvpView) {
            mvpView.openEvent(id);
        }
    }
}
