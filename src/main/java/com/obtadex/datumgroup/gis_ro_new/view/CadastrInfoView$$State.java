/*
 * Records each CadastrInfoView call as a command object and forwards it to the attached views, so
 * a view that attaches later can be brought up to date from the kept commands. Each method builds
 * its command, passes it to the command queue through beforeApply so the command's strategy can
 * store or drop it, and returns early when no view is attached. Otherwise it calls the same method
 * on every attached view and then reports to afterApply. The nested command classes hold the
 * call's arguments and repeat the call in apply. setData keeps every call, while the error and
 * loading calls keep only their latest instance.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class CadastrInfoView$$State extends MvpViewState<CadastrInfoView> implements CadastrInfoView {

    @Override
    public void setData(List<ObjectFeature> featureList, String cadNumber, String cadId, GeoPoint geoPoint) {
        SetDataCommand setDataCommand = new SetDataCommand(featureList, cadNumber, cadId, geoPoint);
        mViewCommands.beforeApply(setDataCommand);

        // With no view attached the command has already been queued by beforeApply, so it is
        // replayed when a view attaches; afterApply is skipped because nothing was delivered.
        if (hasNotView()) return;

        for (CadastrInfoView view : mViews) {
            view.setData(featureList, cadNumber, cadId, geoPoint);
        }

        // Runs only after every attached view has received the call, so the strategy sees a
        // command that was actually applied.
        mViewCommands.afterApply(setDataCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (CadastrInfoView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (CadastrInfoView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (CadastrInfoView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Uses AddToEndStrategy, so no earlier setData command is removed: for example, three calls
     * made while detached are all replayed in order, oldest first, on attach. The list and point
     * are kept by reference, so changes made to them after the call show up in a replay.
     */
    public class SetDataCommand extends ViewCommand<CadastrInfoView> {
        public final List<ObjectFeature> featureList;
        public final String cadNumber;
        public final String cadId;
        public final GeoPoint geoPoint;

        SetDataCommand(List<ObjectFeature> featureList, String cadNumber, String cadId, GeoPoint geoPoint) {
            super("setData", AddToEndStrategy.class);
            this.featureList = featureList;
            this.cadNumber = cadNumber;
            this.cadId = cadId;
            this.geoPoint = geoPoint;
        }

        /**
         * Called both for live delivery through the queue and when restoring a newly attached
         * view, so it must only repeat the original call.
         */
        @Override
        public void apply(CadastrInfoView mvpView) {
            mvpView.setData(featureList, cadNumber, cadId, geoPoint);
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before appending, so after
     * showError("a") and showError("b") only "b" is replayed.
     */
    public class ShowErrorCommand extends ViewCommand<CadastrInfoView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CadastrInfoView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Show and hide loading are separate command classes, so each keeps its own latest entry; a
     * replay can therefore apply both, in the order they were last called.
     */
    public class ShowLoadingCommand extends ViewCommand<CadastrInfoView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CadastrInfoView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CadastrInfoView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CadastrInfoView mvpView) {
            mvpView.hideLoading();
        }
    }
}
