/*
 * Declares toolbar operations for hiding, resetting or showing the title and search bars and for
 * receiving title-bar close events.
 */
package com.obtadex.datumgroup.gis_ro_new.main.toolbar

interface ToolBarManipulator {

    interface OnCloseClickListener {

        fun onClose()

    }

    fun hideTitleBar()

    fun hideSearchBar()

    fun resetTitleBar()

    fun resetSearchBar()

    fun showTitleBar(titleResource: Int)

    fun showTitleBar(title: String)

    fun setOnTitleBarCloseListener(listener: OnCloseClickListener?)

}
