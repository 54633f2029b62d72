/*
 * Holds a status, two counts, an optional type and a list of events.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper

import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event

data class EventsWrapper(
    val status: String,
    val count: Int,
    val type: String?,
    val fullCount: Int,
    val results: List<Event>)
