/*
 * Lets the MVP library fill NewsViewFragment's presenter field. getPresenterFields returns a
 * single field descriptor. Its providePresenter asks the fragment to build a NewsDetailsPresenter,
 * and its bind stores the resulting instance in target.presenter, so the library can create a
 * presenter once and reattach it to a fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewsViewFragment$$PresentersBinder extends PresenterBinder<NewsViewFragment> {

    @Override
    public List<PresenterField<NewsViewFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that this binder describes.
        List<PresenterField<NewsViewFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<NewsViewFragment> {
        public presenterBinder() {
            // "presenter" is the tag naming the fragment field, and NewsDetailsPresenter.class is
            // the type the library creates and looks up.
            super("presenter",null, NewsDetailsPresenter.class);
        }

        @Override
        public void bind(NewsViewFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns a NewsDetailsPresenter from
            // the fragment.
            target.presenter = (NewsDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsViewFragment target) {
            return target.providePresenter();
        }
    }
}
