/*
 * Keeps news markers on the map in one of two modes: grouped by a NewsClusterer, or shown one by
 * one in a plain folder overlay. Both layers are added to the map at construction. checkSetting
 * sets the mode, showNewsOnMap replaces the contents of the layer for the current mode, and
 * switchDisplay moves the shown markers to the other layer. removeNews empties both layers.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import com.obtadex.datumgroup.gis_ro_new.MyApp;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class NewsContainer {

    private boolean isClaster;
    private FolderOverlay newsOverlay;
    private NewsClusterer newsClusterer;

    public NewsContainer(Context context, MapView mapView){
        MyApp.getNetComponent().inject(this);
        newsOverlay = new FolderOverlay();
        newsClusterer = new NewsClusterer(context);
        newsClusterer.setName("-1");
        newsClusterer.setDescription("17");
        mapView.getOverlays().add(newsOverlay);
        mapView.getOverlays().add(newsClusterer);
        mapView.invalidate();
    }

    /**
     * Only records the mode; markers already shown stay in their layer until the next
     * showNewsOnMap or switchDisplay.
     */
    public void checkSetting(boolean isClaster){
        this.isClaster = isClaster;
    }

    public void showNewsOnMap(FolderOverlay newsPOI){
        if(isClaster){
            if(newsClusterer != null || newsClusterer.getItems().size() != 0){
                newsClusterer.getItems().clear();
            }
            newsClusterer.addAll(newsPOI);
            newsClusterer.invalidate();

        }else{
            if(newsOverlay != null || newsOverlay.getItems().size() != 0){
                newsOverlay.getItems().clear();
            }
            for (Overlay item: newsPOI.getItems()) {
                newsOverlay.add(item);
            }

        }
    }

    public void switchDisplay(){

        // Markers are copied into a temporary folder before the source layer is cleared, so
        // clearing does not lose them.
        FolderOverlay folderOverlay = new FolderOverlay();
        if(isClaster){
            for (Marker marker: newsClusterer.getItems()) {
                folderOverlay.add(marker);
            }
            newsClusterer.getItems().clear();

        }else{
            for (Overlay marker: newsOverlay.getItems()) {
                folderOverlay.add(marker);
            }
            newsOverlay.getItems().clear();

        }
        newsClusterer.invalidate();
        // The mode must flip before showNewsOnMap so the copied markers land in the other layer.
        isClaster = !isClaster;

        showNewsOnMap(folderOverlay);

    }

    public void removeNews(){
        if(newsOverlay != null && newsClusterer != null){
            newsOverlay.getItems().clear();
            newsClusterer.getItems().clear();
            newsClusterer.invalidate();
        }
    }

}
