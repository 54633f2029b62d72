/*
 * Static helper that forwards the drawers enabled flag to MainActivity; any other Activity throws
 * ClassCastException naming its class, and nothing is updated.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import android.app.Activity
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity

class UiUtil {

    companion object {

        @JvmStatic
        fun setDrawersState(activity: Activity, enabled: Boolean) {
            (activity as? MainActivity
                    ?: throw ClassCastException("Passed activity isn't MainActivity: ${activity.javaClass.simpleName}"))
                    .updateDrawersState(enabled)
        }
    }
}
