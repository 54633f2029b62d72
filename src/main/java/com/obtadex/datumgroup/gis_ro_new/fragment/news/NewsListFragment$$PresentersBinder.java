/*
 * Lets the MVP library fill NewsListFragment.newsListPresenter, through one PresenterField keyed
 * "newsListPresenter". providePresenter does not construct the presenter itself; it delegates to
 * the fragment's getPresenter. That way each presenter is built from the owning fragment's "data"
 * argument.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment$$PresentersBinder extends PresenterBinder<NewsListFragment> {

    public class newsListPresenterBinder extends PresenterField<NewsListFragment> {

        public newsListPresenterBinder() {
            super("newsListPresenter", null, NewsListPresenter.class);
        }

        public void bind(NewsListFragment target, MvpPresenter presenter) {
            target.newsListPresenter = (NewsListPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(NewsListFragment target) {
            // getPresenter reads getArguments, so the fragment must have its arguments set, as
            // getFragment does, before the presenter is requested.
            return target.getPresenter();
        }
    }

    public List<PresenterField<NewsListFragment>> getPresenterFields() {
        List<PresenterField<NewsListFragment>> presenters = new ArrayList(1);
        presenters.add(new newsListPresenterBinder());
        return presenters;
    }
}
