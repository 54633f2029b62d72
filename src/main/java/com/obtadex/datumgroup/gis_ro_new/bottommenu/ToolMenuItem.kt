/*
 * Base for tool menu items: an icon drawable resource plus an optional click listener, both
 * exposed as plain Java fields.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

import androidx.annotation.DrawableRes

abstract class ToolMenuItem(@JvmField @DrawableRes val icon: Int, @JvmField val listener: OnToolMenuItemClick?)
