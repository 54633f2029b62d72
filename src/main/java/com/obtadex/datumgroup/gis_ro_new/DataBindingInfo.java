/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.obtadex.datumgroup.gis_ro_new;

public class DataBindingInfo {
}
