/*
 * Declares the calls a cartogram range screen accepts. With no type-level strategy, each method
 * carries its own: setRanges, loading and error are kept for replay to a reattached view, while
 * getColor, removeRange and addRange go only to the view present at the call.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;

import java.util.List;

public interface CartogramRangeView extends MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setRanges(List<CartogramRangeItem> items);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void loading(int loadingVisible);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void error(String errorMsg);

    @StateStrategyType(value = SkipStrategy.class)
    void getColor(CartogramRangeItem item);

    @StateStrategyType(value = SkipStrategy.class)
    void removeRange(CartogramRangeItem item);

    @StateStrategyType(value = SkipStrategy.class)
    void addRange(CartogramRangeItem item);
}
