/*
 * Records each AddressSearchView call as a command object in a queue kept by MvpViewState, then
 * forwards the call to every attached view. The queue is updated before the check for attached
 * views, so calls made while no view is attached are still kept. A view that attaches later gets
 * the kept calls replayed in queue order. Each nested command class holds the call's arguments and
 * a strategy class that decides how the queue changes: append, replace the earlier command of the
 * same kind, or not store at all.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;

import java.util.List;

public class AddressSearchView$$State extends MvpViewState<AddressSearchView> implements AddressSearchView
{
    @Override
    public void setSearchResult(List<AddressSearch> addresses) {
        // AddToEndStrategy appends this command, so every search result call stays queued and a
        // newly attached view receives each list in the order the calls were made.
        SetSearchResultCommand setSearchResultCommand = new SetSearchResultCommand(addresses);
        // The command is queued before the view check below, which is what lets a result arrive
        // while no view is attached and still reach the view later.
        mViewCommands.beforeApply(setSearchResultCommand);

        // With no attached view the call ends here, already queued, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same list reference that was stored in the command.
        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.setSearchResult(addresses);
        }

        mViewCommands.afterApply(setSearchResultCommand);
    }

    @Override
    public void setFullSize(int size) {
        SetFullSizeCommand setFullSizeCommand = new SetFullSizeCommand(size);
        mViewCommands.beforeApply(setFullSizeCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.setFullSize(size);
        }

        mViewCommands.afterApply(setFullSizeCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // AddToEndSingleStrategy drops an earlier queued showLoading before appending this one,
        // while hideLoading is a separate kind of command. For the calls showLoading, hideLoading,
        // showLoading the queue ends as hideLoading, showLoading, so a view attaching then
        // finishes with showLoading.
        mViewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.showLoading();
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

        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showObject(AddressFeature addressFeature) {
        ShowObjectCommand showObjectCommand = new ShowObjectCommand(addressFeature);
        // SkipStrategy leaves the queue unchanged, so only views attached at this moment receive
        // the feature. With none attached, the call has no effect and is never replayed.
        mViewCommands.beforeApply(showObjectCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressSearchView addressSearchView : mViews) {
            addressSearchView.showObject(addressFeature);
        }

        mViewCommands.afterApply(showObjectCommand);
    }

    /**
     * Stores one result list so that apply can repeat the setSearchResult call on a view that
     * attaches later.
     */
    public class SetSearchResultCommand extends ViewCommand<AddressSearchView> {
        public final List<com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch> items;

        SetSearchResultCommand(List<com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch> items)
        {
            super("setSearchResult", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.setSearchResult(items);
        }
    }

    public class SetFullSizeCommand extends ViewCommand<AddressSearchView> {
        public final int size;

        SetFullSizeCommand(int size)
        {
            super("setFullSize", AddToEndStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.setFullSize(size);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddressSearchView> {
        public final String message;

        ShowErrorCommand(String message)
        {
            // Only the newest error stays queued; an older error command is removed when this one
            // is added.
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.showError(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AddressSearchView> {
        ShowLoadingCommand()
        {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddressSearchView> {
        HideLoadingCommand()
        {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public class ShowObjectCommand extends ViewCommand<AddressSearchView> {
        public final AddressFeature addressFeature;

        ShowObjectCommand(AddressFeature addressFeature)
        {
            // Not stored in the queue, so apply runs only through the live loop above and never on
            // reattach.
            super("showObject", SkipStrategy.class);
            this.addressFeature = addressFeature;
        }

        @Override
        public void apply(AddressSearchView mvpView)
        {
            mvpView.showObject(addressFeature);
        }
    }
}
