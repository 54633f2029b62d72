/*
 * Declares the image settings screen calls. The marker methods have no annotation and the type
 * sets no default, so they fall back to AddToEndStrategy and their commands pile up. The others
 * keep only the newest call per method.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;

import java.util.List;

public interface ImageSettingsView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void addImageTables(List<ImageTable> list);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showError(String msg);
    void createImagesMarkers(List<Integer> list);
    void removeImagesMarkers(List<Integer> list);
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showLoading();
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideLoading();
}
