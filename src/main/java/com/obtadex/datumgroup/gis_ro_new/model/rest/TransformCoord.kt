/*
 * Gson-mapped reply from a coordinate transform request: a status string plus an optional
 * Coordinates block.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest

import com.google.gson.annotations.SerializedName

data class TransformCoord(
        @JvmField val status: String,
        @JvmField val coords: Coordinates?) {

    /**
     * lat and lng map to latitude and longitude; wgs has no annotation, so Gson reads it from a
     * key named wgs.
     */
    data class Coordinates(

            @field:SerializedName("lat")
            @JvmField val latitude: Double,

            @field:SerializedName("lng")
            @JvmField val longitude: Double,

            @field:SerializedName("coordMsk")
            @JvmField val coordMsk: String,

            @JvmField val wgs: Boolean)

    /**
     * Values to compare status against.
     */
    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_ERROR = "error"
    }
}
