/*
 * Holds only the Geometry of one address feature.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.search

import com.obtadex.datumgroup.gis_ro_new.model.rest.Geometry

class AddressFeature(val geometry: Geometry)
