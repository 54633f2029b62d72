/*
 * Checks an email address and submits the agreement acceptance for the data passed in at
 * construction. If the email fails the pattern, it only shows a message. Otherwise it shows
 * loading, stores the email in esiaData and runs the request on the IO scheduler. Results come
 * back on the main thread. On success the same esiaData goes to done, and on failure a retry
 * message appears. onDestroy disposes the single subscription.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.view.View;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.AgreementView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AgreementPresenter extends MvpPresenter<AgreementView> {

    @Inject
    protected GisRoDataRepository repository;

    /**
     * The same object is changed with the email and then passed back through done, so the view
     * receives it with the email filled in.
     */
    private final EsiaData esiaData;
    private Disposable disposable;

    public AgreementPresenter(EsiaData esiaData) {
        MyApp.getNetComponent().inject(this);
        this.esiaData = esiaData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.dispose(disposable);
    }

    /**
     * email must not be null, because matches is called on it directly.
     */
    public void OnAcceptAgreement(String email) {
        // The pattern accepts letters of either case, and a plus sign before the @.
        // matches() needs the whole string to fit, so at most one leading whitespace
        // character passes and trailing whitespace fails.
        if(!email.matches("(?:^|\\s)([a-zA-Z0-9\\._+-]+)@([a-zA-Z0-9_-]+)+(\\.[a-zA-Z0-9_-]{2,})+")){
            getViewState().showMeassge("Указан неверный адрес электронной почты");
            return;
        }
        getViewState().loading(View.VISIBLE);
        // The email is stored before the request starts, so it stays set on esiaData even when the
        // request fails.
        esiaData.setEmail(email);
        disposable = repository.acceptAgreement(esiaData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    getViewState().loading(View.GONE);
                    getViewState().done(esiaData);
                }, e -> {
                    getViewState().loading(View.GONE);
                    getViewState().showMeassge("Не удалось завершить авторизацию. Попробуйте еще раз");
                });
    }
}
