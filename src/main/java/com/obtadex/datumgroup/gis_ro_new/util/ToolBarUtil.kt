/*
 * Static helpers let callers that hold only an Activity drive the app toolbar. Each one gets a
 * ToolBarManipulator through getToolbarManipulator and forwards one call to it. MainActivity must
 * be that manipulator, so any other Activity throws ClassCastException before the toolbar changes.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import android.app.Activity
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity
import com.obtadex.datumgroup.gis_ro_new.main.toolbar.ToolBarManipulator

class ToolBarUtil {

    companion object {

        @JvmStatic
        fun getToolbarManipulator(activity: Activity): ToolBarManipulator {
            // The safe cast gives null for any other Activity, and the elvis turns that null into
            // a ClassCastException that names the actual class.
            return activity as? MainActivity
                    ?: throw ClassCastException("Passed activity isn't MainActivity: ${activity.javaClass.simpleName}")
        }

        @JvmStatic
        fun showTitleBar(activity: Activity, title: String) {
            getToolbarManipulator(activity).showTitleBar(title)
        }

        @JvmStatic
        fun showTitleBar(activity: Activity, title: Int) {
            getToolbarManipulator(activity).showTitleBar(title)
        }

        @JvmStatic
        fun setOnCloseClickListener(activity: Activity, listener: ToolBarManipulator.OnCloseClickListener?) {
            getToolbarManipulator(activity).setOnTitleBarCloseListener(listener)
        }

        @JvmStatic
        fun hideTitleBar(activity: Activity) {
            getToolbarManipulator(activity).hideTitleBar()
        }

        @JvmStatic
        fun hideSearchBar(activity: Activity) {
            getToolbarManipulator(activity).hideSearchBar()
        }

        @JvmStatic
        fun resetSearchBar(activity: Activity) {
            getToolbarManipulator(activity).resetSearchBar()
        }

        @JvmStatic
        fun resetTitleBar(activity: Activity) {
            getToolbarManipulator(activity).resetTitleBar()
        }
    }
}
