/*
 * Holds one boolean option identified by a key, with a display name and a visibility flag. Both
 * flags default to true.
 */
package com.obtadex.datumgroup.gis_ro_new.model

data class Setting(
    var key: String,
    var name: String,
    var isVisible: Boolean = true,
    var value: Boolean = true
)
