/*
 * Shows a bubble naming a table item on the map and forwards taps on the bubble and its close
 * button to listeners supplied by the caller. The binding is made once from the inflated bubble
 * view, reused on every open, and released on detach, after which onOpen does nothing.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay

import android.view.View
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.databinding.BubbleTableItemHelperBinding
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.OverlayWithIW
import org.osmdroid.views.overlay.infowindow.InfoWindow

class TableItemInfoWindow(
        mapView: MapView,
        private val tableName: String,
        private val onClick: View.OnClickListener,
        private val onClose: View.OnClickListener
): InfoWindow(R.layout.bubble_table_item_helper, mapView) {

    private var binding: BubbleTableItemHelperBinding?

    init {
        binding = BubbleTableItemHelperBinding.bind(mView)
    }

    override fun onOpen(item: Any?) {
        closeAllInfoWindowsOn(mapView)
        // A related object that is not an OverlayWithIW leaves the name text as it was, but the
        // listeners are still attached.
        binding?.let { b ->
            if (mRelatedObject is OverlayWithIW) {
                b.objectName.text = (mRelatedObject as OverlayWithIW).title
            }
            b.objectName.rootView.setOnClickListener(onClick)
            b.close.setOnClickListener(onClose)
        }
    }

    override fun onClose() {

    }

    /**
     * Clears both listeners, then drops the binding so later onOpen calls skip their work.
     */
    override fun onDetach() {
        binding?.let { b ->
            b.root.setOnClickListener(null)
            b.close.setOnClickListener(null)
        }
        binding = null
        super.onDetach()
    }
}
