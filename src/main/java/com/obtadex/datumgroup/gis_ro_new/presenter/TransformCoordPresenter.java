/*
 * Converts a coordinate pair between a WGS 84 variant and an MSK 61 zone through the repository
 * and shows the result on the map. On first attach it fills two fixed lists of systems and gives
 * them to the view. transformCoord decides the direction from which input pair is filled in,
 * parses it, and sends one request; earlier requests are disposed first. The response callback
 * shows the converted values, places a marker, or reports an error.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.TransformCoordType;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.TransformCoordView;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

public class TransformCoordPresenter extends MvpPresenter<TransformCoordView> {

    /**
     * Return codes of checkDataAndSetLastTransform, telling transformCoord which input pair to
     * parse.
     */
    private static final int DATA_TO_MSK = 1;
    private static final int DATA_IS_EMPTY = 0;
    private static final int DATA_TO_WGS = 2;
    @Inject
    GisRoDataRepository repository;
    /**
     * The spinner positions from the view index these lists, so their order must match what
     * initCoordinateSystems received.
     */
    private List<TransformCoordType> wgsTypes = new ArrayList<>();
    private List<TransformCoordType> mskZones = new ArrayList<>();
    private Disposable disposableTransform;
    /**
     * The current direction. It starts as true, and it persists between calls because a call with
     * both pairs filled keeps it.
     */
    private boolean lastTransformToMsk = true;

    public TransformCoordPresenter() {
        MyApp.getNetComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // The lists are only appended to, so they are filled here once, on the first attach.
        initWgsTypes();
        initMskZones();
        getViewState().initCoordinateSystems(wgsTypes, mskZones);
    }

    @Override
    public void onDestroy() {
        // Releases any request still running before the presenter is destroyed, so no callback
        // reaches the view afterwards.
        disposeTransformation();
        super.onDestroy();
    }

    public void onWgsTypeChange(int position) {
        getViewState().setWgsType(position);
    }

    public void onMskZoneChange(int position) {
        getViewState().setMskZone(position);
    }

    /**
     * Positions must be 0 to 2 for both lists, or get throws. The chosen pair must be numeric
     * text, because parseDouble throws before any request is sent.
     */
    public void transformCoord(int wgstypePosition, int mskZonePosition,
                               final String mskx, final String msky,
                               final String wgsx, final String wgsy) {
        // Only the latest request can update the view; the previous one is released before the new
        // one starts.
        disposeTransformation();
        // This call also sets lastTransformToMsk, which the request and the callbacks read below.
        int dataType = checkDataAndSetLastTransform(mskx, msky, wgsx, wgsy);
        double checkedX = 0;
        double checkedY = 0;
        if (dataType == DATA_IS_EMPTY) {
            getViewState().showError(R.string.error_transform_input_coords);
            return;
        }
        if (dataType == DATA_TO_MSK) {
            checkedX = Double.parseDouble(mskx);
            checkedY = Double.parseDouble(msky);
        } else if (dataType == DATA_TO_WGS) {
            checkedX = Double.parseDouble(wgsx);
            checkedY = Double.parseDouble(wgsy);
        }
        getViewState().showProgress(true);

        // Final copies, so the lambda can use the parsed input values.
        final double inputX = checkedX;
        final double inputY = checkedY;
        // The server keys of the chosen list entries are sent, not their display names.
        disposableTransform = repository.transformCoordinates(wgsTypes.get(wgstypePosition).getServerKey(),
                mskZones.get(mskZonePosition).getServerKey(), checkedX, checkedY, lastTransformToMsk)
                .subscribe(transformCoord -> {
                    if (transformCoord.status.equals("success") && transformCoord.coords != null) {
                        double transX = transformCoord.coords.latitude;
                        double transY = transformCoord.coords.longitude;
                        // latitude becomes X and longitude becomes Y. When converting to MSK the
                        // marker is placed at the input pair; otherwise it goes at the converted
                        // pair.
                        getViewState().setTransformedCoord(transX, transY, lastTransformToMsk);
                        if (lastTransformToMsk) {
                            setTransformResult(inputX, inputY);
                        } else {
                            setTransformResult(transX, transY);
                        }
                    } else {
                        // Any status other than "success" or "error", or a success with no coords,
                        // only hides the progress.
                        if (transformCoord.status.equals("error")) {
                            getViewState().showError(R.string.err_transform_out_of_area);
                        }
                    }
                    getViewState().showProgress(false);
                }, e -> {
                    getViewState().showProgress(false);
                    // Malformed JSON and connection failures get fixed messages; any other error
                    // shows its own localized text and is logged.
                    if (e instanceof MalformedJsonException)
                        getViewState().showError(R.string.error_coord_transform);
                    else if (e instanceof ConnectException)
                        getViewState().showError(R.string.error_none_internet);
                    else
                        getViewState().showError(e.getLocalizedMessage());
                    Log.e(getClass().getName(), "transformCoord()", e);
                });
    }

    /**
     * Text is complete only when both fields are non-empty; the parse later checks the content.
     * Example: only the MSK pair filled gives true and DATA_TO_MSK; only WGS gives false and
     * DATA_TO_WGS; both filled keep the previous direction; neither gives DATA_IS_EMPTY and leaves
     * the flag unchanged.
     */
    private int checkDataAndSetLastTransform(String mskx, String msky, String wgsx, String wgsy) {
        boolean isWgsComplete = (!wgsx.isEmpty() && !wgsy.isEmpty());
        boolean isMskComplete = (!mskx.isEmpty() && !msky.isEmpty());

        if (isMskComplete && isWgsComplete) {
            lastTransformToMsk = lastTransformToMsk;
        } else if (isMskComplete) {
            lastTransformToMsk = true;
        } else if (isWgsComplete) {
            lastTransformToMsk = false;
        } else {
            return DATA_IS_EMPTY;
        }

        if (lastTransformToMsk)
            return DATA_TO_MSK;
        else return DATA_TO_WGS;
    }

    public void onMinimizeClick(boolean isMaximize) {
        getViewState().minimizeWindow(isMaximize);
    }

    /**
     * Labels are shown in the view; the second argument is the key sent to the server.
     */
    private void initMskZones() {
        mskZones.add(new TransformCoordType("МСК 61 зона-1", "msk1"));
        mskZones.add(new TransformCoordType("МСК 61 зона-2", "msk2"));
        mskZones.add(new TransformCoordType("МСК 61 зона-3", "msk3"));
    }

    private void initWgsTypes() {
        wgsTypes.add(new TransformCoordType("WGS 84 (EPSG:4326)", "wgs"));
        wgsTypes.add(new TransformCoordType("WGS 84 / Pseudo-Mercator (EPSG:3857)", "wgs2"));
        wgsTypes.add(new TransformCoordType("WGS 84 / World-Mercator (EPSG:3395)", "wgs3"));
    }

    /**
     * Marks the point, moves the map to it, and calls minimizeWindow with true.
     */
    private void setTransformResult(double x, double y) {
        GeoPoint loc = new GeoPoint(x, y);
        getViewState().showMarker(loc);
        getViewState().animateTo(loc);
        getViewState().minimizeWindow(true);
    }

    private void disposeTransformation() {
        Util.dispose(disposableTransform);
    }
}
