/*
 * Supplies a new NewsDetailsView$$State each time a view state is requested for the news details
 * presenter.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewsDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsDetailsView$$State`()
    }
}
