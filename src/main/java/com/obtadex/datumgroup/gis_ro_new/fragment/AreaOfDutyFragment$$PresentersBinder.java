/*
 * Registers the area-of-duty fragment's single presenter field with the MVP library. The one
 * descriptor builds the presenter through the fragment's providePresenter, from the stored
 * coordinates, and writes it into the fragment's presenter field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;

import java.util.ArrayList;
import java.util.List;

public class AreaOfDutyFragment$$PresentersBinder extends PresenterBinder<AreaOfDutyFragment> {

    @Override
    public List<PresenterField<AreaOfDutyFragment>> getPresenterFields() {
        List<PresenterField<AreaOfDutyFragment>> arrayList = new ArrayList<>(1);
        // One entry, because the fragment has one injected presenter.
        arrayList.add(new presenterBinder());
        return arrayList;
    }

    public class presenterBinder extends PresenterField<AreaOfDutyFragment> {
        public presenterBinder() {
            // The constructor receives the field name and the AreaOfDutyPresenter class that this
            // descriptor handles.
            super("presenter", null, AreaOfDutyPresenter.class);
        }

        @Override
        public void bind(AreaOfDutyFragment fragment, MvpPresenter presenter) {
            // The cast matches what providePresenter returns; the field is package-private, so
            // this class stays in the same package.
            fragment.presenter = (AreaOfDutyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AreaOfDutyFragment fragment) {
            // Delegates to the fragment, which reads latitude and longitude from its arguments.
            return fragment.providePresenter();
        }
    }
}
