/*
 * Records and forwards calls for WhatsHereView so that attached views receive them now and views
 * attached later can replay them. Each interface method builds a command holding its arguments and
 * passes it to the queue's beforeApply. It returns early if no view is attached; otherwise it
 * calls the same method on every attached view and then calls afterApply. Every command uses
 * AddToEndSingleStrategy, so the queue keeps at most the latest command of each type, in call
 * order.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;

public class WhatsHereView$$State extends MvpViewState<WhatsHereView> implements WhatsHereView {


    @Override
    public void setSettlementInfo(String settlName, String districtName, String municName, String municCentrName, int population) {
        // The command is built and queued before the view check, so a call made while detached is
        // still replayed when a view attaches.
        SetSettlementInfoCommand command = new SetSettlementInfoCommand(settlName, districtName, municName, municCentrName, population);
        // beforeApply lets the strategy remove any earlier SetSettlementInfoCommand and append
        // this one, so only the latest settlement details survive.
        mViewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips afterApply but leaves
        // the command queued for replay.
        if (hasNotView()) return;

        // Every attached view gets the same arguments, so several views stay in step.
        for (WhatsHereView view : mViews) {
            view.setSettlementInfo(settlName, districtName, municName, municCentrName, population);
        }

        // afterApply runs only after delivery, giving the strategy its post-delivery step; the
        // command stays queued so a reattached view gets the same state.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setInterSettlementInfo(String districtName, String municName, String settlCentrName) {
        // This replaces only an earlier inter-settlement command. A queued
        // SetSettlementInfoCommand is a different type and stays, so both may be replayed in the
        // order they were called.
        SetInterSettlementInfoCommand command = new SetInterSettlementInfoCommand(districtName, municName, settlCentrName);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.setInterSettlementInfo(districtName, municName, settlCentrName);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showBusStopsBtn(boolean show) {
        // Bus-stop and tables buttons use separate command types and replay independently;
        // showBusStopsBtn(true) then showBusStopsBtn(false) leaves only the false command.
        ShowBusStopsBtnCommand command = new ShowBusStopsBtnCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.showBusStopsBtn(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTablesBtn(boolean show) {
        ShowTablesBtnCommand command = new ShowTablesBtnCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.showTablesBtn(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setLoadingProgressVisibility(boolean show) {
        // Only the latest visibility is kept, so a view attaching after a true then false sequence
        // sees the progress hidden.
        SetLoadingProgressVisibilityCommand command = new SetLoadingProgressVisibilityCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.setLoadingProgressVisibility(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void refreshWhatsHereItem(WhatsHere whatsHere) {
        // The command holds the object passed in, so changes made to it before replay show up when
        // a view attaches.
        RefreshWhatsHereItemCommand command = new RefreshWhatsHereItemCommand(whatsHere);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.refreshWhatsHereItem(whatsHere);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void minimizeWindow(boolean minimize) {
        MinimizeWindowCommand command = new MinimizeWindowCommand(minimize);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.minimizeWindow(minimize);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void closeView() {
        // A closeView call made while no view is attached is replayed on the next attach.
        CloseViewCommand command = new CloseViewCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhatsHereView view : mViews) {
            view.closeView();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The tag string identifies the command in the queue; apply repeats the close on whichever
     * view is being restored.
     */
    public class CloseViewCommand extends ViewCommand<WhatsHereView> {
        CloseViewCommand() {
            super("closeView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WhatsHereView view) {
            view.closeView();
        }
    }

    public class MinimizeWindowCommand extends ViewCommand<WhatsHereView> {
        public final boolean minimize;

        MinimizeWindowCommand(boolean minimize) {
            super("minimizeWindow", AddToEndSingleStrategy.class);
            this.minimize = minimize;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.minimizeWindow(minimize);
        }
    }

    public class RefreshWhatsHereItemCommand extends ViewCommand<WhatsHereView> {
        public final WhatsHere whatsHere;

        RefreshWhatsHereItemCommand(WhatsHere whatsHere) {
            super("refreshWhatsHereItem", AddToEndSingleStrategy.class);
            this.whatsHere = whatsHere;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.refreshWhatsHereItem(whatsHere);
        }
    }

    public class SetLoadingProgressVisibilityCommand extends ViewCommand<WhatsHereView> {
        /**
         * Holds the show argument; apply passes it back unchanged.
         */
        public final boolean visibility;

        SetLoadingProgressVisibilityCommand(boolean visibility) {
            super("setLoadingProgressVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.setLoadingProgressVisibility(visibility);
        }
    }

    public class ShowTablesBtnCommand extends ViewCommand<WhatsHereView> {
        public final boolean visible;

        ShowTablesBtnCommand(boolean visible) {
            super("showTablesBtn", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.showTablesBtn(visible);
        }
    }

    public class ShowBusStopsBtnCommand extends ViewCommand<WhatsHereView> {
        public final boolean visible;

        ShowBusStopsBtnCommand(boolean visible) {
            super("showBusStopsBtn", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.showBusStopsBtn(visible);
        }
    }

    public class SetInterSettlementInfoCommand extends ViewCommand<WhatsHereView> {
        public final String name;
        public final String district;
        public final String municCent;

        /**
         * apply passes the fields in constructor order, so name carries districtName, district
         * carries municName and municCent carries settlCentrName.
         */
        SetInterSettlementInfoCommand(String name, String district, String municCent) {
            super("setInterSettlementInfo", AddToEndSingleStrategy.class);
            this.name = name;
            this.district = district;
            this.municCent = municCent;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.setInterSettlementInfo(name, district, municCent);
        }
    }

    public class SetSettlementInfoCommand extends ViewCommand<WhatsHereView> {
        public final String name;
        public final String district;
        public final String area;
        public final String address;
        public final int population;

        /**
         * The fields map in constructor order: name is settlName, district is districtName, area
         * is municName, address is municCentrName, then population.
         */
        SetSettlementInfoCommand(String name, String district, String area, String address, int population) {
            super("setSettlementInfo", AddToEndSingleStrategy.class);
            this.name = name;
            this.district = district;
            this.area = area;
            this.address = address;
            this.population = population;
        }

        @Override
        public void apply(WhatsHereView view) {
            view.setSettlementInfo(name, district, area, address, population);
        }
    }
}
