/*
 * Queues each AgreementView call as a command and forwards it to all attached views, so a view
 * that attaches later receives the queued calls in order. Every command here uses
 * AddToEndStrategy, so nothing is removed from the queue. Each loading, done and message call is
 * replayed, and the queue grows with every call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;

public class AgreementView$$State extends MvpViewState<AgreementView> implements AgreementView
{
    @Override
    public void loading(int visibility) {
        LoadingCommand loadingCommand = new LoadingCommand(visibility);
        // Queued before the view check so the call survives when no view is attached. Two loading
        // calls made while detached both stay queued and are replayed in call order, so the later
        // value is the last one an attaching view receives.
        mViewCommands.beforeApply(loadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AgreementView agreementView : mViews) {
            agreementView.loading(visibility);
        }

        mViewCommands.afterApply(loadingCommand);
    }

    @Override
    public void done(EsiaData esiaData) {
        DoneCommand doneCommand = new DoneCommand(esiaData);
        mViewCommands.beforeApply(doneCommand);

        if (hasNotView()) {
            return;
        }

        for (AgreementView agreementView : mViews) {
            agreementView.done(esiaData);
        }

        mViewCommands.afterApply(doneCommand);
    }

    @Override
    public void showMeassge(String message) {
        ShowMeassgeCommand showMeassgeCommand = new ShowMeassgeCommand(message);
        // Messages accumulate as well: every message passed here stays queued and is passed again
        // to each view that attaches.
        mViewCommands.beforeApply(showMeassgeCommand);

        if (hasNotView()) {
            return;
        }

        for (AgreementView agreementView : mViews) {
            agreementView.showMeassge(message);
        }

        mViewCommands.afterApply(showMeassgeCommand);
    }

    /**
     * Carries the int passed to loading unchanged; what the value means is left to the view.
     */
    public class LoadingCommand extends ViewCommand<AgreementView> {
        public final int visibility;

        LoadingCommand(int visibility)
        {
            super("loading", AddToEndStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(AgreementView mvpView)
        {
            mvpView.loading(visibility);
        }
    }

    public class DoneCommand extends ViewCommand<AgreementView> {
        public final EsiaData esiaData;

        DoneCommand(EsiaData esiaData)
        {
            super("done", AddToEndStrategy.class);
            this.esiaData = esiaData;
        }

        @Override
        public void apply(AgreementView mvpView)
        {
            mvpView.done(esiaData);
        }
    }

    public class ShowMeassgeCommand extends ViewCommand<AgreementView> {
        public final String message;

        ShowMeassgeCommand(String message)
        {
            super("showMeassge", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AgreementView mvpView)
        {
            mvpView.showMeassge(message);
        }
    }
}
