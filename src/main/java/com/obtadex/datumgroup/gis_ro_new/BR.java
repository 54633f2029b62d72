/*
 * Holds the integer ids that generated data-binding code uses to refer to binding variables; _all
 * is 0, and the named variables run 1 to 11 in alphabetical order.
 */
package com.obtadex.datumgroup.gis_ro_new;

public class BR {
    public static final int _all = 0;
    public static final int bufferZoneToolsPresenter = 1;
    public static final int customLayerPresenter = 2;
    public static final int filter = 3;
    public static final int icon = 4;
    public static final int item = 5;
    public static final int locationSearchPresenter = 6;
    public static final int measurementToolsPresenter = 7;
    public static final int name = 8;
    public static final int parentItem = 9;
    public static final int presenter = 10;
    public static final int roadToolsPresenter = 11;
}
