/*
 * Gets a CustomLayersPresenter from an activity that implements the nested Provider interface;
 * provide checks the activity first and rejects any other activity with IllegalArgumentException
 * rather than a cast failure.
 */
package com.obtadex.datumgroup.gis_ro_new.manager

import android.app.Activity
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter

class CustomLayersPresenterProvider {

    interface Provider {

        fun provideCustomLayersPresenter(): CustomLayersPresenter

    }

    companion object {

        @JvmStatic
        fun provide(activity: Activity): CustomLayersPresenter {
            if (activity !is Provider) {
                throw IllegalArgumentException("Passed activity doesn't implement CustomLayersPresenterProvider.Provider interface")
            }
            return activity.provideCustomLayersPresenter()
        }
    }

}
