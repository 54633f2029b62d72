/*
 * Declares map operations a host offers: home-extent zoom, animation to a point, MapView access
 * and transform-marker replacement.
 */
package com.obtadex.datumgroup.gis_ro_new.manager

import org.osmdroid.api.IGeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

interface IMapManipulator {

    fun zoomToHomeExtent()

    fun provideMap(): MapView

    fun animateTo(center: IGeoPoint)

    fun removeTransformMarker()

    fun addTransformMarker(marker: Marker)

}
