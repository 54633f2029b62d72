/*
 * Rounds x and y of each coordinate a JTS geometry passes to this filter to a fixed number of
 * decimal places, leaving z unchanged.
 */
package com.obtadex.datumgroup.gis_ro_new.map

import java.math.BigDecimal
import java.math.RoundingMode
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.CoordinateFilter

class SimplifierCoordinateFilter(
        private val numberOfDigitsAfterDot: Int
): CoordinateFilter {

    init {
        if (numberOfDigitsAfterDot < 0) {
            throw IllegalArgumentException("The numberOfDigitsAfterDot parameter cannot be negative.")
        }
    }

    override fun filter(coordinate: Coordinate) {
        coordinate.x = round(coordinate.x)
        coordinate.y = round(coordinate.y)
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal string, so with 2 digits 1.005
     * becomes 1.01 and -1.005 becomes -1.01 under HALF_UP.
     */
    private fun round(input: Double): Double {
        return BigDecimal.valueOf(input)
                .setScale(numberOfDigitsAfterDot, RoundingMode.HALF_UP)
                .toDouble()
    }

}
