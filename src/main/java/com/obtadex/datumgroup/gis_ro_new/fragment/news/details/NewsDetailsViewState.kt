/*
 * View state proxy for NewsDetailsView. Each call wraps its argument in a command and passes it to
 * the command queue before dispatch. It then forwards the call to every attached view and notifies
 * the queue again afterwards. If no view is attached, it returns right after beforeApply. Because
 * all three commands use SkipStrategy, a call made while no view is attached is dropped and never
 * replayed.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList

open class `NewsDetailsView$$State` : MvpViewState<NewsDetailsView>(), NewsDetailsView {

    override fun showNewsOnMap(news: NewsList.Result) {
        val command = ShowNewsOnMapCommand(news = news)
        // Runs even when no view is attached, so the strategy decides whether the command is kept;
        // SkipStrategy keeps none.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showNewsOnMap(news)
        }

        // Reached only after the views have received the call, so the strategy sees the command as
        // already applied.
        mViewCommands.afterApply(command)
    }

    override fun showSite(url: String) {
        val command = ShowSiteCommand(url = url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showSite(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAddressInWeb(addressUrl: String) {
        val command = ShowAddressInWebCommand(addressUrl = addressUrl)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showAddressInWeb(addressUrl)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Commands carry their arguments so the queue can apply them to a view later. The name string
     * and strategy class identify each command to the queue.
     */
    open inner class ShowNewsOnMapCommand(@JvmField val news: NewsList.Result)
        : ViewCommand<NewsDetailsView>("showNewsOnMap", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsView) {
            view.showNewsOnMap(news)
        }
    }

    open inner class ShowSiteCommand(@JvmField val url: String)
        : ViewCommand<NewsDetailsView>("showSite", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsView) {
            view.showSite(url)
        }
    }

    open inner class ShowAddressInWebCommand(@JvmField val addressUrl: String)
        : ViewCommand<NewsDetailsView>("showAddressInWeb", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsView) {
            view.showAddressInWeb(addressUrl)
        }
    }
}
