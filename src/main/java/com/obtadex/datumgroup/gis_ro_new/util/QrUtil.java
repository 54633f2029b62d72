/*
 * Classifies scanned QR strings and reads map, layer and card parameters from their query string.
 * getQrType picks the kind, and the parse methods then extract the values; parseLayersQr builds on
 * parseMapQr and adds the layer ids.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import android.net.Uri;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.QrCodeLayers;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public final class QrUtil {

    private static final String DEFAULT_MAIN_LAYER = "RO";

    /**
     * A string that does not contain host is NONE. Otherwise a card parameter wins over layers,
     * and an empty layers value counts as absent, giving MAP.
     */
    public static QrType getQrType(String host, String qr) {
        if (qr.contains(host)) {
            Uri uri = Uri.parse(qr);
            String cardId = uri.getQueryParameter("card");
            String layers = uri.getQueryParameter("layers");
            if (cardId != null) {
                return QrType.CARD;
            } else if (layers != null && !layers.isEmpty()) {
                return QrType.LAYERS;
            } else {
                return QrType.MAP;
            }
        } else {
            return QrType.NONE;
        }
    }

    /**
     * Returns the table id and card id, or (0, "") when either is missing; a non-numeric table
     * value makes Integer.parseInt throw NumberFormatException.
     */
    public static Pair<Integer, String> parseCardQr(String qr) {
        Uri uri = Uri.parse(qr);
        String layerId = uri.getQueryParameter("table");
        String instanceId = uri.getQueryParameter("card");
        if (layerId != null && instanceId != null) {
            return new Pair<>(Integer.parseInt(layerId), instanceId);
        } else {
            return new Pair<>(0, "");
        }
    }

    /**
     * Returns null when parseMapQr finds no position. A layers value of 3,7 sets the ids [3, 7],
     * an empty value sets an empty list, and a missing one leaves setLayerIds uncalled.
     */
    public static QrCodeLayers parseLayersQr(String qr) {
        QrCodeLayers layers = parseMapQr(qr);
        Uri uri = Uri.parse(qr);
        String layersIds = uri.getQueryParameter("layers");
        if (layers != null && layersIds != null) {
            List<Integer> layersList = new ArrayList<>();
            if (!layersIds.isEmpty()) {
                String[] layersArray = layersIds.split(",");
                for (String layerId : layersArray) {
                    layersList.add(Integer.parseInt(layerId));
                }
            }
            layers.setLayerIds(layersList);
        }
        return layers;
    }

    /**
     * lat, lng and zoom are all required, or null is returned; main_layer falls back to RO when
     * absent.
     */
    public static QrCodeLayers parseMapQr(String qr) {
        Uri uri = Uri.parse(qr);
        String mainLayer = uri.getQueryParameter("main_layer");
        String lat = uri.getQueryParameter("lat");
        String lng = uri.getQueryParameter("lng");
        String zoom = uri.getQueryParameter("zoom");
        if (lat != null && lng != null && zoom != null) {
            return new QrCodeLayers(
                    new GeoPoint(Double.parseDouble(lat), Double.parseDouble(lng)),
                    Float.parseFloat(zoom),
                    mainLayer != null ? mainLayer : DEFAULT_MAIN_LAYER);
        } else {
            return null;
        }
    }

    public enum QrType {
        CARD, LAYERS, MAP, NONE
    }
}
