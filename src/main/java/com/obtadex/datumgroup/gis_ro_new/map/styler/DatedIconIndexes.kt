/*
 * Picks an icon index for an item by comparing its dates with the current time: 2 if it has not
 * started yet, 0 if it has ended, otherwise 1.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler

import java.util.Date

class DatedIconIndexes {
    companion object {
        @JvmStatic
        fun getIndex(startDate: Date, endDate: Date, hasFuture: Boolean): Int {
            var index = 0
            val now = Date()

            // This check runs first, so a future start wins even when endDate has already passed.
            // When hasFuture is false, future items fall through to 0 or 1.
            if (hasFuture && startDate.after(now)) {
                index = 2
            } else if (endDate.before(now)) {
                index = PAST //still 0
            }  else {
                index = Companion.NOW
            }

            return index
        }

        private val PAST = 0
        const val NOW = 1;
        private val FUTURE = 2
    }
}
