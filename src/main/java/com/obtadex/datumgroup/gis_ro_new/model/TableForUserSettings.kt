/*
 * Describes one table entry in user settings: a numeric id and its description.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class TableForUserSettings(
    val id: Int,
    val description: String
)
