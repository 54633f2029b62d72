/*
 * Queues and forwards each ClusterPhotosListView call on behalf of a presenter. Each override
 * wraps its arguments in a command and passes it to mViewCommands.beforeApply, so the command's
 * strategy can decide whether to keep it. It then calls the same method on every attached view and
 * finishes with afterApply. Kept commands are replayed to a view that attaches later, so the photo
 * list, error and loading state outlast a detached view. Only openObject and createImageView run
 * under SkipStrategy and are never kept.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem;

import java.util.List;

public class ClusterPhotosListView$$State extends MvpViewState<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> implements com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView {
    @Override
    public void addObjects(List<PhotoItem> items) {
        AddObjectsCommand addObjectsCommand = new AddObjectsCommand(items);
        // beforeApply runs ahead of the attached-view check, so the list is queued even when
        // mViews is null or empty, and a view that attaches afterwards still receives it.
        mViewCommands.beforeApply(addObjectsCommand);

        // With no view to call, the method returns without afterApply, because no delivery took
        // place for the strategy to react to.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.addObjects(items);
        }

        // afterApply comes only after every attached view has received the list, so a strategy can
        // treat the command as delivered.
        mViewCommands.afterApply(addObjectsCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void openObject(String objectId, Integer tableId) {
        OpenObjectCommand openObjectCommand = new OpenObjectCommand(objectId, tableId);
        mViewCommands.beforeApply(openObjectCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.openObject(objectId, tableId);
        }

        mViewCommands.afterApply(openObjectCommand);
    }

    @Override
    public void createImageView(android.view.View imageView, java.lang.String url) {
        // Under SkipStrategy the call reaches only the views attached now and is not kept.
        CreateImageViewCommand createImageViewCommand = new CreateImageViewCommand(imageView, url);
        mViewCommands.beforeApply(createImageViewCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView view : mViews) {
            view.createImageView(imageView, url);
        }

        mViewCommands.afterApply(createImageViewCommand);
    }

    /**
     * The command keeps the caller's list reference itself, so changes the caller makes to that
     * list later show up when the command is replayed. Under AddToEndSingleStrategy a new
     * AddObjectsCommand replaces the queued one. A reattached view therefore gets only the latest
     * list, not one call per earlier addObjects.
     */
    public class AddObjectsCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        public final List<PhotoItem> list;
        AddObjectsCommand(List<PhotoItem> list) {
            // The first argument is the command's tag. The strategy class given here, not the
            // interface annotation, is what mViewCommands consults, so the two must agree.
            super("addObjects", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.addObjects(list);
        }
    }

    /**
     * AddToEndSingleStrategy removes only earlier commands of this same class. Calling showError
     * and then addObjects leaves both queued, so a reattached view is shown the error and then
     * handed the list.
     */
    public class ShowErrorCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        public final String message;
        ShowErrorCommand(String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand are separate classes, and each keeps its own
     * single slot in the queue. Calling show, hide, show gives [show], then [show, hide], then
     * [hide, show], so a reattached view ends with loading shown. Calling show and then hide
     * replays as show then hide.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Under SkipStrategy this command is never queued, so an openObject call made while no view is
     * attached reaches no view at all.
     */
    public class OpenObjectCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        public final String id;
        public final Integer tableId;
        OpenObjectCommand(String id, Integer tableId) {
            super("openObject", SkipStrategy.class);
            this.id = id;
            this.tableId = tableId;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.openObject(id, tableId);
        }
    }

    /**
     * The SkipStrategy passed to super has to match the annotation on the interface method,
     * because this constructor argument is what decides queueing.
     */
    public class CreateImageViewCommand extends ViewCommand<com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView> {
        public final android.view.View v;
        public final java.lang.String imageUrl;
        CreateImageViewCommand(android.view.View v, java.lang.String imageUrl) {
            super("createImageView", SkipStrategy.class);
            this.v = v;
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(com.obtadex.datumgroup.gis_ro_new.view.ClusterPhotosListView mvpView) {
            mvpView.createImageView(v, imageUrl);
        }
    }
}
