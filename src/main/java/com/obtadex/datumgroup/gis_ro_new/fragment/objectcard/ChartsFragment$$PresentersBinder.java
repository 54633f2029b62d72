/*
 * Lets the MVP library fill ChartsFragment's presenter field. getPresenterFields returns one
 * descriptor. Its providePresenter delegates to the fragment's own factory method, which reads the
 * district id and chart data from the arguments, and its bind casts the created instance and
 * stores it in target.presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChartsFragment$$PresentersBinder extends PresenterBinder<ChartsFragment> {

    @Override
    public List<PresenterField<ChartsFragment>> getPresenterFields() {
        // Sized for the single presenter field this binder handles.
        List<PresenterField<ChartsFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<ChartsFragment> {
        public presenterBinder() {
            // "presenter" names the fragment field, and ChartsPresenter.class is the type the
            // library creates for it.
            super("presenter",null, ChartsPresenter.class);
        }

        @Override
        public void bind(ChartsFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's factory always returns a ChartsPresenter.
            target.presenter = (ChartsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChartsFragment target) {
            // The fragment's package-private providePresenter is reachable here because this
            // binder is in the same package.
            return target.providePresenter();
        }
    }
}
