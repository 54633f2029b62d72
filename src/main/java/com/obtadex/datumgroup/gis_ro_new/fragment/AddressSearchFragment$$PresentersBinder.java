/*
 * Registers the fragment's single presenter field with the MVP library. getPresenterFields returns
 * one descriptor, which obtains the presenter through the fragment's getPresenter method and
 * writes the resulting instance into the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchFragment$$PresentersBinder extends PresenterBinder<AddressSearchFragment> {

    @Override
    public List<PresenterField<AddressSearchFragment>> getPresenterFields() {
        List<PresenterField<AddressSearchFragment>> arrayList = new ArrayList<>(1);
        // One entry, because the fragment has one injected presenter.
        arrayList.add(new presenterBinder());
        return arrayList;
    }

    public class presenterBinder extends PresenterField<AddressSearchFragment> {
        public presenterBinder() {
            // The constructor receives the field name and the presenter class that this descriptor
            // handles.
            super("presenter", null, AddressSearchPresenter.class);
        }

        @Override
        public void bind(AddressSearchFragment fragment, MvpPresenter presenter) {
            // The cast matches the type that getPresenter creates; the field is package-private,
            // so this class must stay in the fragment's package.
            fragment.presenter = (AddressSearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddressSearchFragment fragment) {
            // Builds the presenter from the fragment's "search_word" argument.
            return fragment.getPresenter();
        }
    }
}
