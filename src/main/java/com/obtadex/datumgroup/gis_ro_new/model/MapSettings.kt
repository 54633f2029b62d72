/*
 * Stores the map centre, zoom, extent flag and tile service id. Gson names map these fields to
 * their serialized keys, and the companion constants supply defaults for any argument left out.
 */
package com.obtadex.datumgroup.gis_ro_new.model

import com.google.gson.annotations.SerializedName

data class MapSettings(
    @SerializedName("map_center_lat") var latitude: Double = DEF_USER_SETTING_LATITUDE,
    @SerializedName("map_center_lng") var longitude: Double = DEF_USER_SETTING_LONGITUDE,
    @SerializedName("map_center_zoom") var zoom: Float = DEF_USER_SETTING_ZOOM,
    @SerializedName("change_extent") var changeExtent: Boolean = DEF_USER_SETTING_EXTENT,
    @SerializedName("map_service") var tileService: Int = DEF_USER_SETTING_TILE_ID
) {

    companion object {
        const val DEF_USER_SETTING_LATITUDE: Double = 48.211
        const val DEF_USER_SETTING_LONGITUDE: Double = 39.3056
        const val DEF_USER_SETTING_ZOOM: Float = 7.0f
        const val DEF_USER_SETTING_EXTENT: Boolean = true
        const val DEF_USER_SETTING_TILE_ID: Int = 12
    }

    /**
     * Overwrites every field of this instance in place with the values from mapSettings. Code
     * holding this same reference sees the new values, whereas copy() would create a separate
     * object.
     */
    fun createBy(mapSettings: MapSettings) {
        latitude = mapSettings.latitude
        longitude = mapSettings.longitude
        zoom = mapSettings.zoom
        changeExtent = mapSettings.changeExtent
        tileService = mapSettings.tileService
    }
}
