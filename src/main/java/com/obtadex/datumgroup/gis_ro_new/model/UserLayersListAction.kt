/*
 * Describes a request to show or remove a layer; params may be null, otherwise keyed by Parameter.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class UserLayersListAction(
    @JvmField val type: Type,
    @JvmField val params: Map<Parameter, Any>?
) {
    enum class Type {
        SHOW_LAYER_ON_MAP,
        REMOVE_LAYER_FROM_MAP
    }

    enum class Parameter {
        LAYER
    }
}
