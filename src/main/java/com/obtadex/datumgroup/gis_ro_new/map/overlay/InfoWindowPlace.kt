/*
 * Fills a place bubble for a marker: opening it first closes every other info window on the same
 * map, then copies the related marker's title and snippet into the name and address views.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay

import android.widget.TextView
import com.obtadex.datumgroup.gis_ro_new.R
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow

class InfoWindowPlace(mapView: MapView): InfoWindow(R.layout.bubble_place_of_event, mapView) {

    override fun onOpen(item: Any?) {
        closeAllInfoWindowsOn(mapView)
        val placeNameView = mView.findViewById<TextView>(R.id.text_place_name)
        val addressView = mView.findViewById<TextView>(R.id.text_place_address)
        // mRelatedObject must be a Marker here; any other object makes this cast throw.
        val m: Marker = mRelatedObject as Marker
        placeNameView.text = m.title
        addressView.text = m.snippet
    }

    override fun onClose() {

    }

}
