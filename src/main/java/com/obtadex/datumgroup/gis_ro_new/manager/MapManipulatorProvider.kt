/*
 * Resolves the IMapManipulator by casting MainActivity's mapToolsFragment; any other activity type
 * raises IllegalArgumentException naming its class.
 */
package com.obtadex.datumgroup.gis_ro_new.manager

import android.app.Activity
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity

class MapManipulatorProvider {

    companion object {

        @JvmStatic
        fun provide(activity: Activity): IMapManipulator {
            if (activity is MainActivity) {
                return activity.mapToolsFragment as IMapManipulator
            } else {
                throw IllegalArgumentException("Expected MainActivity but passed was: ${activity.javaClass.name}")
            }
        }
    }
}
