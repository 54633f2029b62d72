/*
 * Shows event markers either in a plain folder overlay or in an EventsClusterer. The constructor
 * adds both to the map once, and the isClaster flag decides which one holds the markers.
 * showEventsOnMap replaces the active container's contents, switchDisplay moves the markers to the
 * other container and flips the flag, and removeEvents empties both.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.content.Context;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class EventsContainer {

    private FolderOverlay eventsOverlay = new FolderOverlay();
    private EventsClusterer eventsClusterer;
    private boolean isClaster;

    public EventsContainer(Context context, MapView mapView){
        eventsClusterer = new EventsClusterer(context);
        eventsClusterer.setName("-1");
        eventsClusterer.setDescription("17");

        mapView.getOverlays().add(eventsOverlay);
        mapView.getOverlays().add(eventsClusterer);
    }

    /**
     * Only sets the flag; markers already on the map stay where they are until the next
     * showEventsOnMap or switchDisplay.
     */
    public void checkSetting(boolean tableClasterOn) {
        this.isClaster = tableClasterOn;
    }
    public void showEventsOnMap(FolderOverlay events) {
        if (isClaster) {
            if ((eventsClusterer != null || eventsClusterer.getItems().size() != 0)){
                eventsClusterer.getItems().clear();
            }
            eventsClusterer.addAll(events);
            eventsClusterer.invalidate();
        }
        else {
            if (eventsOverlay != null || eventsOverlay.getItems().size() != 0){
                eventsOverlay.getItems().clear();
            }
            for (Overlay overlay : events.getItems())
                eventsOverlay.add(overlay);
        }
    }

    public void switchDisplay() {
        // Example: with clustering on and 5 markers, all 5 are copied into events and the
        // clusterer is emptied; the flag then turns off, and showEventsOnMap puts them into the
        // plain overlay.
        FolderOverlay events = new FolderOverlay();
        if (isClaster) {
            for (Marker overlay : eventsClusterer.getItems())
                events.add(overlay);
            eventsClusterer.getItems().clear();
        }
        else {
            for (Overlay overlay : eventsOverlay.getItems())
                events.add(overlay);

            eventsOverlay.getItems().clear();
        }
        eventsClusterer.invalidate();
        isClaster = !isClaster;
        showEventsOnMap(events);
    }

    public void removeEvents() {
        if((eventsOverlay != null && eventsClusterer != null)){
            eventsOverlay.getItems().clear();
            eventsClusterer.getItems().clear();
            eventsClusterer.invalidate();
        }
    }
}
