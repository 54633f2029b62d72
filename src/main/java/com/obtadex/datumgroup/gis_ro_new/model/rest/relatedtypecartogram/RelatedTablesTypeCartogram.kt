/*
 * Describes a related table type read from JSON by Gson, with its attributes and a nested list of
 * range strings. getUniqueRanges flattens that nesting into distinct values.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashSet

data class RelatedTablesTypeCartogram(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("attributes") var attributes: List<RelatedTableAttribute> = emptyList(),
        @SerializedName("_range") var range: List<List<String>> = emptyList()
) : Serializable {
    fun getUniqueRanges(): List<String> {
        if(range.isEmpty()) {
            return emptyList()
        }
        // A HashSet drops duplicates and does not keep order, so [["a","b"],["b"]] yields a and b
        // once each.
        val result = HashSet<String>()
        range.forEach {
            it.forEach { item ->
                // Gson may leave null entries in the range lists
                item?.let {
                  result.add(it)
                }
            }
        }
        return result.toList()}
}
