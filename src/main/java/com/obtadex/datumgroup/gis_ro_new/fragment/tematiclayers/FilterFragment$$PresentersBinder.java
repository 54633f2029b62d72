/*
 * Registers the single presenter field of FilterFragment with Moxy. The presenter comes from the
 * fragment's providePresenter, which reads the "table" argument. Moxy then casts the result and
 * assigns it to the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;

import java.util.ArrayList;
import java.util.List;

// Injected by Moxy
public class FilterFragment$$PresentersBinder extends PresenterBinder<FilterFragment> {

    @Override
    public List<PresenterField<FilterFragment>> getPresenterFields() {
        List<PresenterField<FilterFragment>> presenters =
                new ArrayList<>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends
            PresenterField<FilterFragment> {
        public presenterBinder() {
            super("presenter", null, FilterPresenter.class);
        }

        @Override
        public void bind(FilterFragment target, MvpPresenter presenter) {
            target.presenter = (FilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FilterFragment target) {
            // Delegates to the fragment, so a "table" argument must exist before the presenter is
            // requested.
            return target.providePresenter();
        }
    }
}
