/*
 * Callback type held by tool menu items, receiving the clicked view together with the item that
 * owns it.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

import android.view.View

interface OnToolMenuItemClick {
    fun onItemClick(view: View, menuItem: ToolMenuItem)
}
