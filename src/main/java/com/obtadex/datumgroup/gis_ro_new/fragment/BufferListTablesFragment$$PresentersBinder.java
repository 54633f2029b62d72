/*
 * Lets the MVP library supply and attach BufferListTablesFragment's presenter. getPresenterFields
 * gives one field descriptor keyed by "listPresenter". Its providePresenter builds a new
 * BufferListPresenter with no arguments, and bind stores the instance the library passes back in
 * the fragment's public listPresenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BufferListTablesFragment$$PresentersBinder extends PresenterBinder<BufferListTablesFragment> {
    @Override
    public List<PresenterField<BufferListTablesFragment>> getPresenterFields() {
        List<PresenterField<BufferListTablesFragment>> presenters = new ArrayList<>(1);

        presenters.add(new listPresenterBinder());
        return presenters;
    }


    public class listPresenterBinder extends PresenterField<BufferListTablesFragment> {
        public listPresenterBinder() {
            super(
                    "listPresenter",
                    null,
                    BufferListPresenter.class
            );
        }

        @Override
        public void bind(BufferListTablesFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes back any presenter type
            // other than BufferListPresenter.
            target.listPresenter = (BufferListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BufferListTablesFragment delegated) {
            return new BufferListPresenter();

        }
    }
}
