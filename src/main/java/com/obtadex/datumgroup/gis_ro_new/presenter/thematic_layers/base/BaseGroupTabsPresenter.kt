/*
 * Loads a map of groups to table lists once, when the first view attaches, sorts its keys into tab
 * headers and moves the view through its loading, error and tab states. Subclasses supply the data
 * source through getGroups. The loaded map is kept so that showList can later give the view the
 * tables for a chosen tab. The one subscription is held until onDestroy disposes it.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base

import android.app.Application
import com.arellomobile.mvp.MvpPresenter
import com.obtadex.datumgroup.gis_ro_new.Constants
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository
import com.obtadex.datumgroup.gis_ro_new.util.Util
import com.obtadex.datumgroup.gis_ro_new.view.GroupTabsView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseGroupTabsPresenter : MvpPresenter<GroupTabsView>() {

    @Inject
    lateinit var repository: GisRoDataRepository
    @Inject
    lateinit var app: Application

    private var disposable: Disposable? = null
    /**
     * Replaced as a whole on each successful load and read by showList; until a load finishes it
     * is empty, so lookups there return null.
     */
    private var map = HashMap<Group, ArrayList<TableSimpleModel>>()
    protected var headers: MutableList<Group> = ArrayList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTabs()
    }

    private fun loadTabs() {
        viewState.showLoading()
        disposable = getGroups()
                .subscribe({ map ->
                    this.map = HashMap(map)
                    // Headers are built from a copy of the key set, so sorting them does not
                    // change the map.
                    this.headers = ArrayList(this.map.keys)
                    // user layers go last, the rest alphabetically ignoring case
                    headers.sortWith(Comparator { t1, t2 ->
                        when {
                            // A user-layers group compares greater than any other, which puts it
                            // at the end; for example, User, Roads, airports sorts to airports,
                            // Roads, User.
                            t1.id == Constants.ID_USER_LAYERS -> 1
                            t2.id == Constants.ID_USER_LAYERS -> -1
                            else -> t1.description.compareTo(t2.description, true)
                        }
                    })

                    viewState?.hideLoading()
                    // An empty result means nothing is saved offline; it goes to the error screen
                    // but not through the error callback.
                    if (headers.isEmpty()) {
                        viewState?.showError(app.getString(R.string.err_offline_no_saved_tables))
                    } else {
                        viewState?.addGroups(headers)
                    }
                }, { e ->
                    viewState.hideLoading()
                    viewState.showError(Util.check(e))
                })
    }

    abstract fun getGroups(): Observable<HashMap<Group, ArrayList<TableSimpleModel>>>

    fun showList(group: Group) {
        // The user-layers tab opens its own screen and never reads the map.
        if (group.id == Constants.ID_USER_LAYERS) {
            viewState.showUserLayers()
        } else {
            (viewState as GroupTabsView).showList(group.description, map[group])
        }
    }

    override fun onDestroy() {
        // Stops the load subscription if it is still running before the presenter is torn down.
        Util.dispose(disposable)
        super.onDestroy()
    }
}
