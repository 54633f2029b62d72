/*
 * Declares the calls a user-layer display view takes. All four calls use AddToEndSingleStrategy,
 * so the latest of each is replayed to a view that attaches later.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;

import java.util.List;

public interface UserLayerShowView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setImages(List<ImageFragment> imagesURI);

    /**
     * Loading is shown and hidden by two calls rather than one flag, so the queue can hold one of
     * each.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideLoading();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String error);
}
