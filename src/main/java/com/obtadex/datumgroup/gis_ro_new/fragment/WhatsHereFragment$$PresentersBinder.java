/*
 * Tells the Moxy MVP library how to fill WhatsHereFragment's presenter field. getPresenterFields
 * returns a single PresenterField: its bind casts the presenter and assigns it, and its
 * providePresenter hands creation to the fragment's own providePresenter method.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter;

import java.util.ArrayList;
import java.util.List;

public class WhatsHereFragment$$PresentersBinder extends PresenterBinder<WhatsHereFragment> {

    @Override
    public List<PresenterField<WhatsHereFragment>> getPresenterFields() {
        List<PresenterField<WhatsHereFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    /**
     * Registers the field under the name "presenter" with WhatsHerePresenter as its class. bind
     * writes the fragment's package-private field directly, so that field must not become private.
     */
    public class presenterBinder extends PresenterField<WhatsHereFragment> {
        public presenterBinder() {
            super("presenter", null, WhatsHerePresenter.class);
        }

        @Override
        public void bind(WhatsHereFragment target, MvpPresenter presenter) {
            target.presenter = (WhatsHerePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WhatsHereFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
