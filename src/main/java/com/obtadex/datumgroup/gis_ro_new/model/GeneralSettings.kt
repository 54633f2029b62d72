/*
 * Groups the tile service and table entries offered in user settings.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class GeneralSettings(
    val services: List<TileForUserSettings>,
    val tables: List<TableForUserSettings>
)
