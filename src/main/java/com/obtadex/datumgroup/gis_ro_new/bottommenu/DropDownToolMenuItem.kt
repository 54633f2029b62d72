/*
 * A toggle item that owns a list of child items shown in a drop box. Its active state follows
 * whether any toggled child is active, and its view is checked while the menu is dropped or the
 * item is active.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

class DropDownToolMenuItem(
    icon: Int,
    listener: OnToolMenuItemClick?,
    @JvmField val dropMenu: List<ToolMenuItem>,
    private val isCompetitionOnToggle: Boolean = true
) : ToggledToolMenuItem(icon, listener) {

    @JvmField
    var stateDropped = false

    companion object {
        const val UNDEFINED_INDEX = -1
    }

    fun isCompetitionOnToggle(): Boolean {
        return isCompetitionOnToggle
    }

    fun dropMenu(isDrop: Boolean) {
        stateDropped = isDrop
        stateActive = hasActiveIndex()
        // Dropped or active both keep the button checked.
        getViewReference()?.isChecked = (stateDropped || stateActive)
    }

    fun turnOff() {
        dropMenu.forEach { if (it is ToggledToolMenuItem) it.setActive(false) }
        stateDropped = false
        stateActive = false
        getViewReference()?.isChecked = false
    }

    /**
     * With no active child, the item counts as active only while its menu is dropped.
     */
    fun validateActive() {
        if (hasActiveIndex()) {
            setActive(true)
        } else {
            setActive(stateDropped)
        }
    }

    /**
     * Returns the first active toggled child, or UNDEFINED_INDEX if none is active.
     */
    fun getActiveIndexOfDropMenu(): Int {
        val size = dropMenu.size
        for (i in 0 until size) {
            val item = dropMenu[i]
            if (item is ToggledToolMenuItem && item.stateActive) {
                return i
            }
        }
        return UNDEFINED_INDEX
    }

    fun hasActiveIndex(): Boolean = getActiveIndexOfDropMenu() != UNDEFINED_INDEX
}
