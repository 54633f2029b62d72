/*
 * View contract for news detail actions: showing the item on the map and opening its site or
 * address in a browser. SkipStrategy makes each call a one-shot command that is not replayed to
 * views attached later.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList

interface NewsDetailsView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showNewsOnMap(news: NewsList.Result)

    @StateStrategyType(SkipStrategy::class)
    fun showSite(url: String)

    @StateStrategyType(SkipStrategy::class)
    fun showAddressInWeb(addressUrl: String)
}
