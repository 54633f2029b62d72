// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

/** Only named by KmlFeature.Styler.onTrack; GeoJSON has no tracks, so none is ever built. */
public class KmlTrack {
}
