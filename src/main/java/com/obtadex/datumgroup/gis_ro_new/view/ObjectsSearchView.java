/*
 * Declares the search screen's view calls. The interface has no type-level annotation, so
 * setSearchResult and setFullSize use the library default, which the matching state class records
 * as AddToEnd.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;

public interface ObjectsSearchView extends MvpView {

    void setSearchResult(ObjectsSearch search);

    void setFullSize(int size);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String message);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();

    /**
     * Not kept, so the object is shown once and not again after a re-attach.
     */
    @StateStrategyType(SkipStrategy.class)
    void showObject(ObjectsSearch.Result result);
}
