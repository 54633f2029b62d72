/*
 * Pairs a coordinate transform name with its serverKey string.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class TransformCoordType(
    val name: String,
    val serverKey: String
)
