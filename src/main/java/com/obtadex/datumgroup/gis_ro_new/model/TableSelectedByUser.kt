/*
 * Holds one user-selected table id, read by Gson from the JSON key tableid.
 */
package com.obtadex.datumgroup.gis_ro_new.model

import com.google.gson.annotations.SerializedName

data class TableSelectedByUser(
    @SerializedName("tableid")
    val tableId: Int
)
