/*
 * Declares the calls a presenter makes on the cartogram field-selection screen: navigation,
 * showing a fragment, field data in two forms, errors and a loading indicator. The interface-level
 * strategy keeps the latest state-like call of each kind for replay. Navigation and fragment calls
 * are overridden to be skipped.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramFields;

import java.util.List;

/**
 * Serves as the default for every method here without its own annotation, namely both setFields
 * overloads, error and loading.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CartogramFieldsView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void goNext();

    @StateStrategyType(SkipStrategy.class)
    void back();

    /**
     * Overloaded with the CartogramFields variant. Each overload is queued under its own command
     * class, so both can be replayed to a newly attached view.
     */
    void setFields(List<String> fields);

    void setFields(CartogramFields fields);

    void error(String error);

    void loading(final int visibility);

    @StateStrategyType(SkipStrategy.class)
    void show(Fragment fragment);
}
