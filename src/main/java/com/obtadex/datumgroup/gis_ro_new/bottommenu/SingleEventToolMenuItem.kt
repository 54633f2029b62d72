/*
 * Stateless tool menu item; unlike the toggled variant, it requires a non-null click listener.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

import androidx.annotation.DrawableRes

class SingleEventToolMenuItem(@DrawableRes icon: Int, listener: OnToolMenuItemClick) : ToolMenuItem(icon, listener)
