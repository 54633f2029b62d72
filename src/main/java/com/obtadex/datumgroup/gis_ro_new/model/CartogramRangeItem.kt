/*
 * Holds one numeric range of a cartogram legend. Its bounds and a "start - end" title are
 * formatted with Constants.RANGE_FORMAT once, at construction. The colour starts gray and the
 * count starts at zero.
 */
package com.obtadex.datumgroup.gis_ro_new.model

import android.graphics.Color
import com.obtadex.datumgroup.gis_ro_new.Constants

class CartogramRangeItem(start: Double, end: Double) {

    var start = 0.0
    var end = 0.0
    var title = ""
    var color = 0

    /**
     * These formatted copies are not refreshed if start or end are reassigned later.
     */
    var getStart = ""
    var getEnd = ""

    init {
        this.start = start
        this.end = end
        this.title =
            Constants.RANGE_FORMAT.format(start) + " - " + Constants.RANGE_FORMAT.format(end)
        this.color = Color.GRAY
        this.getStart = Constants.RANGE_FORMAT.format(start)
        this.getEnd = Constants.RANGE_FORMAT.format(end)
    }

    var count = 0
}
