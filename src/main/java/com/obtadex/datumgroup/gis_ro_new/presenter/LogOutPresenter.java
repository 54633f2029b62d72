/*
 * Drives the logout screen. When the first view attaches, it asks the repository for a logout
 * link, keeps the redirect URI parsed from that link and hands the link to the view through
 * authUrl. The view then calls info with a code, which runs the repository logout and reports done
 * or error. Every request shows the loading indicator first and hides it whether it succeeds or
 * fails.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.view.View;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.EsiaUtils;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.LogOutView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@InjectViewState
public class LogOutPresenter extends MvpPresenter<LogOutView> {

    @Inject
    GisRoDataRepository repository;
    @Inject
    Application application;

    private Disposable disposable;
    /**
     * Stays null until the logout link arrives, so getRedirectUri returns null before then.
     */
    private String redirectUri;

    public LogOutPresenter() {
        // Fills the injected fields here, because onFirstViewAttach reads repository.
        MyApp.getNetComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().loading(View.VISIBLE);
        disposable = repository.getLogOutLink()
                .subscribe(json -> {
                    // The redirect URI is parsed before the view is told about the link, so
                    // getRedirectUri already has a value by the time authUrl runs.
                    String link = json.get("link").getAsString();
                    redirectUri = EsiaUtils.parseRedirectUriFromLink(link);
                    getViewState().loading(View.GONE);
                    getViewState().authUrl(link);
                }, e -> {
                    e.printStackTrace();
                    getViewState().loading(View.GONE);
                    getViewState().error();
                });
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposable);
        super.onDestroy();
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void info(String code) {
        getViewState().loading(View.VISIBLE);
        disposable = repository.logout(code).subscribe(result -> {
            getViewState().loading(View.GONE);
            getViewState().done();
        }, e -> {
            getViewState().loading(View.GONE);
            e.printStackTrace();
            getViewState().error();
        });
    }
}
