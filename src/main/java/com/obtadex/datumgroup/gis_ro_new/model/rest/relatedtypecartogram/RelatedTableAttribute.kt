/*
 * Holds one related-table attribute read from JSON by Gson; it is Serializable, so it can go
 * through Java serialization.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelatedTableAttribute(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String
): Serializable
