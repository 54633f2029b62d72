/*
 * Maps one search hit from JSON through Gson; the JSON field __unicode__ is read into value.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.search

import com.google.gson.annotations.SerializedName

class AddressSearch(
        @SerializedName("id") val id: Long,
        @SerializedName("model") val model: String,
        @SerializedName("verbose_name") val verboseName: String,
        @SerializedName("__unicode__") val value: String
)
