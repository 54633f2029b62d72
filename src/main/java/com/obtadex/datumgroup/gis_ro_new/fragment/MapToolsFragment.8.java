package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.manager.IMapManipulator;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.BufferZoneToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.ClickOnMapView;
import com.obtadex.datumgroup.gis_ro_new.view.CustomLayersView;
import com.obtadex.datumgroup.gis_ro_new.view.EventsView;
import com.obtadex.datumgroup.gis_ro_new.view.LocationSearchView;
import com.obtadex.datumgroup.gis_ro_new.view.MeasurementToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.RoadToolsView;
import com.obtadex.datumgroup.gis_ro_new.view.TableLayersView;
import com.obtadex.datumgroup.gis_ro_new.view.TilesView;
import com.obtadex.datumgroup.gis_ro_new.view.UpdateTransportLocationView;
import com.obtadex.datumgroup.gis_ro_new.view.UserLayersListMapView;
import com.obtadex.datumgroup.gis_ro_new.view.UtilMapToolsView;
import com.google.android.material.textfield.TextInputLayout;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import org.locationtech.jts.geom.Geometry;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapListener;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class MapToolsFragment extends MvpAppCompatFragment implements
IMapManipulator,
TableLayersView,
CustomLayersView,
ClickOnMapView,
RoadToolsView,
MeasurementToolsView,
LocationSearchView,
BufferZoneToolsView,
TilesView,
EventsView,
MyMapView.OnTapListener,
MapListener,
MvpView,
UpdateTransportLocationView,
UserLayersListMapView,
UtilMapToolsView
{

    @Inject
    public GisRoDataRepository repository;

    public MyMapView mapView;

    @Inject
    public SharedPreferences preferences;

    @InjectPresenter
    public TableLayersPresenter tableLayersPresenter;

    @InjectPresenter
    public CustomLayersPresenter customLayersPresenter;

    @InjectPresenter
    public BufferZoneToolsPresenter bufferZoneToolsPresenter;

    @InjectPresenter
    public LocationSearchPresenter locationSearchPresenter;

    public View bubble;

    public View bufferZoneList;

    private AlertDialog clickOnMapDialog;

    Disposable disposableTablesOnBuff;

    private AlertDialog locationDialog;

    private MainActivity mainActivity;

    private IMapController mapController;

    private AlertDialog routeDialog;

    private AlertDialog routeStareDialog;

    /**
     * A null view is ignored. The radius input shows only for tools 0 and 1, and the circle radius
     * label only for tool 2. The bubble fills the width when either is visible and wraps its
     * content otherwise.
     */
    private void setBufferZoneData(View bubbleView) {
        if (bubbleView != null) {
            @Nullable final EditText bubbleRadius = bubbleView.findViewById(R.id.radius);
            @Nullable TextInputLayout bubbleRadiusLayout = bubbleView.findViewById(R.id.radius_layout);
            @Nullable TextView bubbleCircleRadius = bubbleView.findViewById(R.id.bz_circle_radius);
            int bufferZoneToolIndex = getActiveIndexOfBufferZoneTool();
            if (bubbleRadiusLayout != null) {
                bubbleRadiusLayout.setVisibility(bufferZoneToolIndex == 0 || bufferZoneToolIndex == 1 ? View.VISIBLE : View.GONE);
            }
            if (bubbleRadius != null) {
                // The field starts at the saved radius, or 1000 if none has been stored.
                bubbleRadius.setText(String.valueOf(preferences.getInt("bz_radius", 1000)));
            }
            if (bubbleCircleRadius != null) {
                bubbleCircleRadius.setVisibility(bufferZoneToolIndex == 2 ? View.VISIBLE : View.GONE);
            }
            LinearLayout.LayoutParams lp;

            if ((bubbleRadiusLayout != null && bubbleRadiusLayout.getVisibility() == View.VISIBLE) || (bubbleCircleRadius != null && bubbleCircleRadius.getVisibility() == View.VISIBLE)) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.medium_space);
            lp.setMargins(margin, margin, margin, margin);
            bubbleView.setLayoutParams(lp);
        }
    }

    private void addNewBufferZoneBubble() {
        bubble = Util.addBubble(R.layout.bubble_bz_my_location_new, (MainActivity) getActivity());
        setBufferZoneData(bubble);
        final EditText radius = bubble.findViewById(R.id.radius);
        if (radius != null) {
            radius.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                // Every edit clears the search markers and drawn table layers, then clamps the
                // radius to 1..30000 metres, saves it and regenerates the zone. Calling setText on
                // the field from here runs this watcher again with the clamped value, which passes
                // the checks and is saved a second time.
                public void onTextChanged(CharSequence s, int start,
                int before, int count) {
                    try {
                        disposeSearchMarkers();
                        clearTableLayers();
                        radius.setError(null);
                        String radiusText = radius.getText().toString().trim();
                        // An empty field counts as 1000. Text that is not a number, or that
                        // overflows an int (e.g. "99999999999"), throws NumberFormatException.
                        // That shows int_error and leaves both the saved radius and the zone
                        // unchanged.
                        int r = radiusText.isEmpty() ? 1000 : Integer.parseInt(radiusText);
                        if (r <= 0) {
                            r = 1000;
                            radius.setText(String.valueOf(r));
                            radius.setError(getString(R.string.radius_limit));
                            // The Handler is bound to the current thread's looper, which is the UI
                            // thread inside a TextWatcher. It clears the limit error after 2.5
                            // seconds.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (radius != null) {
                                        radius.setError(null);
                                    }
                                }
                            }, 2500);
                        }
                        if (r > 30000) {
                            r = 30000;
                            radius.setText(String.valueOf(r));
                            radius.setError(getString(R.string.radius_limit_max));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (radius != null) {
                                        radius.setError(null);
                                    }
                                }
                            }, 2500);
                        }
                        preferences.edit().putInt("bz_radius", r).apply();
                        int index = getActiveIndexOfBufferZoneTool();
                        mapView.bufferZoneFolder.generateBufferZone(MapToolsFragment.this, index, r);
                        // Only tools 0 and 1 reload the tables as the radius changes. Other tools
                        // keep their zone without a reload.
                        if (index == 0 || index == 1) {
                            uploadBufferZone();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        radius.setError(getString(R.string.int_error));
                    }
                }
            });
        }
        View showListView = bubble.findViewById(R.id.layers_list);
        if (showListView != null) {
            showListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), new GroupTabsFragment());
                }
            });
        }
        bufferZoneList = bubble.findViewById(R.id.show_list_bz);
        if (bufferZoneList != null) {
            bufferZoneList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), new BufferListTablesFragment());
                }
            });
        }
        TextView bubbleCircleRadius = bubble.findViewById(R.id.bz_circle_radius);
        // The radius text is filled in unless exactly one marker is placed. The length is scaled
        // by 1000 and truncated, so 1.2345 becomes 1234.
        if (bubbleCircleRadius != null && mapView.bufferZoneFolder.getMarkers().size() != 1) {
            double l = Util.getLength(Util.getCoordinatesFromGeoPoint(mapView.bufferZoneFolder.getGeoPoints()));
            bubbleCircleRadius.setText(getString(R.string.radius_in_meters_format, (int) Math.abs(l * 1000.0)));
        }
        View closeView = bubble.findViewById(R.id.close);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bufferZoneToolsPresenter.closePresenter();
                }
            });
        }
    }

    private void addOldBufferZoneBubble() {
        View view = Util.getBubble((MainActivity) getActivity());
        setBufferZoneData(view);
    }

    // Creates a new bubble when the marker count reaches the threshold, refreshes the existing one beyond it
    private void switchCreationBufferZoneBubble(int markersCount, int toolIndexToChange) {
        if (markersCount == toolIndexToChange) addNewBufferZoneBubble();
        if (markersCount > toolIndexToChange) addOldBufferZoneBubble();
    }

    /**
     * Tool 0 always builds a new bubble. Tool 1 builds one at 2 markers and refreshes it after
     * that. Tools 2 and 3 build one only at exactly 2 markers. Tool 4 builds one at 3 markers and
     * refreshes it after that.
     */
    private void addBufferZoneBubble(MainActivity activity, int toolIndex) {
        int markersCount = mapView.bufferZoneFolder.getMarkers().size();
        switch (toolIndex) {
            case 0: {
                addNewBufferZoneBubble();
                break;
            }
            case 1: {
                switchCreationBufferZoneBubble(markersCount, 2);
                break;
            }
            case 2: {
                if (markersCount == 2) addNewBufferZoneBubble();
                break;
            }
            case 3: {
                if (markersCount == 2) addNewBufferZoneBubble();
                break;
            }
            case 4: {
                switchCreationBufferZoneBubble(markersCount, 3);
                break;
            }
        }
    }

    /**
     * The order matters. Pending table requests are disposed and the list is cleared so nothing is
     * disposed twice. Per-legend subscriptions and the cache are dropped next. Only then are
     * tables re-requested for the current zone, which may be null.
     */
    public void uploadBufferZone() {
        Log.d("tagx", "uploadBufferZone: ");
        for (Disposable dis : repository.tableStartDisposables) {
            Util.dispose(dis);
        }
        repository.tableStartDisposables.clear();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            for (TableSimpleModel table : repository.layersManager.getLegend()) {
                repository.removeDisposable(table, activity);
            }
        }
        repository.layersManager.clearCache();
        tableLayersPresenter.getViewState().clearTableLayers();
        tableLayersPresenter.uploadTables(getBufferZoneArea());
    }

    /**
     * Returns the buffer zone when a buffer zone tool is active, otherwise the route zone when
     * routing is active, otherwise null. The buffer zone wins if both are active.
     */
    public Geometry getBufferZoneArea() {
        Geometry geometry;
        if (isBufferZoneToolHasActiveIndex()) {
            geometry = mapView.bufferZoneFolder.getZone();
        } else if (isRoutingHasActiveItem()) {
            geometry = mapView.routeFolder.getZone();
        } else {
            return null;
        }
        // A closed JTS ring repeats its first coordinate at the end, so 4 coordinates is the
        // smallest usable zone (a triangle). Anything smaller returns null.
        if (geometry != null && geometry.getCoordinates().length >= 4) {
            return geometry;
        } else {
            return null;
        }
    }

    @Override
    public void disposeSearchMarkers() {
        tableLayersPresenter.dispose();
        Util.dispose(disposableTablesOnBuff);
    }

    /**
     * When location is unavailable the tool is switched off and a GPS alert is shown. When
     * permission is missing it is requested with code 7 and the search does not start. Both
     * presenters' searches are stopped first so only one search runs.
     */
    @Override
    public void useLocationSearchTool() {
        if (Util.isLocationSearchAvailable(getContext())) {
            if (ContextCompat.checkSelfPermission
                    (getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                getLocationToolMenuItem().setActive(true);
                bufferZoneToolsPresenter.stopLocationSearch();
                locationSearchPresenter.stopLocationSearch();
                locationSearchPresenter.getLocation(true);
            }
        } else {
            getLocationToolMenuItem().setActive(false);
            Util.buildAlertMessageNoGps(getContext());
        }
    }

    /**
     * Same checks as useLocationSearchTool, but the route start search leaves the tool menu item
     * untouched.
     */
    @Override
    public void useRouteStareLocationSearchTool() {
        if (Util.isLocationSearchAvailable(getContext())) {
            if (ContextCompat.checkSelfPermission
                    (getContext(), Constants.PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(getActivity(), Constants.PERMISSIONS_LOCATION, 7);
            } else {
                bufferZoneToolsPresenter.stopLocationSearch();
                locationSearchPresenter.stopLocationSearch();
                locationSearchPresenter.getRouteStareLocation(true);
            }
        } else {
            Util.buildAlertMessageNoGps(getContext());
        }
    }

    @Override
    public void stopLocationSearch() {
        // A true result means a search was cut off. The drawer is unlocked again and the failure
        // toast is shown.
        if (locationSearchPresenter.stopLocationSearch()) {
            locationSearchPresenter.getViewState().setupMenuDrawer();
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setupMenuDrawer() {
        mainActivity.menuNavigation.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void lockMenuDrawer() {
        mainActivity.menuNavigation.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void stopRouteStareLocationSearch() {
        // A true result leaves the current screen through back navigation before the failure toast
        // is shown.
        if (locationSearchPresenter.stopLocationSearch()) {
            getActivity().onBackPressed();
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRouteProgress(boolean start) {
        if (start) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
            TextView dialogText = dialogView.findViewById(R.id.dialog_text);
            if (dialogText != null) {
                dialogText.setText(getString(R.string.progress_route_text));
            }
            builder.setView(dialogView);
            routeDialog = builder.create();
            // The dialog cannot be dismissed by the user. It closes only when this method is
            // called with start set to false.
            routeDialog.setCanceledOnTouchOutside(false);
            routeDialog.setCancelable(false);
            if (routeDialog != null) {
                routeDialog.show();
            }
        } else {
            if (routeDialog != null) {
                routeDialog.dismiss();
                routeDialog = null;
            }
        }
    }

    @Override
    public void routeStareLocationSearchProgress(int timerDelay) {
        // A value of 0 opens the dialog and any other value closes it. Touching outside does
        // nothing, but back cancels it, which stops the search and drops the reference.
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            routeStareDialog = builder.create();
            routeStareDialog.setCanceledOnTouchOutside(false);
            routeStareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopRouteStareLocationSearch();
                    if (routeStareDialog != null) {
                        routeStareDialog.dismiss();
                        routeStareDialog = null;
                    }
                }
            });
            if (routeStareDialog != null) {
                routeStareDialog.show();
            }
        } else {
            if (routeStareDialog != null) {
                routeStareDialog.dismiss();
                routeStareDialog = null;
            }
        }
    }

    @Override
    public void setTimerText(int timerDelay) {
        // The timer is updated only while a location dialog exists and its layout contains the
        // timer view.
        if (locationDialog != null && locationDialog.findViewById(R.id.timer) != null) {
            TextView view = locationDialog.findViewById(R.id.timer);
            view.setText(String.valueOf(timerDelay));
        }
    }

    @Override
    public void setStartTimerText(int timerDelay){
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).setStartTimerText(timerDelay);
        }
    }

    @Override
    public void setStartMessage(){
        MainActivity activity = ((MainActivity) getActivity());
        if (activity != null) {
            activity.showStartProgressTimer(true);
            activity.setStartMessage(getString(R.string.location_search));
        }
    }

    @Override
    public void showStartProgressTimer(boolean visibility) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).showStartProgressTimer(visibility);
        }
    }

    @Override
    public void showStartMessage(String message) {
        MainActivity activity= ((MainActivity) getActivity());
        if (activity != null) {
            // The flag is set before the message so the activity treats this start message as an
            // error.
            activity.isStartProgrammError = true;
            activity.setStartMessage(message);
        }
    }

    @Override
    public void setRouteStareTimerText(int timerDelay) {
        if (routeStareDialog != null && routeStareDialog.findViewById(R.id.timer) != null) {
            TextView view = routeStareDialog.findViewById(R.id.timer);
            view.setText(String.valueOf(timerDelay));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so their windows do not outlive the fragment.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        if (routeStareDialog != null) {
            routeStareDialog.dismiss();
        }
        clickOnMapDialog = null;
    }

    @Override
    public void locationSearchProgress(int timerDelay) {
        // A value of 0 opens the dialog. Any other value also hides the activity's start view
        // before closing the dialog.
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            locationDialog = builder.create();
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopLocationSearch();
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                    }
                }
            });
            if (locationDialog != null) {
                locationDialog.show();
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((MainActivity) activity).hideStartView();
            }
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    @Override
    public void stopBZLocationSearch() {
        if (bufferZoneToolsPresenter.stopLocationSearch()) {
            Toast.makeText(getContext(), R.string.location_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This shares locationDialog with locationSearchProgress, so opening one replaces the other's
     * reference.
     */
    @Override
    public void bzLocationSearchProgress(int timerDelay) {
        if (timerDelay == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
            builder.setView(dialogView);
            locationDialog = builder.create();
            locationDialog.setCanceledOnTouchOutside(false);
            locationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stopBZLocationSearch();
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                    }
                }
            });
            if (locationDialog != null) {
                locationDialog.show();
            }
        } else {
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    @Override
    public void addLocation(GeoPoint point) {
        if (mapView != null && mapView.locationFolder != null) {
            // Any previous location marker is removed, so at most one stays on the map.
            if (mapView.locationFolder.getItems() != null && mapView.locationFolder.getItems().size() > 0) {
                mapView.locationFolder.getItems().clear();
            }
            if (mapView.locationFolder != null) {
                Marker locationMarker = new Marker(mapView);
                locationMarker.setInfoWindow(null);
                locationMarker.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_location));
                locationMarker.setPosition(point);
                locationMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                mapView.locationFolder.add(locationMarker);
                // The map zooms and centres only once a controller has been assigned.
                if (mapController != null) {
                    mapController.setZoom(getResources().getInteger(R.integer.big_zoom));
                    mapController.setCenter(locationMarker.getPosition());
                }
            }
            mapView.invalidate();
        }
        // The tool is switched off after every result, even when there is no map to draw on.
        getLocationToolMenuItem().setActive(false);
    }

    @Override
    public void addRouteStareLocation(GeoPoint point) {
        customLayersPresenter.getViewState().addStareLocation(point);
    }

    @Override
    public void showLocation(GeoPoint geopoint) {
        // A marker is added only when the start folder already holds items. It goes in at index 0
        // and is anchored at the bottom so its tip sits on the point.
        if (mapView.stareFolder.getItems().size() > 0) {
            Marker point = new Marker(mapView);
            point.setInfoWindow(null);
            point.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_marker_a));
            point.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            point.setPosition(geopoint);
            mapView.stareFolder.addPoint(0, point);
        }
    }

}
