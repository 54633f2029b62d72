// Stand-in for osmbonuspack (org.osmdroid.bonuspack), a library no registry serves; written from the app's calls only.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/** A list of features; its overlay is a FolderOverlay of the features' overlays. */
public class KmlFolder extends KmlFeature {
    public ArrayList<KmlFeature> mItems = new ArrayList<>();

    @Override
    public Overlay buildOverlay(MapView map, Object defaultStyle, Styler styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(mName);
        for (KmlFeature item : mItems) {
            Overlay o = item.buildOverlay(map, defaultStyle, styler, kmlDocument);
            if (o != null) folder.add(o);
        }
        if (styler != null) styler.onFeature(folder, this);
        return folder;
    }
}
