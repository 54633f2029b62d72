/*
 * Holds KML extended-data key constants and a helper that turns a quoted string array into
 * readable text.
 */
package com.obtadex.datumgroup.gis_ro_new.model

class KmlExtendedData {
    companion object {
        @JvmStatic
        fun clearLabel(label: String): String {
            // For example, ["a","b"] loses its brackets to become a","b, and the "," separator
            // then becomes two newlines, giving a, a blank line, then b.
            return label
                .replace("[\"", "")
                .replace("\"]", "")
                .replace("\\\"", "\"")
                .replace("\",\"", "\n\n")
        }

        const val LABEL = "label"
        const val VALUE_EMPTY_ARRAY = "[]"
    }
}
