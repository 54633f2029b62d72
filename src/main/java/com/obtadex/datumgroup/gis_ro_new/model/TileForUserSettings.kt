/*
 * Describes a tile option by id, name and description, with no osmdroid source.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class TileForUserSettings (
    val id: Int,
    val name: String,
    val description: String
)
