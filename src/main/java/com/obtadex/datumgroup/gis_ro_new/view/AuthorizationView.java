/*
 * Declares the authorization screen calls. The annotation on the interface gives all five calls
 * the keep-only-latest replay strategy, and each command in its state class uses that strategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AuthorizationView extends MvpView {
    void loading(int visibility);

    void authUrl(String authUrl);

    void done(EsiaData esiaData);

    void acceptAgreement(EsiaData esiaData);

    void error();
}
