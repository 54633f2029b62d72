/*
 * Lets the MVP library fill NewsFragment.presenter. getPresenterFields returns one PresenterField
 * keyed "presenter". It creates a new NewsPresenter on request and assigns the instance it is
 * given into the fragment's package-private field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment$$PresentersBinder extends PresenterBinder<NewsFragment> {

    public class presenterBinder extends PresenterField<NewsFragment> {

        public presenterBinder() {
            super("presenter", null, NewsPresenter.class);
        }

        public void bind(NewsFragment target, MvpPresenter presenter) {
            // This is a direct field write, so renaming the field or making it private breaks this
            // class.
            target.presenter = (NewsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(NewsFragment target) {
            return new NewsPresenter();
        }
    }

    public List<PresenterField<NewsFragment>> getPresenterFields() {
        List<PresenterField<NewsFragment>> presenters = new ArrayList(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
