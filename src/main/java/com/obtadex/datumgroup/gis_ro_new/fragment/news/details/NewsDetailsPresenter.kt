/*
 * Presenter for one news item's details. Each click handler forwards the held news data, or one of
 * its fields, to the view state, which dispatches it to the attached views.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList

@InjectViewState
class NewsDetailsPresenter(val news: NewsList.Result) : MvpPresenter<NewsDetailsView>() {

    fun onShowOnMapClick() {
        viewState?.showNewsOnMap(news)
    }

    fun onOpenSiteClick() {
        viewState?.showSite(news.fields.site_link)
    }

    fun onOpenAddressInWebClick() {
        // The address field is passed through unchanged as the addressUrl argument.
        viewState?.showAddressInWeb(news.fields.addres)
    }
}
