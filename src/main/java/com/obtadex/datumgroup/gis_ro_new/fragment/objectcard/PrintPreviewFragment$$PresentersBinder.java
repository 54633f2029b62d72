/*
 * Tells the Moxy MVP framework how to supply PrintPreviewFragment's presenter: one field entry
 * named "presenter", with no tag and class PrintPresenter. The framework gets a new PrintPresenter
 * from providePresenter, and bind then stores it in the fragment's package-visible presenter
 * field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter;

import java.util.ArrayList;
import java.util.List;

public class PrintPreviewFragment$$PresentersBinder extends PresenterBinder<PrintPreviewFragment> {
    @Override
    public List<PresenterField<PrintPreviewFragment>> getPresenterFields() {
        List<PresenterField<PrintPreviewFragment>> presenters = new ArrayList<PresenterField<PrintPreviewFragment>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PrintPreviewFragment> {
        public presenterBinder() {
            super("presenter", null, PrintPresenter.class);
            
        }

        @Override
        public void bind(PrintPreviewFragment target, MvpPresenter presenter) {
            // The cast relies on the framework passing back the presenter made by
            // providePresenter.
            target.presenter = (PrintPresenter) presenter;
            
        }

        @Override
        public MvpPresenter<?> providePresenter(PrintPreviewFragment target) {
            return new PrintPresenter();
        }
    }
}
