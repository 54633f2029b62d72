/*
 * Holds a map center, zoom and main layer; layerIds must be set before it is read.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer

import org.osmdroid.util.GeoPoint

class QrCodeLayers(val centerMap: GeoPoint, val zoom: Float, val mainLayer: String) {
    lateinit var layerIds: List<Int>
}
