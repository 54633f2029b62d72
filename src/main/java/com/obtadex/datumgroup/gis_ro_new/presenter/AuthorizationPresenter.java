/*
 * Runs the login flow in two requests. On first attach it fetches an authorization link, keeps the
 * redirect URI parsed from that link and hands the link to the view. When the view reports a code
 * and state through info, it saves them through the repository. The view then goes to the
 * agreement step if the returned token is null, and to done otherwise. Loading is shown before
 * each request and hidden on either outcome. Both requests write the same disposable field, which
 * onDestroy disposes.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;
import android.view.View;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.EsiaUtils;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AuthorizationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AuthorizationPresenter extends MvpPresenter<AuthorizationView> {

    private static final String TAG = "AuthorizationPresenter";

    @Inject protected GisRoDataRepository repository;
    @Inject protected SharedPreferences preferences;

    /**
     * Keeps its initial value until the link response arrives, and getRedirectUri returns it
     * unchanged before that.
     */
    private String redirectUri = "";

    private Disposable disposable = null;


    public AuthorizationPresenter(){
        MyApp.getNetComponent().inject(this);
    }
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().loading(View.VISIBLE);
        // redirectUri is parsed before the view receives the link, so getRedirectUri already
        // returns it when the view opens the link. On error the view hides loading and gets an
        // error call.
        disposable = repository.getAuthLink()
                .subscribe(jsonObject -> {
                    // The response must carry a "link" member readable as a string. No schedulers
                    // are set here, as they are in info, so this callback runs on whatever thread
                    // the repository's Single uses.
                    String link = jsonObject.get("link").getAsString();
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

    public String getRedirectUri(){
        return redirectUri;
    }


    /**
     * Passes state before code to saveEsiaData, the reverse of this method's parameter order.
     */
    public void info(String code, String state) {
        getViewState().loading(View.VISIBLE);
        // Reassigning replaces the link request's subscription, so onDestroy disposes only the
        // latest one.
        disposable = repository.saveEsiaData(state, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(esiaData -> {
                    getViewState().loading(View.GONE);
                    if (esiaData.getToken() == null) { //not accepted yet
                        getViewState().acceptAgreement(esiaData);
                    } else getViewState().done(esiaData);
                }, e -> {
                    getViewState().loading(View.GONE);
                    e.printStackTrace();
                    getViewState().error();
                });
    }
}
