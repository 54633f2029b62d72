/*
 * Keeps a command queue on behalf of a route-transport screen, so that calls made while no screen
 * is attached, or before it was recreated, can be replayed to it. Each interface method builds a
 * command object that stores the arguments and hands it to the queue in mViewCommands. It then
 * forwards the call to every attached view in mViews, and finally lets the queue run its
 * post-apply step. The strategy passed to each command's constructor decides whether the command
 * is kept for replay: AddToEndSingle keeps only the newest of its kind, AddToEnd keeps every call,
 * and Skip keeps none.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;

import java.util.HashMap;
import java.util.List;

public class RouteTransportView$$State extends MvpViewState<RouteTransportView> implements RouteTransportView {

    @Override
    public void addTransportWithNumbers(HashMap<String, List<Transport>> list) {
        // The command is built on every call, even with no view attached, because the queue stores
        // the command itself and not the raw arguments.
        AddTransportWithNumbersCommand addTransportWithNumbersCommand = new AddTransportWithNumbersCommand(list);
        // Recording happens before the no-view check, so a call made while detached still lands in
        // the queue and reaches a view that attaches later.
        mViewCommands.beforeApply(addTransportWithNumbersCommand);

        // With no view attached the call stops here; the only effect is what beforeApply put in
        // the queue.
        if (hasNotView()) {
            return;
        }

        // mViews can hold more than one view, and each one gets the same arguments in turn.
        for (RouteTransportView view : mViews) {
            view.addTransportWithNumbers(list);
        }

        // Reached only when views were present; this lets the strategy tidy the queue after
        // delivery.
        mViewCommands.afterApply(addTransportWithNumbersCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showErrorToast(String error) {
        // AddToEndStrategy keeps every toast in the queue, so three calls are replayed as three
        // toasts on reattach.
        ShowErrorToastCommand showErrorToastCommand = new ShowErrorToastCommand(error);
        mViewCommands.beforeApply(showErrorToastCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.showErrorToast(error);
        }

        mViewCommands.afterApply(showErrorToastCommand);
    }

    @Override
    public void showLoading() {
        // Show and hide are separate command classes, both AddToEndSingle. After show, hide, show,
        // the queue ends as [hide, show], so a reattached view is left in the loading state of the
        // last call.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void createMarkers(List<TransportDataFromSocket> transport) {
        // Markers use SkipStrategy, so nothing is queued: if no view is attached, this call is
        // lost and is not replayed later.
        CreateMarkersCommand createMarkersCommand = new CreateMarkersCommand(transport);
        mViewCommands.beforeApply(createMarkersCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.createMarkers(transport);
        }

        mViewCommands.afterApply(createMarkersCommand);
    }

    @Override
    public void createRoad(String route) {
        CreateRoadCommand createRoadCommand = new CreateRoadCommand(route);
        mViewCommands.beforeApply(createRoadCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.createRoad(route);
        }

        mViewCommands.afterApply(createRoadCommand);
    }

    @Override
    public void removeMarkers(Transport transport) {
        // Unlike marker creation, each removal is kept in order under AddToEndStrategy and
        // replayed one by one on reattach.
        RemoveMarkersCommand removeMarkersCommand = new RemoveMarkersCommand(transport);
        mViewCommands.beforeApply(removeMarkersCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.removeMarkers(transport);
        }

        mViewCommands.afterApply(removeMarkersCommand);
    }

    @Override
    public void startLink(String link) {
        // A skipped command, so a link is opened only by views attached at the moment of the call
        // and never again on replay.
        StartLinkCommand startLinkCommand = new StartLinkCommand(link);
        mViewCommands.beforeApply(startLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.startLink(link);
        }

        mViewCommands.afterApply(startLinkCommand);
    }

    @Override
    public void removeRoad() {
        RemoveRoadCommand removeRoadCommand = new RemoveRoadCommand();
        mViewCommands.beforeApply(removeRoadCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.removeRoad();
        }

        mViewCommands.afterApply(removeRoadCommand);
    }

    @Override
    public void updatesMarkerOff() {
        UpdatesMarkerOffCommand updatesMarkerOffCommand = new UpdatesMarkerOffCommand();
        mViewCommands.beforeApply(updatesMarkerOffCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.updatesMarkerOff();
        }

        mViewCommands.afterApply(updatesMarkerOffCommand);
    }

    @Override
    public void removeCommands() {
        // Also skipped, so it reaches only the views attached right now.
        RemoveCommandsCommand removeCommandsCommand = new RemoveCommandsCommand();
        mViewCommands.beforeApply(removeCommandsCommand);

        if (hasNotView()) {
            return;
        }

        for (RouteTransportView view : mViews) {
            view.removeCommands();
        }

        mViewCommands.afterApply(removeCommandsCommand);
    }

    /**
     * Holds the same map reference that was passed in, so changes the caller makes to the map
     * later are seen when the command is replayed.
     */
    public class AddTransportWithNumbersCommand extends ViewCommand<RouteTransportView> {
        public final HashMap<String, List<Transport>> list;

        AddTransportWithNumbersCommand(HashMap<String, List<Transport>> list) {
            // AddToEndSingleStrategy drops any earlier command of this kind, so only the most
            // recent map is replayed.
            super("addTransportWithNumbers", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.addTransportWithNumbers(list);
        }
    }

    public class ShowErrorCommand extends ViewCommand<RouteTransportView> {
        /**
         * Holds the error text passed to showError; the field name differs from the parameter but
         * carries the same value.
         */
        public final String message;

        ShowErrorCommand(String message) {
            // Only the latest error survives in the queue, so a reattached view shows one error,
            // not a history.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowErrorToastCommand extends ViewCommand<RouteTransportView> {
        public final String message;

        ShowErrorToastCommand(String message) {
            super("showErrorToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.showErrorToast(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RouteTransportView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RouteTransportView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class CreateMarkersCommand extends ViewCommand<RouteTransportView> {
        public final List<TransportDataFromSocket> transport;

        CreateMarkersCommand(List<TransportDataFromSocket> transport) {
            // Because of SkipStrategy this command never enters the queue, so apply runs only if
            // some other code invokes it directly.
            super("createMarkers", SkipStrategy.class);
            this.transport = transport;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.createMarkers(transport);
        }
    }

    public class CreateRoadCommand extends ViewCommand<RouteTransportView> {
        public final String route;

        CreateRoadCommand(String route) {
            super("createRoad", SkipStrategy.class);
            this.route = route;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.createRoad(route);
        }
    }

    public class RemoveMarkersCommand extends ViewCommand<RouteTransportView> {
        public final Transport transport;

        RemoveMarkersCommand(Transport transport) {
            // AddToEndStrategy matches the interface method, which has no strategy annotation.
            super("removeMarkers", AddToEndStrategy.class);
            this.transport = transport;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.removeMarkers(transport);
        }
    }

    public class StartLinkCommand extends ViewCommand<RouteTransportView> {
        public final String link;

        StartLinkCommand(String link) {
            super("startLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.startLink(link);
        }
    }

    public class RemoveRoadCommand extends ViewCommand<RouteTransportView> {
        RemoveRoadCommand() {
            super("removeRoad", SkipStrategy.class);
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.removeRoad();
        }
    }

    public class UpdatesMarkerOffCommand extends ViewCommand<RouteTransportView> {
        UpdatesMarkerOffCommand() {
            super("updatesMarkerOff", SkipStrategy.class);
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.updatesMarkerOff();
        }
    }

    public class RemoveCommandsCommand extends ViewCommand<RouteTransportView> {
        RemoveCommandsCommand() {
            super("removeCommands", SkipStrategy.class);
        }

        @Override
        public void apply(RouteTransportView mvpView) {
            mvpView.removeCommands();
        }
    }
}
