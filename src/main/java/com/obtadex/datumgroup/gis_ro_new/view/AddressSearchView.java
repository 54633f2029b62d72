/*
 * Declares the calls a presenter makes on the address search screen, with annotations choosing how
 * each call is kept for replay to views that attach later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;

import java.util.List;

public interface AddressSearchView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);

    /**
     * Has no annotation; the state class records this call and setFullSize with AddToEndStrategy,
     * so each call is appended and replayed.
     */
    void setSearchResult(List<AddressSearch> addresses);

    void setFullSize(int size);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();

    @StateStrategyType(SkipStrategy.class)
    void showObject(AddressFeature feature);
}
