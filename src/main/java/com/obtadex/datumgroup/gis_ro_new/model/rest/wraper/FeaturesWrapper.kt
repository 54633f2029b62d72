/*
 * Generic holder for the list under the JSON features key.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper

import com.google.gson.annotations.SerializedName

class FeaturesWrapper<T>(@SerializedName("features") val features: List<T>)
