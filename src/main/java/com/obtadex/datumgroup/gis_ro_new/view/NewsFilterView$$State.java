/*
 * Stands between a news filter presenter and its views. Each NewsFilterView call becomes a
 * command, is offered to the shared mViewCommands queue through beforeApply, and is then passed to
 * every attached view unless none is attached. Apart from showErrorValidation, every command here
 * uses AddToEndSingleStrategy. The queue therefore holds at most the latest command of each kind,
 * and a view that attaches later gets one call per kind, in the order they were last made.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

import java.util.List;

public class NewsFilterView$$State extends MvpViewState<NewsFilterView> implements NewsFilterView {

    /**
     * The list is held by reference, so replay hands the view the same list object, including any
     * changes made to it after the call.
     */
    public class AddNewsGroupsCommand extends ViewCommand<NewsFilterView> {
        public final List<NewsFilter.Group> groups;

        AddNewsGroupsCommand(List<NewsFilter.Group> groups) {
            super("addNewsGroups", AddToEndSingleStrategy.class);
            this.groups = groups;
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.addNewsGroups(groups);
        }
    }

    /**
     * Carries no arguments; replay simply triggers the selection refresh again.
     */
    public class UpdateGroupsSelectionCommand extends ViewCommand<NewsFilterView> {
        UpdateGroupsSelectionCommand() {
            super("updateGroupsSelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.updateGroupsSelection();
        }
    }

    /**
     * destroyView is kept rather than skipped, so it is also replayed to a view that attaches
     * after it was called, at its last position among the queued kinds.
     */
    public class DestroyViewCommand extends ViewCommand<NewsFilterView> {
        DestroyViewCommand() {
            super("destroyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.destroyView();
        }
    }

    /**
     * Only the latest flag survives: setLoading(true) then setLoading(false) replays as
     * setLoading(false) alone.
     */
    public class SetLoadingCommand extends ViewCommand<NewsFilterView> {
        public final boolean visible;

        SetLoadingCommand(boolean visible) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.setLoading(visible);
        }
    }

    /**
     * The date type is kept, so a reattached view is asked again to show the dialog for that type
     * until a newer showDateDialog replaces it.
     */
    public class ShowDateDialogCommand extends ViewCommand<NewsFilterView> {
        public final NewsFilterPresenter.DateType dateType;

        ShowDateDialogCommand(NewsFilterPresenter.DateType dateType) {
            super("showDateDialog", AddToEndSingleStrategy.class);
            this.dateType = dateType;
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.showDateDialog(dateType);
        }
    }

    /**
     * SkipStrategy keeps nothing, so a validation message sent while no view is attached is lost,
     * and an earlier one is never repeated.
     */
    public class ShowErrorValidationCommand extends ViewCommand<NewsFilterView> {
        public final int resId;

        ShowErrorValidationCommand(int resId) {
            super("showErrorValidation", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.showErrorValidation(resId);
        }
    }

    /**
     * Only the latest flag is kept; showError(true) followed by showError(false) replays only
     * showError(false).
     */
    public class ShowErrorCommand extends ViewCommand<NewsFilterView> {
        public final boolean shown;

        ShowErrorCommand(boolean shown) {
            super("showError", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.showError(shown);
        }
    }

    public class UpdateUiCommand extends ViewCommand<NewsFilterView> {
        UpdateUiCommand() {
            super("updateUi", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewsFilterView mvpView) {
            mvpView.updateUi();
        }
    }

    @Override
    public void addNewsGroups(List<NewsFilter.Group> newsGroups) {
        AddNewsGroupsCommand command = new AddNewsGroupsCommand(newsGroups);
        // The command is queued before the attached check, so it is ready for replay even when no
        // view receives it now.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.addNewsGroups(newsGroups);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateGroupsSelection() {
        UpdateGroupsSelectionCommand command = new UpdateGroupsSelectionCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.updateGroupsSelection();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void updateUi() {
        UpdateUiCommand command = new UpdateUiCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.updateUi();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void destroyView() {
        DestroyViewCommand command = new DestroyViewCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.destroyView();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        // Re-calling moves this command to the queue's end. For example, setLoading,
        // addNewsGroups, setLoading replays addNewsGroups first, then setLoading.
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.setLoading(loading);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean needShow) {
        ShowErrorCommand command = new ShowErrorCommand(needShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.showError(needShow);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorValidation(int resource) {
        // With SkipStrategy, beforeApply leaves the queue unchanged, so this call reaches only
        // currently attached views.
        ShowErrorValidationCommand command = new ShowErrorValidationCommand(resource);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.showErrorValidation(resource);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showDateDialog(NewsFilterPresenter.DateType type) {
        ShowDateDialogCommand command = new ShowDateDialogCommand(type);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewsFilterView view : mViews) {
            view.showDateDialog(type);
        }

        mViewCommands.afterApply(command);
    }
}
