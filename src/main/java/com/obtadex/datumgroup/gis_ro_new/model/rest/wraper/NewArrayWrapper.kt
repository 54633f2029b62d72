/*
 * Generic holder for a status, count and results list read from JSON; count is zero when left out
 * in Kotlin code.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper

import com.google.gson.annotations.SerializedName

class NewArrayWrapper<T>(
        @SerializedName("status") val status: String,
        @SerializedName("count") val count: Int = 0,
        @SerializedName("results") val results: List<T>
)
