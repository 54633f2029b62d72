/*
 * Groups user settings; both lateinit fields throw if read before assignment.
 */
package com.obtadex.datumgroup.gis_ro_new.model

class UserSettings {
    lateinit var generalSettings: GeneralSettings
    lateinit var settings: MapSettings
    var tables: List<TableSelectedByUser> = emptyList()
}
