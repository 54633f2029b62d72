/*
 * Registers the agreement fragment's single presenter field with the MVP library. The one
 * descriptor creates the presenter through provideAgreementPresenter, which reads the EsiaData
 * argument, and stores the instance in the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter;

import java.util.ArrayList;
import java.util.List;

public class AgreementFragment$$PresentersBinder extends PresenterBinder<AgreementFragment> {

    @Override
    public List<PresenterField<AgreementFragment>> getPresenterFields() {
        List<PresenterField<AgreementFragment>> arrayList = new ArrayList<>(1);
        // One entry, because the fragment has one injected presenter.
        arrayList.add(new presenterBinder());
        return arrayList;
    }

    public class presenterBinder extends PresenterField<AgreementFragment> {
        public presenterBinder() {
            // The constructor receives the field name and the AgreementPresenter class that this
            // descriptor handles.
            super("presenter", null, AgreementPresenter.class);
        }

        @Override
        public void bind(AgreementFragment fragment, MvpPresenter presenter) {
            // The cast matches what provideAgreementPresenter returns; the field is
            // package-private, so this class stays in the same package.
            fragment.presenter = (AgreementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AgreementFragment fragment) {
            // Requires that the fragment was built with newInstance, because the presenter needs
            // the EsiaData argument.
            return fragment.provideAgreementPresenter();
        }
    }
}
