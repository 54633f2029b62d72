/*
 * Tells the Moxy MVP library how to create and attach the presenter of EventsDetailFragment.
 * getPresenterFields returns one field descriptor. Its providePresenter calls the fragment's
 * providePresenter, and its bind stores the result in the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class EventsDetailFragment$$PresentersBinder extends PresenterBinder<EventsDetailFragment> {
    public EventsDetailFragment$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<EventsDetailFragment>> getPresenterFields() {
        List<PresenterField<EventsDetailFragment>> _presenters = new ArrayList<>(1);

        PresenterField<EventsDetailFragment> presenter = new presenterBinder();
        _presenters.add(presenter);
        return _presenters;
    }

    public class presenterBinder extends PresenterField<EventsDetailFragment> {
        public presenterBinder() {
            // Registers the field named "presenter" with no tag and EventsDetailPresenter as its
            // class.
            super("presenter", null, EventsDetailPresenter.class);
        }

        @Override
        public void bind(EventsDetailFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter returning an EventsDetailPresenter. Direct
            // access to the package-private field works only from this package.
            target.presenter = (EventsDetailPresenter) presenter;
        }

        @Nullable
        @Override
        public MvpPresenter<?> providePresenter(@NonNull EventsDetailFragment target) {
            return target.providePresenter();
        }
    }
}
