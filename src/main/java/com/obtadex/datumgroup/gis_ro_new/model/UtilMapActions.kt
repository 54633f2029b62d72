/*
 * Describes a map event, either showing a fragment or an extent change, with a non-null,
 * enum-keyed params map.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class UtilMapActions(
    @JvmField val type: Type,
    @JvmField val params: Map<Parameter, Any>
) {
    enum class Type {
        SHOW_FRAGMENT,
        EXTENT_CHANGED
    }

    enum class Parameter {
        FRAGMENT,
        BOUNDING_BOX
    }
}
