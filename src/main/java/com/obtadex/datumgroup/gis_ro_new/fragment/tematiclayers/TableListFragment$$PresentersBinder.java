/*
 * Registers the single presenter field of TableListFragment with Moxy. Unlike the other binders
 * shown, this one builds a TableListPresenter directly rather than calling the fragment. The
 * presenter is therefore created without any fragment state, then cast and assigned to the
 * presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;

import java.util.ArrayList;
import java.util.List;

// Injected by Moxy
public class TableListFragment$$PresentersBinder extends PresenterBinder<TableListFragment> {

    @Override
    public List<PresenterField<TableListFragment>> getPresenterFields() {
        List<PresenterField<TableListFragment>> presenters =
                new ArrayList<>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends
            PresenterField<TableListFragment> {
        public presenterBinder() {
            super("presenter", null, TableListPresenter.class);
        }

        @Override
        public void bind(TableListFragment target, MvpPresenter presenter) {
            target.presenter = (TableListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TableListFragment target) {
            // Always a fresh instance created without reading the target fragment, so fragment
            // arguments have no effect on this presenter.
            return new TableListPresenter();
        }
    }
}
