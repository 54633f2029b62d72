/*
 * Pairs an action Type with an optional map of values keyed by Parameter, where each value is
 * typed as Any.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class EventsAction(
    @JvmField val type: Type,
    @JvmField val params: Map<Parameter, Any>?
) {

    enum class Type {
        SHOW_EVENT, SHOW_EVENTS, SHOW_EVENT_DETAILS, SHOW_PLACES, SHOW_PLACE_INFO, SET_PLACE_INFO_WINDOW
    }

    enum class Parameter {
        ACTUAL, EVENT, EVENT_ID, PLACE_MARKER
    }
}
