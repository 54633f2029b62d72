/*
 * Queues AuthorizationView calls as commands and forwards them to attached views. Every command
 * uses AddToEndSingleStrategy, so the queue holds at most one command of each of the five kinds.
 * Those commands are ordered by when each kind was last called. A view that attaches receives the
 * surviving calls in that order, each with its latest arguments.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;

public class AuthorizationView$$State extends MvpViewState<AuthorizationView> implements AuthorizationView
{
    @Override
    public void loading(int visibility) {
        LoadingCommand loadingCommand = new LoadingCommand(visibility);
        mViewCommands.beforeApply(loadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthorizationView authorizationView : mViews) {
            authorizationView.loading(visibility);
        }

        mViewCommands.afterApply(loadingCommand);
    }

    @Override
    public void authUrl(String authUrl) {
        AuthUrlCommand authUrlCommand = new AuthUrlCommand(authUrl);
        // For the calls authUrl, error, authUrl, the first URL command is removed and the queue
        // ends as error, authUrl, so an attaching view gets the error first and the URL last.
        mViewCommands.beforeApply(authUrlCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthorizationView authorizationView : mViews) {
            authorizationView.authUrl(authUrl);
        }

        mViewCommands.afterApply(authUrlCommand);
    }

    @Override
    public void done(EsiaData esiaData) {
        DoneCommand doneCommand = new DoneCommand(esiaData);
        // Calls of other kinds do not remove this command. After done and then error, both stay
        // queued, and an attaching view receives done followed by error. Only a later done
        // replaces it.
        mViewCommands.beforeApply(doneCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthorizationView authorizationView : mViews) {
            authorizationView.done(esiaData);
        }

        mViewCommands.afterApply(doneCommand);
    }

    @Override
    public void acceptAgreement(EsiaData esiaData) {
        AcceptAgreementCommand acceptAgreementCommand = new AcceptAgreementCommand(esiaData);
        mViewCommands.beforeApply(acceptAgreementCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthorizationView authorizationView : mViews) {
            authorizationView.acceptAgreement(esiaData);
        }

        mViewCommands.afterApply(acceptAgreementCommand);
    }

    @Override
    public void error() {
        ErrorCommand errorCommand = new ErrorCommand();
        // Takes no arguments, so repeated error calls collapse to one queued command at the
        // position of the most recent call.
        mViewCommands.beforeApply(errorCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthorizationView authorizationView : mViews) {
            authorizationView.error();
        }

        mViewCommands.afterApply(errorCommand);
    }

    /**
     * Has the same name as the agreement screen's command, but this one replaces an earlier queued
     * loading call instead of adding another.
     */
    public class LoadingCommand extends ViewCommand<AuthorizationView> {
        public final int visibility;

        LoadingCommand(int visibility)
        {
            super("loading", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(AuthorizationView mvpView)
        {
            mvpView.loading(visibility);
        }
    }

    public class AuthUrlCommand extends ViewCommand<AuthorizationView> {
        public final String url;

        AuthUrlCommand(String url)
        {
            super("authUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(AuthorizationView mvpView)
        {
            mvpView.authUrl(url);
        }
    }

    public class DoneCommand extends ViewCommand<AuthorizationView> {
        public final EsiaData esiaData;

        DoneCommand(EsiaData esiaData)
        {
            super("done", AddToEndSingleStrategy.class);
            this.esiaData = esiaData;
        }

        @Override
        public void apply(AuthorizationView mvpView)
        {
            mvpView.done(esiaData);
        }
    }

    public class AcceptAgreementCommand extends ViewCommand<AuthorizationView> {
        public final EsiaData esiaData;

        AcceptAgreementCommand(EsiaData esiaData)
        {
            super("acceptAgreement", AddToEndSingleStrategy.class);
            this.esiaData = esiaData;
        }

        @Override
        public void apply(AuthorizationView mvpView)
        {
            mvpView.acceptAgreement(esiaData);
        }
    }

    public class ErrorCommand extends ViewCommand<AuthorizationView> {
        ErrorCommand()
        {
            super("error", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthorizationView mvpView)
        {
            mvpView.error();
        }
    }
}
