/*
 * Tool menu item that keeps an on/off state and mirrors it onto a bound toggle button when one is
 * attached.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

import android.widget.ToggleButton
import androidx.annotation.DrawableRes

open class ToggledToolMenuItem(@DrawableRes icon: Int, listener: OnToolMenuItemClick?) : ToolMenuItem(icon, listener) {
    @JvmField
    var stateActive: Boolean = false
    private var viewReference: ToggleButton? = null
    fun getViewReference(): ToggleButton? = viewReference
    fun setViewReference(view: ToggleButton?) { viewReference = view }

    /**
     * Sets the flag before touching the button, so the state survives while no button is bound.
     * Writing stateActive directly leaves the button unchanged.
     */
    fun setActive(isActive: Boolean) {
        stateActive = isActive
        viewReference?.isChecked = isActive
    }
}
