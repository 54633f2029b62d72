/*
 * Declares what a presenter can ask of the cartogram legend screen: set the range list, switch the
 * save, name and progress visibility, show messages, save the overlay, show one layer or all
 * layers, and open the list. Methods without their own annotation keep their latest call for
 * replay; annotated ones are delivered once and never replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

/**
 * Applies to the range setter and the three visibility setters, which carry no annotation of their
 * own.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartogramLegendView extends MvpView {
    public void setCartogramRanges(final List<CartogramRangeItem> cartogramRanges);

    @StateStrategyType(SkipStrategy.class)
    public void showMessage(String msg);

    public void setSaveDialogVisibility(final boolean visible);
    public void setInputNameDialogVisibility(final boolean visible);
    public void setSaveProgressVisibility(final boolean visible);

    @StateStrategyType(SkipStrategy.class)
    public void saveCartogramOverlay(final FolderOverlay overlay);

    @StateStrategyType(SkipStrategy.class)
    public void showSingleLayer(final FolderOverlay overlay);

    @StateStrategyType(SkipStrategy.class)
    public void showAllLayers();

    @StateStrategyType(SkipStrategy.class)
    public void openListFragment();
}
