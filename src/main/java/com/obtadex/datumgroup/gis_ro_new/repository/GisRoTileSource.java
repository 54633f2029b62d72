/*
 * Builds osmdroid tile URLs from a template. Each packed tile index is split into zoom, x and y,
 * and those numbers fill the {z}, {x} and {y} placeholders of the base URL.
 */
package com.obtadex.datumgroup.gis_ro_new.repository;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

class GisRoTileSource extends OnlineTileSourceBase {
    final GisRoDataRepository repository;

    GisRoTileSource(GisRoDataRepository repository, String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
        this.repository = repository;
    }

    @Override
    public String getTileURLString(long aTileIndex) {
        int x = MapTileIndex.getX(aTileIndex);
        int y = MapTileIndex.getY(aTileIndex);
        int z = MapTileIndex.getZoom(aTileIndex);
        // For x=3, y=5 and z=4, a template ending in {z}/{x}/{y}.png yields 4/3/5.png. A
        // placeholder missing from the template leaves that coordinate out of the result.
        return getBaseUrl()
                .replace("{z}", String.valueOf(z))
                .replace("{x}", String.valueOf(x))
                .replace("{y}", String.valueOf(y));
    }
}
