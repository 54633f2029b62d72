/*
 * Declares three screen calls with no strategy annotation; its state class queues each one with
 * AddToEndStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;

public interface AgreementView extends MvpView {

    void showMeassge(String message);

    void loading(int visibility);

    void done(EsiaData esiaData);
}
