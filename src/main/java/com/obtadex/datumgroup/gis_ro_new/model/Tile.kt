/*
 * Bundles an id, name and title with an osmdroid tile source.
 */
package com.obtadex.datumgroup.gis_ro_new.model

import org.osmdroid.tileprovider.tilesource.ITileSource

data class Tile (
    val id: Int,
    val name: String,
    val title: String,
    val source: ITileSource
)
