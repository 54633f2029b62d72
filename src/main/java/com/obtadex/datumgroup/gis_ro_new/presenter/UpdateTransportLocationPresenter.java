/*
 * Streams transport positions over a WebSocket and passes each one to the view as a marker update.
 * showOnMap opens the socket and stopSocket closes it. A separate map tracks a visibility flag for
 * each road item given to addRoadsList. showRoad and showInfoWindow only pass their arguments on
 * to the view.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.InfoData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportLocation;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class UpdateTransportLocationPresenter extends MvpPresenter<UpdateTransportLocationView> {
    /**
     * Null until addRoadsList runs; each call replaces it with a new map.
     */
    public Map<InfoData, Boolean> listGeometryAndVisible;
    private OkHttpClient client;
    private WebSocket ws;

    public void showOnMap() {
        // A new client and socket are made on each call; the URL comes from the socket_transport
        // string resource.
        client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MyApp.getContext().getResources().getString(R.string.socket_transport)).build();
        ws = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Each text frame is parsed as one TransportLocation JSON object and handed to
                // updateMarker. Malformed text makes fromJson throw inside the listener.
                Gson gson = new Gson();
                TransportLocation tl = gson.fromJson(text, TransportLocation.class);
                getViewState().updateMarker(tl);
            }
        });
        client.dispatcher().executorService().shutdown();
    }

    public void stopSocket() {
        // After the first call ws is null, so repeated calls do nothing.
        if (ws != null) {
            ws.cancel();
            ws.close(1000, null);
            ws = null;
        }
    }

    public void addRoadsList(List<InfoData> infoDataList) {
        // Every item starts with false. Items that are equal collapse into one key, an empty list
        // gives an empty map, and a null item would throw because ConcurrentHashMap rejects null
        // keys.
        listGeometryAndVisible = new ConcurrentHashMap<>();
        for (InfoData item : infoDataList) {
            listGeometryAndVisible.put(item, false);
        }
    }

    public void showRoad(String geometry, String col) {
        getViewState().showRoad(geometry, col);
    }

    public void showInfoWindow(String name) {
        getViewState().showInfoWindow(name);
    }
}
