/*
 * Tells the MVP library's presenter binding how to fill NewsFilterFragment.presenter.
 * getPresenterFields returns a single PresenterField keyed by the field name "presenter". Its
 * providePresenter builds a new NewsFilterPresenter, and its bind casts the presenter it is given
 * into the fragment's package-private field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFilterFragment$$PresentersBinder extends PresenterBinder<NewsFilterFragment> {

    public class presenterBinder extends PresenterField<NewsFilterFragment> {

        public presenterBinder() {
            super("presenter", null, NewsFilterPresenter.class);
        }

        public void bind(NewsFilterFragment target, MvpPresenter presenter) {
            // This assigns the field directly, so the field must stay non-private and in this
            // package for this class to compile.
            target.presenter = (NewsFilterPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(NewsFilterFragment target) {
            return new NewsFilterPresenter();
        }
    }

    public List<PresenterField<NewsFilterFragment>> getPresenterFields() {
        List<PresenterField<NewsFilterFragment>> presenters = new ArrayList(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
