/*
 * Lists what a news filter presenter may ask of its screen. The interface-level annotation gives
 * each unannotated method AddToEndSingleStrategy, so only the latest call of each is kept for
 * replay.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsFilterView extends MvpView {

    void addNewsGroups(List<NewsFilter.Group> newsGroups);

    void updateUi();

    void destroyView();

    void setLoading(boolean loading);

    void showError(boolean needShow);

    /**
     * Overrides that default so validation messages reach only views attached at call time.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorValidation(int resource);

    void showDateDialog(NewsFilterPresenter.DateType type);

    void updateGroupsSelection();
}
