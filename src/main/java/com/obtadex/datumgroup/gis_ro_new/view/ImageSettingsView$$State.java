/*
 * Relays presenter calls to attached ImageSettingsView screens through Moxy's command queue, so a
 * view that attaches later is brought up to date. Table lists, errors and loading state keep only
 * their newest command per tag. The marker calls use AddToEndStrategy and pile up, each replayed
 * in call order. All six methods store their command, so a call made while no view is attached
 * still takes effect on the next attach.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;

import java.util.Iterator;
import java.util.List;

public class ImageSettingsView$$State extends MvpViewState<ImageSettingsView> implements ImageSettingsView {
    @Override
    public void addImageTables(List<ImageTable> list) {
        ImageSettingsView$$State.AddImageTablesCommand command = new ImageSettingsView$$State.AddImageTablesCommand(list);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).addImageTables(list)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String msg) {
        ImageSettingsView$$State.ShowErrorCommand command = new ImageSettingsView$$State.ShowErrorCommand(msg);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).showError(msg)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void createImagesMarkers(List<Integer> list) {
        ImageSettingsView$$State.CreateImagesMarkersCommand command = new ImageSettingsView$$State.CreateImagesMarkersCommand(list);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).createImagesMarkers(list)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void removeImagesMarkers(List<Integer> list) {
        ImageSettingsView$$State.RemoveImagesMarkersCommand command = new ImageSettingsView$$State.RemoveImagesMarkersCommand(list);
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).removeImagesMarkers(list)) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ImageSettingsView$$State.ShowLoadingCommand command = new ImageSettingsView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).showLoading()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        ImageSettingsView$$State.HideLoadingCommand command = new ImageSettingsView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if(this.hasNotView()) {
            ;
        } else {
            for(Iterator iterator = this.mViews.iterator(); iterator.hasNext(); ((ImageSettingsView)iterator.next()).hideLoading()) {
                ;
            }

            this.mViewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ImageSettingsView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ImageSettingsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The list is held by reference, so replay passes the same List object the presenter supplied;
     * any later change to that list changes what a future replay delivers.
     */
    public class RemoveImagesMarkersCommand extends ViewCommand<ImageSettingsView> {
        public final List<Integer> idx;

        RemoveImagesMarkersCommand(List<Integer> idx) {
            super("removeImagesMarkers", AddToEndStrategy.class);
            this.idx = idx;
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.removeImagesMarkers(this.idx);
        }
    }

    /**
     * The field named id holds the whole list given to createImagesMarkers; apply passes it back
     * unchanged.
     */
    public class CreateImagesMarkersCommand extends ViewCommand<ImageSettingsView> {
        public final List<Integer> id;

        CreateImagesMarkersCommand(List<Integer> id) {
            super("createImagesMarkers", AddToEndStrategy.class);
            this.id = id;
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.createImagesMarkers(this.id);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ImageSettingsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * apply gives a newly attached view the most recent table list kept by the queue.
     */
    public class AddImageTablesCommand extends ViewCommand<ImageSettingsView> {
        public final List<ImageTable> list;

        AddImageTablesCommand(List<ImageTable> list) {
            super("addImageTables", AddToEndSingleStrategy.class);
            this.list = list;
        }

        public void apply(ImageSettingsView mvpView) {
            mvpView.addImageTables(this.list);
        }
    }
}
