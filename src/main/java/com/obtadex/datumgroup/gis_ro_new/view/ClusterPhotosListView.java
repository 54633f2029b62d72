package com.obtadex.datumgroup.gis_ro_new.view;

import android.view.View;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.PhotoItem;

import java.util.List;

/**
 * Screen contract for the cluster photo list. Each method's strategy decides whether a call is
 * kept and replayed to a view that attaches later.
 */
public interface ClusterPhotosListView extends MvpView {

    /**
     * SkipStrategy applies here, so a call is not kept and a passed View is never replayed to
     * a view that attaches later.
     */
    @StateStrategyType(SkipStrategy.class)
    void createImageView(View imageView, String url);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void addObjects(List<PhotoItem> items);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(String error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoading();

    /**
     * SkipStrategy means a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void openObject(String objectId, Integer tableId);
}
