/*
 * Holds one map tile source read from JSON by Gson; each field is filled from the snake_case key
 * named in its annotation.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest

import com.google.gson.annotations.SerializedName

/**
 * The JSON key url_template fills url, and max_zoom and min_zoom give the zoom range as integers.
 */
data class TileResource(

        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("url_template")
        val url: String,

        @field:SerializedName("type")
        val type: String,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("description")
        val description: String,

        @field:SerializedName("subdomains")
        val subdomains: String,

        @field:SerializedName("max_zoom")
        val maxZoom: Int,

        @field:SerializedName("min_zoom")
        val minZoom: Int,

        @field:SerializedName("accessibility")
        val accessibility: Boolean)
