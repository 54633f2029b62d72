/*
 * Hosts the app's map screen: a map tools fragment, a search bar, a left menu drawer, a right
 * legend drawer and a fragment container. onCreate injects dependencies, asks for storage and then
 * location permissions, builds the UI (menu drawer first, legend drawer appended to it), restores
 * a saved sign-in, resolves table ids by name and opens deep links. syncLegendNavigation rebuilds
 * the legend from layersManager after layer changes. removeItem, disableTableByIdentifier and
 * disableAllTablesFromLegend clear both manager state and map folders. Search text flows through a
 * debounced stream onto the RxBus, and back-stack changes decide whether the container and title
 * bar show.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.ActivityMainBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.AboutSystemFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AddressSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.CadastrInfoFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.LogOutFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment.FolderType;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectsSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.RouteTransportFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.SettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TutorialFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFirstStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadDistrictListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.main.TechnicalSupportFragment;
import com.obtadex.datumgroup.gis_ro_new.main.toolbar.ToolBarManipulator;
import com.obtadex.datumgroup.gis_ro_new.manager.CustomLayersPresenterProvider;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.UserLayersClusterer;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.QrCodeLayers;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Events;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.QrUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.LegendView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.osmdroid.config.Configuration;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/**
 * Serves as the legend view for LegendPresenter and as the toolbar manipulator that fragments call
 * to show or hide the title and search bars. It also provides the map fragment's
 * CustomLayersPresenter. Most methods reach into mapToolsFragment, so they assume setupUi has
 * already found it in R.id.tools.
 */
public class MainActivity extends MvpAppCompatActivity implements LegendView, ToolBarManipulator, CustomLayersPresenterProvider.Provider {

    /**
     * Inflated in onCreate; every view access below goes through it, so no method that touches
     * views may run before setContentView.
     */
    private ActivityMainBinding binding;

    public boolean isStartProgrammError = false;
    @InjectPresenter
    LegendPresenter presenter;
    private Disposable disposableSearch;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; onBackPressed leaves
     * the app only if a second press comes within 2000 ms of it.
     */
    private long backPressed;
    /**
     * Holds the bus and search subscriptions made in onCreate and setupUi; onDestroy disposes them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    RxBus bus;
    @Inject
    GisRoDataRepository repository;

    @Inject
    SharedPreferences preferences;

    /**
     * Left drawer with the section menu and a sticky footer holding either the sign-in item
     * (identifier 7) or, after auth, the signed-in user item (identifier 0).
     */
    public Drawer menuNavigation;
    /**
     * Right drawer listing the layers now on the map; getLegendUi appends it to menuNavigation's
     * layout, and it is locked closed while the legend is empty.
     */
    private Drawer legendNavigation;

    public ProgressBar handlingProgress;
    public ProgressBar loadingProgress;
    /**
     * Map fragment found in R.id.tools by setupUi; it owns the map view, its overlay folders and
     * the presenters this activity calls.
     */
    public MapToolsFragment mapToolsFragment;
    /**
     * Root of the start screen; isStart and hideStartView read its visibility.
     */
    private ViewGroup startView;
    /**
     * Last sign-out confirmation dialog, kept so onDestroy can cancel it if it is still open.
     */
    private DialogInterface logoutDialog;
    
    /**
     * Returns the adapter built by the latest syncLegendNavigation call; each sync replaces it
     * with a new instance, so an adapter fetched earlier may no longer be the one on screen.
     */
    public MyAdapter<DrawerItem, LegendPresenter> getLegendAdapter() {
        return legendAdapter;
    }

    private MyAdapter<DrawerItem, LegendPresenter> legendAdapter;

    /**
     * Both memory callbacks pass the event on and then ask the runtime for a garbage collection,
     * which it is free to ignore.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }

    // search types: 1 - address search, 2 - objects search
    private void changeSearchType(View view) {
        // Stores search type 1 only when the address option was clicked; the objects option and
        // any other view id store 2. Picking object search clears the YANDEX map folder so address
        // results do not stay on the map. The stored value is read back by the focus and submit
        // listeners set up in setupUi and setSearchListener.
        int id = view.getId();
        int searchType = 2;
        if (id == R.id.objectsSearchType) {
            mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.YANDEX);
        } else if (id == R.id.yandexSearchType) {
            searchType = 1;
        }

        preferences.edit()
                .putInt("search_type", searchType)
                .apply();
    }

    /**
     * Puts the token on the repository and notifies it before rebuilding the menu, so the
     * sign-in-only sections appear. anAsyncChange decides whether the data is also saved to
     * preferences; onCreate passes false because it has just read it from there. The footer item
     * at position 0 is then replaced by one with identifier 0 and the user's full name, which the
     * menu click listener turns into a sign-out prompt.
     */
    public void auth(EsiaData esiaData, boolean anAsyncChange){
        repository.setBearerToken(esiaData.getToken());
        if (anAsyncChange) {
            PrefsUtil.setEsiaData(preferences, esiaData);
        }
        repository.onUserAuth();

        updateNavigationDrawer(menuNavigation);

        String fullName = esiaData.getFullName();
        // Assumes the footer's first item is the sign-in entry added in getNavigationUi.
        menuNavigation.removeStickyFooterItemAtPosition(0);
        PrimaryDrawerItem logoutItem = (PrimaryDrawerItem) new PrimaryDrawerItem()
                .withIdentifier(0)
                .withTextColorRes(R.color.primary_text_on_primary_color)
                .withIconColorRes(R.color.primary_text_on_primary_color)
                .withIcon(R.drawable.ic_account)
                .withName(fullName);
        menuNavigation.addStickyFooterItem(logoutItem);
        menuNavigation.getStickyFooter().setBackgroundResource(R.color.new_light_primary);
        // Selection -1 leaves no menu row highlighted.
        menuNavigation.setSelection(-1);
    }

    /**
     * Clears stored sign-in data and the token, then finishes and relaunches this activity, so
     * drawers, legend and map state are built again as for a signed-out user.
     */
    public void logout() {
        PrefsUtil.setEsiaData(preferences, null);
        PrefsUtil.setGisRoUserId(preferences, null);
        repository.resetBearerToken();
        MainActivity.this.finish();
        MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
    }

    /**
     * Opens the thematic layers tabs under the "thematicLayersBackStack" name unless that fragment
     * is already in the container, so repeated taps do not stack copies.
     */
    private void showLayers() {
        if (mapToolsFragment != null && !isFragmentAddedToContainer(GroupTabsFragment.class)) {
            GroupTabsFragment fragment = new GroupTabsFragment();
            NavigationUtil.replaceFragment(getSupportFragmentManager(), fragment, "thematicLayersBackStack");
        }
    }

    /**
     * Hides the start screen only when it is showing; calling it again changes nothing.
     */
    public void hideStartView() {
        if (startView != null && startView.getVisibility() == View.VISIBLE) {
            startView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTitleBar(String title) {
        binding.toolbarTitle.setText(title);
        binding.toolbarTitleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the string resource and shows it through the text overload.
     */
    @Override
    public void showTitleBar(int id) {
        showTitleBar(getString(id));
    }

    /**
     * A null listener detaches the close button's handler; otherwise each click is forwarded to
     * listener.onClose.
     */
    @Override
    public void setOnTitleBarCloseListener(OnCloseClickListener listener) {
        if (listener == null) {
            binding.toolbarClose.setOnClickListener(null);
        } else {
            binding.toolbarClose.setOnClickListener(view -> listener.onClose());
        }
    }

    /**
     * Restores the default buttons. Close pops the whole back stack, because a null name with
     * POP_BACK_STACK_INCLUSIVE removes every entry. Go-back pops one entry, and only when the
     * stack is not empty.
     */
    @Override
    public void resetTitleBar() {

        binding.toolbarClose.setOnClickListener(view ->
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        );

        binding.toolbarGoBack.setOnClickListener(view -> {
            FragmentManager fragmentManager = getSupportFragmentManager();

            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
        });
    }

    /**
     * Only the title container is hidden; the handlers set on its buttons stay attached.
     */
    @Override
    public void hideTitleBar() {
        binding.toolbarTitleContainer.setVisibility(View.GONE);
    }

    /**
     * Removes the whole main toolbar, search view included, from layout.
     */
    @Override
    public void hideSearchBar() {
        binding.mainToolBar.setVisibility(View.GONE);
    }

    /**
     * Brings the main toolbar back; validateFragmentContainerVisibility calls this whenever the
     * back stack empties.
     */
    @Override
    public void resetSearchBar() {
        binding.mainToolBar.setVisibility(View.VISIBLE);
    }

    /**
     * @param visibility boolean
     */
    public void toggleToolbar(boolean visibility) {
        // True shows the toolbar layout, and false sets it GONE so it also gives up its space.
        int code = View.GONE;
        if (visibility) {
            code = View.VISIBLE;
        }
        binding.toolbarLayout.setVisibility(code);
    }

    /**
     * Checks the address option and stores search type 1 together, keeping the radio group and the
     * preference in step; nothing changes when the group is missing from the layout.
     */
    public void setDefaultSearch() {
        if (binding.searchTypes != null) {
            binding.searchTypes.check(R.id.yandexSearchType);

            preferences
                    .edit()
                    .putInt("search_type", 1)
                    .apply();
        }
    }

    /**
     * Shows the remaining time as plain text on the start screen; layouts without the timer view
     * skip it.
     */
    public void setStartTimerText(int time) {
        if (binding.startView.startTimer != null) {
            binding.startView.startTimer.setText(String.valueOf(time));
        }
    }

    /**
     * Progress and timer are toggled together, and only when both views exist.
     */
    public void showStartProgressTimer(boolean show) {
        if (binding.startView.startTimer != null && binding.startView.startProgress != null) {
            binding.startView.startProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.startView.startTimer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the start screen message; skipped if the layout has no such view.
     */
    public void setStartMessage(String message) {
        if (binding.startView.startMessage != null) {
            binding.startView.startMessage.setText(message);
        }
    }

    /**
     * Routes a legend entry by the range of its id: above 1000 a table statistic, 1 to 1000 a
     * table, -99 to 0 a custom folder, -100 down to Constants.ID_USER_LAYERS the cartogram
     * overlays, and below that a user layer. The item leaves the adapter first, then its map state
     * is torn down. If the legend ends up empty the drawer is resynced and the buffer zone lists
     * hidden. TableRemovedEvent is sent last in every case.
     */
    @Override
    public void removeItem(DrawerItem item) {
        int entryId = item.getId();
        // Looked up before any removal because both the cartogram folder case and the
        // ID_USER_LAYERS case may need to take this legend fragment off screen.
        Fragment cartogramFragmentLegend = getSupportFragmentManager().findFragmentById(R.id.container_cartogram_legend);

        if (legendAdapter != null) {
            legendAdapter.remove(item);
        }

        // if item is active table
        if (entryId > 0) {
            // Statistic entries only lose their overlay; a plain table also has its filter
            // switched off and is dropped from both the layers manager and the table presenter.
            if (entryId > 1000) {
                // remove statistic overlay
                mapToolsFragment.tableLayersPresenter.removeTableStatistic(entryId);
            } else {
                //clear filter
                repository.layersManager.offTableFilter(entryId);
                repository.layersManager.removeTable(entryId);
                mapToolsFragment.tableLayersPresenter.removeTable(entryId);
            }
            // used by folders entree ids
        } else if (entryId > -100) {
            // FolderType.byId maps the id back to its folder; each check below runs only for its
            // own folder, while the generic removeCustomLayer and clearFolder after them run for
            // every folder.
            FolderType currentFolder = FolderType.byId(entryId);

            // cartogram also visible as fragment
            if (currentFolder == FolderType.CARTOGRAM) {
                if (cartogramFragmentLegend != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(cartogramFragmentLegend)
                            .commit();
                    // Pops the whole back stack from entry 0 inclusive, so screens opened on top
                    // of the map close together with the cartogram legend fragment.
                    getSupportFragmentManager().popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                // clear currentCartogramStatistic
                mapToolsFragment.customLayersPresenter.disposeCartogram();
                mapToolsFragment.mapView.saveCartogramFolder.getItems().clear();
                mapToolsFragment.mapView.cartogramFolder.getItems().clear();
            }

            if (currentFolder == FolderType.STATISTIC) {
                mapToolsFragment.customLayersPresenter.removeStatisticObjects();
            }

            if (currentFolder == FolderType.WHATS_HERE) {
                // Closes the panel tied to this folder before its layer is removed.
                mapToolsFragment.closeWhatsHereFragment(false);
                repository.layersManager.removeCustomLayer(FolderType.WHATS_HERE);
            }

            if (currentFolder == FolderType.NEWS) {
                mapToolsFragment.customLayersPresenter.disposeCreateNews();
                // Resetting newsOnMap, like eventsOnMap below, marks the layer as off for code
                // that checks these flags.
                mapToolsFragment.repository.layersManager.newsOnMap = false;
            }

            if (currentFolder == FolderType.EVENTS) {
                mapToolsFragment.customLayersPresenter.disposeCreateEvents();
                mapToolsFragment.repository.layersManager.eventsOnMap = false;
            }

            if (currentFolder == FolderType.EVENT_PLACES) {
                mapToolsFragment.customLayersPresenter.disposeShowPlaces();
                // After the loading work is disposed, the view state is handed null places.
                mapToolsFragment.customLayersPresenter.getViewState().showPlacesOfEvents(null);
            }

            // remove elements by id from the map
            repository.layersManager.removeCustomLayer(currentFolder);
            // remove add btns
            if (currentFolder == FolderType.PICTURES) {
                // Add-picture commands go before clearFolder; the photo layer is switched off
                // after it.
                mapToolsFragment.customLayersPresenter.getViewState().removeAddPicturesCommands();
            }
            // remove commands
            mapToolsFragment.customLayersPresenter.getViewState().clearFolder(currentFolder);
            if (currentFolder == FolderType.PICTURES) {
                mapToolsFragment.checkPhotoLayer(false);
            }

        } else if (entryId >= Constants.ID_USER_LAYERS) {
            // For this range the saved cartogram overlays are emptied and only the first Polyline
            // in the cartogram folder is removed. The break ends the loop right after the removal,
            // so the changed list is not iterated further.
            mapToolsFragment.mapView.saveCartogramFolder.getItems().clear();
            for(Overlay poly: mapToolsFragment.mapView.cartogramFolder.getItems()){
                if (poly instanceof Polyline){
                    mapToolsFragment.mapView.cartogramFolder.remove(poly);
                    break;
                }
            }
            mapToolsFragment.mapView.invalidate();

            // The legend fragment goes only when no cartogram remains, neither as a custom legend
            // folder nor as the cached cartogram legend among the saved cartograms, and only if
            // that fragment is on screen.
            boolean isLastCartogramInList = !repository.layersManager.getLegendCustom().contains(FolderType.CARTOGRAM) &&
                    !(repository.layersManager.getSavedCartogram().contains(repository.resourceCache.cartogramLegend));

            boolean isVisibleCartogramFragmentLegend = cartogramFragmentLegend != null;
            if(isLastCartogramInList && isVisibleCartogramFragmentLegend){
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(cartogramFragmentLegend)
                        .commit();
            }
        } else {
            // user layer legend entry
            int userLayerId = -entryId + Constants.ID_USER_LAYERS;
            // userLayerId recovers the layer id. syncLegendNavigation builds the entry id as
            // ID_USER_LAYERS − L, and −(ID_USER_LAYERS − L) + ID_USER_LAYERS = L. The layer is
            // dropped from the manager, then its markers from the clusterer.
            repository.layersManager.removeUserLayer(userLayerId);
            // remove from screen
            UserLayersClusterer clusterer = mapToolsFragment.mapView.userLayersFolder;
            Iterator<Marker> iterator = clusterer.getItems().iterator();
            while (iterator.hasNext()) {
                Marker userMarker = iterator.next();
                // Markers carry the user layer id as their string id; each match is removed
                // through the iterator so the loop can continue safely past it.
                if (userMarker.getId().equals(String.valueOf(userLayerId))) {
                    iterator.remove();
                    clusterer.getItems().remove(userMarker);
                }
            }
            // Both the clusterer and the map view are invalidated so the removed markers disappear
            // on the next draw.
            clusterer.invalidate();
            mapToolsFragment.mapView.invalidate();
        }

        // With an empty legend, syncLegendNavigation locks the legend drawer and hides its button,
        // and each buffer zone list that exists is hidden.
        if (repository.layersManager.getLegendSize() == 0) {
            syncLegendNavigation();
            if (mapToolsFragment.bufferZoneList != null) {
                mapToolsFragment.bufferZoneList.setVisibility(View.GONE);
            }
            if (mapToolsFragment.bufferRouteZoneList != null) {
                mapToolsFragment.bufferRouteZoneList.setVisibility(View.GONE);
            }
        }

        // Sent whatever was removed, so bus subscribers learn of every removal.
        bus.send(new Events.TableRemovedEvent());
    }

    /**
     * True while the start screen is visible; false also before it has been found.
     */
    public boolean isStart() {
        return startView != null && startView.getVisibility() == View.VISIBLE;
    }

    /**
     * Rebuilds the legend before opening the drawer, so it shows the current layers.
     */
    private void onShowLegend() {
        syncLegendNavigation();
        legendNavigation.openDrawer();
    }

    /**
     * Besides the drawer lock and legend button handled in updateDrawersState, this variant also
     * shows or hides the whole toolbar layout. Returns early until both the menu drawer and the
     * map fragment exist.
     */
    @Deprecated
    public void setDrawersState(boolean visibility) {
        if (menuNavigation == null || mapToolsFragment == null) {
            return;
        }

        int drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED;
        int toolbarVisibility = View.GONE;

        if (visibility) {
            syncLegendNavigation();
            toolbarVisibility = View.VISIBLE;
        } else {
            drawerLockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
            binding.showLegend.setVisibility(View.GONE);
        }

        menuNavigation.getDrawerLayout().setDrawerLockMode(drawerLockMode);
        binding.toolbarLayout.setVisibility(toolbarVisibility);
        menuNavigation.getActionBarDrawerToggle().syncState();
    }

    /**
     * True resyncs the legend and unlocks the menu drawer; false locks it closed and hides the
     * legend button. The toggle's syncState runs after the lock mode changes so its indicator
     * matches. Does nothing before setupUi has created the drawer and found the map fragment.
     */
    public void updateDrawersState(boolean visibility) {
        if (menuNavigation == null || mapToolsFragment == null) {
            return;
        }

        int drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED;

        if (visibility) {
            syncLegendNavigation();

        } else {
            drawerLockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
            binding.showLegend.setVisibility(View.GONE);
        }

        menuNavigation.getDrawerLayout().setDrawerLockMode(drawerLockMode);
        menuNavigation.getActionBarDrawerToggle().syncState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any use of preferences, repository or
        // bus further down.
        MyApp.getNetComponent().inject(this);
        super.onCreate(savedInstanceState);

        // The map library's configuration is loaded from the default shared preferences before
        // setContentView inflates the layout.
        Configuration.getInstance().load(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        // Storage permission is asked only on a fresh start with no saved state, under request
        // code 6. Otherwise, when either of the two location permissions is missing, location is
        // asked under code 7. Once code 6 is answered, onRequestPermissionsResult asks for
        // location, so both end up requested in turn.
        if (savedInstanceState == null && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    Constants.PERMISSIONS_STORAGE,
                    6
            );
        } else if (ContextCompat.checkSelfPermission(this, Constants.PERMISSIONS_LOCATION[0]) !=
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Constants.PERMISSIONS_LOCATION[1]) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    Constants.PERMISSIONS_LOCATION,
                    7
            );
        }



        // Seeds isFirstRun as true only when the key has never been stored, so a value written
        // later is kept.
        if (!preferences.getAll().keySet().contains("isFirstRun")) {
            preferences.edit().putBoolean("isFirstRun", true).apply();
        }

        // setupUi has to follow setContentView because it looks up the map fragment and wires
        // views through the binding.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        startView = binding.startView.startView;

        handlingProgress = (ProgressBar) binding.handleProgress;
        loadingProgress = (ProgressBar) binding.loadingProgress;
        setupUi();

        // Resets the title bar through ToolBarUtil whenever a fragment directly in this manager
        // pauses; false leaves child fragments out.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
                super.onFragmentPaused(fm, f);
                ToolBarUtil.resetTitleBar(MainActivity.this);
            }
        }, false);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public synchronized void run() {
                if (preferences.getAll().keySet().contains("isFirstRun")) {
                    preferences.getBoolean("isFirstRun", false);
                }
            }
        }, 10000);


        // A previous sign-in is restored from preferences; passing false avoids writing back the
        // data just read.
        EsiaData esiaData = PrefsUtil.getEsiaData(preferences);
        if (esiaData != null) {
            auth(esiaData, false);
        }

        // Once setupUi has set both fields, the drawer toggle's indicator is turned off and the
        // framework action bar's home button disabled if that bar exists.
        if (menuNavigation != null && mapToolsFragment != null) {
            ActionBarDrawerToggle mDrawerToggle = menuNavigation.getActionBarDrawerToggle();
            mDrawerToggle.setDrawerIndicatorEnabled(false);
            if (getActionBar() != null) {
                getActionBar().setHomeButtonEnabled(false);
            }
            mDrawerToggle.syncState();
        }



        // Runs once for the state restored by super.onCreate and again after every back-stack
        // change, keeping the container and title bar in step with the stack.
        validateFragmentContainerVisibility(getSupportFragmentManager());
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> validateFragmentContainerVisibility(getSupportFragmentManager())
        );

        // Table ids looked up by name are stored on the repository as their responses arrive.
        loadDynamicIds();

        // Reacts only when a searchable view attaches while the stored search type is not the
        // default. It hides the type chooser, and on the first attach re-sends the current query,
        // trimmed and lowercased like the debounced stream, so text typed before the view existed
        // is applied.
        disposables.add(bus.getEvent()
                .filter(event -> (event instanceof Events.SearchableViewAttachedEvent) && !Util.isDefaultSearchType(preferences))
                .subscribe(o -> {
                    showSearchTypes(false);
                    Events.SearchableViewAttachedEvent ev = (Events.SearchableViewAttachedEvent) o;
                    // Auto trigger search to cover typed stuff
                    if (ev.isFirstAttach() && binding.search.getQuery().length() > 0) {
                        bus.send(new Events.SearchEvent(binding.search.getQuery().toString().trim().toLowerCase()));
                    }
                }));

        // Installs the default title bar handlers before a deep link may push a card fragment.
        ToolBarUtil.resetTitleBar(this);
        handleDeepLinking();

        // From API 21 the drawer no longer fits system windows, and insets are applied by hand.
        // The top inset pads the root and sets the top margin of each ScrimInsetsRelativeLayout
        // child of the drawer layout. The bottom inset sets the search types' bottom margin and
        // the container's goneBottomMargin. The insets are returned unchanged so other views still
        // receive them.
        if (Build.VERSION.SDK_INT >= 21) {
            menuNavigation.getDrawerLayout().setFitsSystemWindows(false);

            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
                int sT = insets.getSystemWindowInsetTop();
                int pB = insets.getSystemWindowInsetBottom();

                findViewById(R.id.mainActivityRoot).setPadding(0, sT, 0, 0);
                DrawerLayout material_drawer_layout = (DrawerLayout) findViewById(R.id.material_drawer_layout);
                int count = material_drawer_layout.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = material_drawer_layout.getChildAt(i);
                    if (child instanceof ScrimInsetsRelativeLayout) {
                        ((DrawerLayout.LayoutParams) child.getLayoutParams()).topMargin = sT;
                    }
                }

                ((ConstraintLayout.LayoutParams)binding.searchTypes.getLayoutParams()).bottomMargin = pB;
                ((ConstraintLayout.LayoutParams)binding.container.getLayoutParams()).goneBottomMargin = pB;
                return insets;
            });
        }
    }

    /**
     * A QR link still pending in the repository brings the dialog back on every resume, until a
     * dialog button or setQrMapPosition clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!repository.UrlFromQrCode.isEmpty())
            createDialogQrCode();
    }

    /**
     * Cancels the sign-out dialog first so its window is not left attached, then disposes
     * subscriptions before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (logoutDialog != null) {
            logoutDialog.cancel();
        }
        Util.dispose(disposables);
        super.onDestroy();
    }

    /**
     * Hands out the map fragment's presenter; assumes setupUi has already found the fragment.
     */
    @Override
    public CustomLayersPresenter provideCustomLayersPresenter() {
        return mapToolsFragment.customLayersPresenter;
    }

    /**
     * Sorts the pending link with QrUtil.getQrType against the base address and builds a
     * positive-button action for card, map and layers links. When no action results, an error
     * dialog with a single OK button appears instead. That happens for any other type, and for a
     * card whose table id is not a decimal integer. Every button path clears UrlFromQrCode, so
     * onResume does not show the dialog again.
     */
    private void createDialogQrCode() {
        String qrUrl = repository.UrlFromQrCode;
        DialogInterface.OnClickListener onClickListener = null;
        switch (QrUtil.getQrType("https://gisro.example/", qrUrl)) {
            case CARD:
                // A table that is not a decimal integer leaves the listener null.
                final Pair<Integer, String> pairIds;
                try {
                    pairIds = QrUtil.parseCardQr(qrUrl);
                } catch (NumberFormatException e) {
                    break;
                }
                // The card button clears the link before opening the object card with the parsed
                // table id and card id.
                onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        repository.UrlFromQrCode = "";
                        ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(
                                pairIds.first,
                                pairIds.second);
                        NavigationUtil.replaceFragment(getSupportFragmentManager(), objectViewFragment);
                    }
                };
                break;

            case MAP:
                // A map link only moves the map; if parsing fails, setQrMapPosition has already
                // shown a toast and returns false.
                onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QrCodeLayers qrCodeLayers = QrUtil.parseMapQr(qrUrl);
                        if (!setQrMapPosition(qrCodeLayers)) return;
                    }
                };
                break;

            case LAYERS:
                // A layers link positions the map first, then requests every listed table in one
                // call and adds each returned table to the map and legend. Nothing is added for an
                // empty result, and errors are only printed.
                onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QrCodeLayers qrCodeLayers = QrUtil.parseLayersQr(qrUrl);
                        if (!setQrMapPosition(qrCodeLayers)) return;
                        Integer[] ids = qrCodeLayers.layerIds.toArray(new Integer[0]);
                        repository.getTablesById(ids).subscribe(data -> {
                            if (data.getCount() > 0) {
                                for (TableSimpleModel model : data.getResults()) {
                                    addQrLayersOnMap(model);
                                }
                            }
                        }, e -> e.printStackTrace());
                    }
                };
        }

        // With an action the dialog offers open and cancel; without one it reports the object as
        // not found and offers OK only. Both negative buttons clear the link.
        int negativeButtonText = android.R.string.ok;
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        if (onClickListener != null) {
            negativeButtonText = R.string.cancel;
            dialog.setTitle(R.string.url_is_found).setMessage(qrUrl).setPositiveButton(R.string.open_object_card, onClickListener);
        } else {
            dialog.setTitle(R.string.error).setMessage(R.string.error_object_not_found);
        }
        dialog.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                repository.UrlFromQrCode = "";
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    // return true if success
    private boolean setQrMapPosition(QrCodeLayers qrCodeLayers) {
        // The link is cleared first, so even a link that fails to parse is not offered again. A
        // null parse result shows a toast and returns false. Otherwise the map animates to the
        // link's centre and zoom, and true is returned.
        repository.UrlFromQrCode = "";
        if (qrCodeLayers == null) {
            Toast.makeText(getApplicationContext(), R.string.invalid_qr_link, Toast.LENGTH_LONG).show();
            return false;
        }
        // The animation needs the map view; the tile source lookup below runs either way.
        if (mapToolsFragment.mapView != null) {
            mapToolsFragment.mapView.getController().animateTo(
                    qrCodeLayers.getCenterMap(), Double.valueOf(qrCodeLayers.getZoom()), null);
        }
        // The first tile source whose name equals the link's main layer is applied; with no match
        // the current source stays.
        for (Tile tile : repository.getTileSources()) {
            if (tile.getName().equals(qrCodeLayers.getMainLayer())) {
                mapToolsFragment.setTileSource(mapToolsFragment.mapView, tile.getId());
                break;
            }
        }
        return true;
    }

    /**
     * Shows a toast when the system reports low memory but adds the layer anyway. The table goes
     * into the legend, then the map reloads through the buffer zone path when a buffer zone is
     * used, or the normal upload otherwise. The legend drawer is rebuilt last.
     */
    private void addQrLayersOnMap(TableSimpleModel model) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        if (mi.lowMemory) {
            Toast.makeText(MainActivity.this, "Недостаточно памяти. Выключите неиспользуемые слои", Toast.LENGTH_SHORT).show();
        } else {
            Log.i("xxxx", "low norm");
        }
        repository.layersManager.addToLegend(model);
        if (repository.layersManager.isBufferZoneUsed()) {
            mapToolsFragment.uploadBufferZone();
        } else {
            mapToolsFragment.upload();
        }
        syncLegendNavigation();
    }

    /**
     * Opens an object card only when the intent has an action, and data with both card and table
     * query parameters. A table that is not a decimal integer opens nothing.
     */
    private void handleDeepLinking() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        if (data != null && action != null) {
            String card = data.getQueryParameter("card");
            String table = data.getQueryParameter("table");
            if (card != null && table != null) {
                // Clearing the intent's action keeps the same link from opening a second card when
                // the activity is recreated with this intent.
                intent.setAction(null);
                try {
                    ObjectViewFragment objectViewFragment = ObjectViewFragment.newInstance(Integer.parseInt(table), card);
                    NavigationUtil.replaceFragment(getSupportFragmentManager(), objectViewFragment);
                } catch (NumberFormatException e) {
                    Log.w("MainActivity", "Invalid table parameter", e);
                }
            }
        }
    }

    /**
     * Only passes the result on; nothing here handles results itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The base class hands a fragment's own request back to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 answers the storage request from onCreate; code 7 answers the location request
        // made there or after code 6.
        switch (requestCode) {
            case 6: {
                // When READ_EXTERNAL_STORAGE is among the requested permissions and any result is
                // granted, a fixed default map centre and zoom 10 are stored. The break leaves
                // only the inner loop.
                for(String per: permissions){
                    if (per.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        for(int perIn: grantResults){
                            if(perIn == PackageManager.PERMISSION_GRANTED) {
                                preferences.edit()
                                        .putFloat("latitude", 47.229336F)
                                        .putFloat("longitude", 39.69343F)
                                        .putFloat("map_zoom", 10.0F)
                                        .apply();
                                break;
                            }
                        }
                    }
                }

                // Whatever the storage answer, location is asked next if either location
                // permission is still missing.
                if (ContextCompat.checkSelfPermission(this, Constants.PERMISSIONS_LOCATION[0]) !=
                        PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Constants.PERMISSIONS_LOCATION[1]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            Constants.PERMISSIONS_LOCATION,
                            7
                    );
                }

            }
            break;
            case 7: {
                // An empty result array changes nothing. The request counts as denied only if
                // every result is -1 (PERMISSION_DENIED); one grant is enough to call
                // onPermissionGranted.
                if (grantResults.length >= 1) {
                    boolean denied = true;
                    for (int pe : grantResults) {
                        if (pe != -1) {
                            denied = false;
                            break;
                        }
                    }
                    if (denied) {
                        // The explanatory alert is posted 2500 ms later, while the tiles presenter
                        // is told at once and the menu drawer is locked.
                        final Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable() {

                            @Override
                            public synchronized void run() {
                                Util.buildAlertMessageNoLocationPermission(MainActivity.this);
                            }
                        }, 2500);
                        mapToolsFragment.tilesPresenter.onPermissionDenied();
                        mapToolsFragment.locationSearchPresenter.getViewState().lockMenuDrawer();
                    } else {
                        mapToolsFragment.tilesPresenter.onPermissionGranted();
                    }
                }
            }
        }
    }

    /**
     * Matches when classFragment is the current fragment's class or a subclass of it, and only
     * while that fragment is not visible; the given folder is then cleared from the map.
     */
    private void clearFolderIfFragmentIs(Fragment currentFragment, Class classFragment, FolderType type) {
        if (currentFragment.getClass().isAssignableFrom(classFragment) && !currentFragment.isVisible()) {
            mapToolsFragment.customLayersPresenter.getViewState().clearFolder(type);
        }
    }

    /**
     * Drawers close first, one per press, legend before menu. Otherwise, map folders tied to the
     * fragment in the container are cleared, the legend resynced and the cadastral search state
     * reset before the default back handling. With an empty container the app exits only on a
     * second press within 2000 ms; the first shows a toast and records the time.
     */
    @Override
    public void onBackPressed() {
        if (legendNavigation.isDrawerOpen()) {
            legendNavigation.closeDrawer();
        } else if (menuNavigation.isDrawerOpen()) {
            menuNavigation.closeDrawer();
        } else {

            if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.container) != null) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                // Leaving an object card or a road list clears the STARE folder; leaving address
                // search clears the YANDEX folder.
                if (currentFragment instanceof ObjectViewFragment || currentFragment instanceof RoadListFragment) {
                    mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.STARE);
                }

                if (currentFragment instanceof AddressSearchFragment) {
                    mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.YANDEX);
                }

                clearFolderIfFragmentIs(currentFragment, NewsFragment.class, FolderType.NEWS);
                clearFolderIfFragmentIs(currentFragment, EventsFragment.class, FolderType.EVENTS);


                // A cartogram legend editor that is no longer visible takes the cartogram folder
                // off the map and out of the custom legend list.
                if (currentFragment != null && currentFragment instanceof CartogramLegendEditFragment && !currentFragment.isVisible()) {
                    mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.CARTOGRAM);
                    mapToolsFragment.repository.layersManager.getLegendCustom().remove(FolderType.CARTOGRAM);
                }
            }

            syncLegendNavigation();

            // cadastr delete searched marker
            mapToolsFragment.customLayersPresenter.cadastrId = null;
            // The cadastral map is reloaded only while its layer is checked, now without a cadastr
            // id.
            if (mapToolsFragment.isCadastralChecked()) {
                mapToolsFragment.customLayersPresenter.getCadastrMap(mapToolsFragment.mapView);
            }

            // A fragment in the container means the default back handling pops it; otherwise the
            // double-press rule applies. Example: presses at t and t+1500 ms exit, while presses
            // at t and t+2500 ms show the toast twice.
            if (getSupportFragmentManager() == null || getSupportFragmentManager().findFragmentById(R.id.container) != null) {
                super.onBackPressed();
            } else {
                if (backPressed + 2000L > System.currentTimeMillis()) {
                    super.onBackPressed();
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
                    backPressed = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Joins "Polygon", the fill colour, the stroke weight and the stroke colour with split_char.
     * Colours are parseColor ints widened to long, so "#FF0000" appears as -65536 because its
     * alpha byte is FF. An unparsable colour makes parseColor throw IllegalArgumentException.
     */
    private String getIconStringForPolygon(VectorLayer.DisplayRule rule) {
        long base = Color.parseColor(rule.getStyle().getFillColor());
        long argbBase = Color.parseColor(rule.getStyle().getColor());

        String sch = getString(R.string.split_char);
        StringBuilder resultCoast = new StringBuilder();
        resultCoast.append("Polygon");
        resultCoast.append(sch);
        resultCoast.append(base);
        resultCoast.append(sch);
        resultCoast.append(rule.getStyle().getWeight());
        resultCoast.append(sch);
        resultCoast.append(argbBase);

        return resultCoast.toString();

    }

    /**
     * Joins "LineString", the fill colour as a signed number and the table id with split_char;
     * fill "#0000FF" and table 12 give the parts LineString, -16776961 and 12.
     */
    private String getIconStringForLineString(VectorLayer.DisplayRule rule, int id) {
        long base = Color.parseColor(rule.getStyle().getFillColor());
        String sch = getString(R.string.split_char);
        StringBuilder resultCoast = new StringBuilder();
        resultCoast.append("LineString");
        resultCoast.append(sch);
        resultCoast.append(base);
        resultCoast.append(sch);
        resultCoast.append(id);
        return resultCoast.toString();

    }


    /**
     * Rebuilds the whole legend from layersManager. The Notify event is posted first and every
     * item is removed. A fresh adapter is then filled in order with tables, user layers, custom
     * folders and table statistics. Table counts show "-" until each table's asynchronous count
     * arrives. With an empty legend the drawer is locked closed and the legend button and loading
     * progress are hidden.
     */
    public void syncLegendNavigation() {
        EventBus.getDefault().post(new BaseTableListFragment.Notify());
        if (legendNavigation != null) {
            legendNavigation.removeAllItems();
        }
        if (repository.layersManager.getLegendSize() > 0) {
            legendNavigation.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            // A new adapter on every call means getLegendAdapter returns a different instance
            // after each sync.
            legendAdapter = new MyAdapter<DrawerItem, LegendPresenter>(R.layout.list_item_drawer_item, presenter);
            legendNavigation.getRecyclerView().setAdapter(legendAdapter);
            binding.showLegend.setVisibility(View.VISIBLE);

            for (TableSimpleModel model : repository.layersManager.getLegend()) {


                DrawerItem item = new DrawerItem();

                // Styles come from the resource cache by table id; without cached styles the item
                // gets no icon and no rules.
                ArrayWrapper<VectorLayer> styles = repository.resourceCache.tableStyles.get(model.getId());

                String iconString = "";
                if (styles != null && styles.getResults() != null && styles.getResults().size() > 0) {
                    VectorLayer vectorLayer = styles.getResults().get(0);
                    String myType = model.getSpatialType();

                    // Polygon types get icons encoding fill, weight and stroke; line strings get
                    // fill and the table id. Other spatial types keep whatever icons their rules
                    // already had.
                    switch (myType) {
                        case "Polygon":
                        case "MultiPolygon":
                            for (VectorLayer.DisplayRule rule : vectorLayer.getDisplayRules()) {
                                rule.getStyle().setIcon(getIconStringForPolygon(rule));
                            }
                            break;
                        case "LineString":
                            for (VectorLayer.DisplayRule rule : vectorLayer.getDisplayRules()) {
                                rule.getStyle().setIcon(getIconStringForLineString(rule, model.getId()));
                            }
                    }

                    // A single rule becomes the item's own icon; with several rules the item is
                    // given all of them, so each can be drawn with its own icon.
                    if (vectorLayer.getDisplayRules().size() == 1) {
                        iconString = vectorLayer.getDisplayRules().get(0).getStyle().getIcon();
                    } else {
                        item.setRules(vectorLayer.getDisplayRules());
                    }
                }

                item.setName(model.getLabel());
                item.setId(model.getId());
                item.setIcon(iconString);
                // "-" marks a count that is still loading.
                item.setCount("-");
                legendAdapter.add(item);
            }

            // Receives (table, count) pairs and writes the count into the first adapter item with
            // the same id, refreshing only that row. Errors and completion are ignored, so a count
            // that fails keeps showing "-".
            final Observer<Pair<TableSimpleModel, Integer>> counterObserver = new Observer<Pair<TableSimpleModel, Integer>>() {

                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Pair<TableSimpleModel, Integer> pair) {
                    for (int i = 0; i < legendAdapter.getItems().size(); i++) {
                        if (legendAdapter.getItem(i).getId() == pair.first.getId()) {
                            legendAdapter.getItem(i).setCount(String.valueOf(pair.second));
                            legendAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                public void onError(Throwable e) {

                }

                public void onComplete() {

                }
            };

            // Each legend table's feature count is requested on the io scheduler. flatMap's result
            // selector pairs every count with its table, so replies may arrive in any order.
            // Results are observed on the main thread because they update the adapter.
            Observable.fromIterable(repository.layersManager.getLegend())
                    .flatMap(new Function<TableSimpleModel, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(TableSimpleModel tableSimpleModel) throws Exception {

                            return repository.getTableFeaturesCount(tableSimpleModel, null);
                        }
                    }, new BiFunction<TableSimpleModel, Integer, Pair<TableSimpleModel, Integer>>() {
                        @Override
                        public Pair<TableSimpleModel, Integer> apply(TableSimpleModel tableModel, Integer count) throws Exception {
                            return new Pair<>(tableModel, count);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(counterObserver);


            // User layers are listed group by group, skipping null or empty lists. Each gets id
            // ID_USER_LAYERS − layerId, which removeItem turns back into the layer id, an empty
            // count and the user layer drawable id as its icon string.
            Map<Group, List<LayerFromServer>> groupListMap = repository.layersManager.getLegendUserLayers();
            for (Group group : groupListMap.keySet()) {
                List<LayerFromServer> layers = groupListMap.get(group);
                if (layers == null || layers.size() == 0) {
                    continue;
                }
                for (LayerFromServer layer : layers) {
                    DrawerItem item = new DrawerItem();
                    item.setId(Constants.ID_USER_LAYERS - layer.getId());
                    item.setName(layer.getProperties().getTitle());
                    item.setIcon(String.valueOf(R.drawable.ic_user_layer));
                    item.setCount("");
                    legendAdapter.add(item);
                }
            }

            // Custom folders keep their enum id, so removeItem and disableTableByIdentifier can
            // map them back with FolderType.byId; a null folder count shows as empty.
            for (FolderType folderType : repository.layersManager.getLegendCustom()) {
                DrawerItem item = new DrawerItem();
                item.setId(folderType.id);
                item.setName(folderType.name);
                item.setIcon(String.valueOf(folderType.icon));
                if(folderType.count != null) {
                    item.setCount(folderType.count.toString());
                }else {
                    item.setCount("");
                }

                legendAdapter.add(item);
            }


            // Statistic entries carry their own legend id and a name of up to three lines: the
            // table_stats label, the district name when present, and the table name.
            for (TableLayersPresenter.TableStats stats : repository.layersManager.getTableStatisticCache()) {
                DrawerItem item = new DrawerItem();

                ArrayWrapper<VectorLayer> styles = repository.resourceCache.tableStyles.get(stats.getTableId());
                String iconString = "";

                if (styles != null && styles.getResults() != null && styles.getResults().size() > 0) {
                    VectorLayer vectorLayer = styles.getResults().get(0);
                    // Util picks the main rule or else the first. For MultiPolygon the icon is
                    // built from it in the same format as getIconStringForPolygon; when no rule is
                    // found, the icon is just the type name.
                    VectorLayer.DisplayRule displayRule = Util.getMainOrFirstDisplayRule(vectorLayer.getDisplayRules());

                    if (stats.getSpatialType().equals("MultiPolygon")) {
                        StringBuilder resultCoast = new StringBuilder();
                        resultCoast.append(stats.getSpatialType());
                        if (displayRule != null) {
                            long base = Color.parseColor(displayRule.getStyle().getFillColor());
                            long argbBase = Color.parseColor(displayRule.getStyle().getColor());
                            String sch = getString(R.string.split_char);
                            resultCoast.append(sch);
                            resultCoast.append(base);
                            resultCoast.append(sch);
                            resultCoast.append(displayRule.getStyle().getWeight());
                            resultCoast.append(sch);
                            resultCoast.append(argbBase);
                        }

                        iconString = resultCoast.toString();
                    } else {
                        // For other types the full rule list is set on the item only when no main
                        // rule was found, and a lone rule's icon becomes the item icon.
                        if (displayRule == null) {
                            item.setRules(vectorLayer.getDisplayRules());
                        }
                        if (vectorLayer.getDisplayRules().size() == 1) {
                            iconString = vectorLayer.getDisplayRules().get(0).getStyle().getIcon();
                        }
                    }

                    // Polygon and LineString statistics rewrite each rule icon on the item as the
                    // type and fill colour joined by split_char; "#FF0000" yields the parts
                    // Polygon and -65536.
                    switch (stats.getSpatialType()) {
                        case "Polygon":
                        case "LineString":
                            for (VectorLayer.DisplayRule rule : item.getRules()) {

                                StringBuilder resultCoast = new StringBuilder();
                                resultCoast.append(stats.getSpatialType()).append(getString(R.string.split_char));
                                long base = Color.parseColor(rule.getStyle().getFillColor());
                                resultCoast.append(base);
                                rule.getStyle().setIcon(resultCoast.toString());
                            }
                            break;

                        default:
                            if (displayRule == null) {
                                item.setRules(vectorLayer.getDisplayRules());
                            }
                    }
                }


                item.setId(stats.getLegendId());
                item.setName(getString(R.string.table_stats)
                        + (stats.getDistrictName() != null ? "\n" + stats.getDistrictName() : "")
                        + "\n" + stats.getTableName());
                item.setCount(stats.getCount());
                item.setIcon(iconString);


                legendAdapter.add(item);
            }

        } else {
            legendNavigation.getDrawerLayout().setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
            binding.showLegend.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);

        }
    }


    /**
     * GONE removes the chooser from layout as well as hiding it.
     */
    private void showSearchTypes(boolean visible) {
        binding.searchTypes.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires the UI in an order later steps rely on: the search type and drawer buttons first, then
     * the map fragment lookup and the support toolbar. The search view listeners come next, then
     * the menu drawer and finally the legend drawer appended to it.
     */
    private void setupUi() {
        binding.objectsSearchType.setOnClickListener(this::changeSearchType);
        binding.yandexSearchType.setOnClickListener(this::changeSearchType);

        // The layers button opens the menu drawer; the legend button rebuilds the legend before
        // opening it.
        binding.showLayers.setOnClickListener(v -> menuNavigation.openDrawer());
        binding.showLegend.setOnClickListener(view -> onShowLegend());
        // Looked up before the drawers exist, because their handlers and the legend sync use it.
        mapToolsFragment = (MapToolsFragment) getSupportFragmentManager().findFragmentById(R.id.tools);

        // The toolbar becomes the support action bar before getNavigationUi attaches the drawer
        // toggle to it.
        setSupportActionBar(binding.mainToolBar);

        binding.search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On each focus change the stored type selects its radio button: 2 is objects and
                // 1 is address search, which is also used when nothing is stored.
                int searchType = preferences.getInt("search_type", 1);
                int searchTypeId;
                switch (searchType) {
                    case 2:
                        searchTypeId = R.id.objectsSearchType;
                        break;
                    case 1:
                        searchTypeId = R.id.yandexSearchType;
                        break;
                    default:
                        searchTypeId = 2;
                        break;
                }

                binding.searchTypes.check(searchTypeId);

                // The chooser shows only while the field has focus and the stored type is 1 or 2.
                if (hasFocus && (Util.isSearchType(preferences, 2)
                        || Util.isSearchType(preferences, 1))) {
                    showSearchTypes(true);
                } else {
                    showSearchTypes(false);
                }
            }
        });

        // Closing the search view clears address results from the map and removes an objects
        // search fragment from the container. Returning false lets the view run its default close
        // behaviour.
        binding.search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.YANDEX);

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment != null & fragment instanceof ObjectsSearchFragment) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(fragment)
                            .commit();
                }
                return false;
            }
        });

        setSearchListener();

        // The legend drawer is appended to the menu drawer, so the menu must be built first.
        menuNavigation = getNavigationUi();
        getLegendUi(menuNavigation);

    }

    /**
     * Turns query text into a stream: each change is lowercased, trimmed and debounced for 1000
     * ms. A value equal to the last one is dropped; the rest go on the bus as a SearchEvent on the
     * main thread. Typing "Park " and then "park" within a second emits one event with "park".
     * Submit opens a result screen instead, except for unknown search types, whose query feeds the
     * same stream.
     */
    private void setSearchListener() {
        disposables.add(Observable.<String>create(subscriber -> binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // With the cadastral layer on, every submit opens the cadastral info screen with
                // the trimmed query, whatever the search type.
                if (mapToolsFragment.isCadastralChecked()) {
                    CadastrInfoFragment cadastrInfoFragment = new CadastrInfoFragment();
                    Bundle localBundle = new Bundle();
                    String searchWord = query.trim();
                    localBundle.putString("search_word", searchWord);
                    cadastrInfoFragment.setArguments(localBundle);
                    NavigationUtil.replaceFragment(getSupportFragmentManager(), cadastrInfoFragment);
                } else {
                    int searchType;

                    // When nothing is stored, submit picks object search (2).
                    searchType = preferences.getInt("search_type", 2);

                    Fragment fragment;
                    boolean openFragment = true;
                    switch (searchType) {
                        case 2:
                            fragment = new ObjectsSearchFragment();
                            break;
                        case 1:
                            fragment = new AddressSearchFragment();
                            break;
                        default:
                            fragment = new Fragment();
                            openFragment = false;
                            subscriber.onNext(query);
                            break;
                    }

                    Bundle localBundle = new Bundle();
                    String searchWord = query.trim();
                    localBundle.putString("search_word", searchWord);
                    fragment.setArguments(localBundle);

                    // An open object card or address search is popped first, so the new result
                    // screen replaces it instead of stacking on top of it.
                    if (isFragmentAddedToContainer(ObjectViewFragment.class) ||
                            isFragmentAddedToContainer(AddressSearchFragment.class)
                    ) {
                        Util.popBackStack(getSupportFragmentManager());
                    }

                    if (openFragment) {
                        NavigationUtil.replaceFragment(getSupportFragmentManager(), fragment);
                    }
                }

                // Dropping focus also hides the type chooser through the focus listener.
                binding.search.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every edit goes into the stream; debounce decides what reaches the bus.
                subscriber.onNext(query);
                return false;
            }
        }))
                .map(query -> query.toLowerCase().trim())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> bus.send(new Events.SearchEvent(query)), e -> e.printStackTrace())
        );
    }

    /**
     * Asks Util whether a fragment of this class sits in R.id.container.
     */
    private boolean isFragmentAddedToContainer(Class<? extends Fragment> fragmentClass) {
        return Util.isFragmentAddedToContainer(getSupportFragmentManager(), R.id.container, fragmentClass);
    }

    public void updateNavigationDrawer() {
        updateNavigationDrawer(menuNavigation);
    }

    /**
     * Rebuilds the menu items from scratch; the identifiers used here are the cases the click
     * listener in getNavigationUi switches on. Statistic and cartogram need both sign-in and their
     * setting enabled, while the personal area needs sign-in only. Does nothing for a null drawer.
     */
    public void updateNavigationDrawer(Drawer navigationDrawer) {
        if (navigationDrawer == null)
            return;

        if (!navigationDrawer.getDrawerItems().isEmpty()) {
            navigationDrawer.removeAllItems();
        }
        SecondaryDrawerItem menuNavigationLayers = getSecondaryDrawerItem(4, R.drawable.ic_layers_sandwich, R.string.layers);
        SecondaryDrawerItem menuNavigationNews = getSecondaryDrawerItem(2, R.drawable.ic_news, R.string.news);
        SecondaryDrawerItem menuNavigationEvents = getSecondaryDrawerItem(20, R.drawable.ic_events, R.string.poster);
        SecondaryDrawerItem menuNavigationAbout = getSecondaryDrawerItem(3, R.drawable.info, R.string.about_gis_ro);
        SecondaryDrawerItem menuNavigationSetting = getSecondaryDrawerItem(10, R.drawable.ic_settings, R.string.settings);
        SecondaryDrawerItem menuNavigationManual = getSecondaryDrawerItem(11, R.drawable.ic_documents, R.string.manual);
        SecondaryDrawerItem menuPrivacyPolitics = getSecondaryDrawerItem(21, R.drawable.ic_privacy, R.string.privacy);
        SecondaryDrawerItem menuNavigationStatistic = getSecondaryDrawerItem(12, R.drawable.ic_statistic, R.string.statistic);
        SecondaryDrawerItem menuNavigationCartogram = getSecondaryDrawerItem(6, R.drawable.ic_earth, R.string.cartogram);
        SecondaryDrawerItem menuNavigationAdmin = getSecondaryDrawerItem(22, R.drawable.ic_account_settings, R.string.personal_area);
        SecondaryDrawerItem menuNavigationImageSettings = getSecondaryDrawerItem(15, R.drawable.ic_image_settings, R.string.image_settings);
        getSecondaryDrawerItem(17, R.drawable.ic_transport, R.string.transport);
        SecondaryDrawerItem menuNavigationSearchRouteSection = getSecondaryDrawerItem(16, R.drawable.ic_search_road_section, R.string.search_road_section);
        SecondaryDrawerItem menuNavigationTutorial = getSecondaryDrawerItem(18, R.drawable.ic_education, R.string.tutorial);
        SecondaryDrawerItem menuNavigationQr = getSecondaryDrawerItem(19, R.drawable.ic_qr_scanning, R.string.qr_scanner);
        SecondaryDrawerItem menuNavigationTechnicalSupport = getSecondaryDrawerItem(23, R.drawable.ic_phone_support, R.string.technical_support);

        List<IDrawerItem> list = new ArrayList<>();
        boolean isAuth = PrefsUtil.isAuthorized(preferences);

        SettingsUtil settingsUtil = new SettingsUtil(this);
        list.add(menuNavigationLayers);
        list.add(menuNavigationNews);
        list.add(menuNavigationEvents);
        if (isAuth) {
            if (settingsUtil.getSettingValueByKey("section_statistic")) {
                list.add(menuNavigationStatistic);
            }
            if (settingsUtil.getSettingValueByKey("section_cartogram")) {
                list.add(menuNavigationCartogram);
            }
        }

        list.add(menuNavigationSearchRouteSection);


        list.add(menuNavigationQr);
        list.add(menuNavigationTutorial);
        list.add(menuNavigationManual);


        if (isAuth) {
            list.add(menuNavigationAdmin);
        }

        list.add(menuNavigationImageSettings);
        list.add(menuNavigationSetting);
        list.add(menuPrivacyPolitics);
        list.add(menuNavigationTechnicalSupport);
        list.add(menuNavigationAbout);

        // The list becomes an array because addItems takes varargs.
        IDrawerItem[] listItems = new IDrawerItem[list.size()];
        list.toArray(listItems);
        navigationDrawer.addItems(listItems);
    }

    /**
     * Builds the left drawer on the main toolbar with a header and the sign-in footer item
     * (identifier 7), fills it, then installs the click handler. Each click resets selection,
     * closes the drawer, and clears and collapses the search view before routing by identifier.
     */
    private Drawer getNavigationUi() {
        PrimaryDrawerItem itemExit = (PrimaryDrawerItem) new PrimaryDrawerItem()
                .withIdentifier(7L)
                .withIcon(R.drawable.ic_exit)
                .withIconColorRes(R.color.nav_drawer_item_content)
                .withTextColorRes(R.color.nav_drawer_item_content)
                .withName(R.string.the_enter);

        View navigationViewHeader = getLayoutInflater().inflate(R.layout.navigation_header, null);
        Drawer navigationDrawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(binding.mainToolBar)
                .withHeader(navigationViewHeader)
                .build();

        navigationDrawer.setSelection(-1);
        navigationDrawer.addStickyFooterItem(itemExit);

        updateNavigationDrawer(navigationDrawer);

        // Executes committed fragment transactions now, so tag lookups in the click handler see
        // fragments that were already committed.
        getSupportFragmentManager().executePendingTransactions();

        navigationDrawer.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                navigationDrawer.setSelection(-1);
                navigationDrawer.closeDrawer();
                // The query is emptied without submitting and the view collapsed, so old search
                // text is not left behind the new screen.
                binding.search.setQuery("", false);
                binding.search.setIconified(true);
                binding.search.clearFocus();
                switch ((int) drawerItem.getIdentifier()) {
                    // signed-in user footer item
                    case 0:
                        // Confirming sign-out opens LogOutFragment rather than calling logout
                        // directly; the dialog is stored so onDestroy can cancel it.
                        AlertDialog logoutDialog = new AlertDialog.Builder(MainActivity.this)
                                .setTitle(R.string.confirmation)
                                .setMessage(R.string.confirm_logout)
                                .setPositiveButton(R.string.yes,
                                        (di, i) -> NavigationUtil.replaceFragment(getSupportFragmentManager(), new LogOutFragment()))
                                .setNegativeButton(R.string.cancel,
                                        ((di, i) -> di.cancel()))
                                .create();
                        logoutDialog.show();
                        MainActivity.this.logoutDialog = logoutDialog;
                        break;

                    case 7:
                        // Most cases open their screen only when no fragment is added under the
                        // tag matching their identifier, so a second tap does not stack a
                        // duplicate.
                        Fragment fragmentLg = getSupportFragmentManager().findFragmentByTag(String.valueOf(7));
                        if (fragmentLg == null || !fragmentLg.isAdded()){
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new AuthorizationFragment(), "authFlow");
                        }
                        break;

                    case 22:
                        Fragment fragmentAdmin = getSupportFragmentManager().findFragmentByTag(String.valueOf(22));
                        if (fragmentAdmin == null || !fragmentAdmin.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), UserSettingsFragment.newInstance());
                        }
                        break;

                    case 2:

                        Fragment fragmentNews = getSupportFragmentManager().findFragmentByTag(String.valueOf(2));
                        if (fragmentNews == null || !fragmentNews.isAdded()){
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new NewsFragment(), String.valueOf(2), null);
                        }

                        break;

                    case 3:
                        Fragment fragmentGI = getSupportFragmentManager().findFragmentByTag(String.valueOf(3));
                        if (fragmentGI == null || !fragmentGI.isAdded()){
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), AboutSystemFragment.newInstance(), String.valueOf(3), null);
                        }

                        break;

                    case 10:
                        // Settings open on every tap, without a tag check.
                        NavigationUtil.replaceFragment(getSupportFragmentManager(), new SettingsFragment());
                        break;

                    case 11:
                        startActivity(new Intent(MainActivity.this, PdfActivity.class));
                        break;

                    case 12:
                        Fragment fragmentStat = getSupportFragmentManager().findFragmentByTag(String.valueOf(12));
                        if (fragmentStat == null || !fragmentStat.isAdded()){
                            // Statistic opens under the statisticBackStack name, tagged with its
                            // identifier 12.
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new StatisticGroupFragment(), String.valueOf(12), "statisticBackStack");
                        }
                        break;

                    case 13:
                        openVideo();
                        break;

                    case 14:
                        openVideoYouTube();
                        break;

                    case 4:
                        showLayers();
                        break;
                    case 20:
                        Fragment fragmentEvents = getSupportFragmentManager().findFragmentByTag(String.valueOf(20));
                        if (fragmentEvents == null || !fragmentEvents.isAdded()){
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), EventsFragment.newInstance(), String.valueOf(20), null);
                        }
                        break;

                    case 6:
                        Fragment fragmentCar = getSupportFragmentManager().findFragmentByTag(String.valueOf(6));
                        if (fragmentCar == null || !fragmentCar.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new CartogramFirstStepFragment(), String.valueOf(6), null);
                        }
                        break;

                    case 15:

                        Fragment fragmentImageSettings = getSupportFragmentManager().findFragmentByTag(String.valueOf(15));
                        if (fragmentImageSettings == null || !fragmentImageSettings.isAdded()) {
                            // Image settings open only after loading has finished; while
                            // loadingProgress is visible, a toast asks the user to wait instead.
                            if (loadingProgress.getVisibility() == View.GONE) {
                                NavigationUtil.replaceFragment(getSupportFragmentManager(), new ImageSettingsFragment(), String.valueOf(15), null);
                            } else {
                                Toast.makeText(getApplicationContext(), "Дождитеcь конца загрузки", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;

                    case 17:
                        Fragment fragmentRoute = getSupportFragmentManager().findFragmentByTag(String.valueOf(17));
                        if (fragmentRoute == null || !fragmentRoute.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new RouteTransportFragment(), String.valueOf(17), null);
                        }
                        break;

                    case 18:
                        Fragment fragmentTutorial = getSupportFragmentManager().findFragmentByTag(String.valueOf(18));
                        if (fragmentTutorial == null || !fragmentTutorial.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new TutorialFragment(), String.valueOf(18), null);
                        }
                        break;
                    case 16:
                        Fragment searchRoadFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(16));
                        if (searchRoadFragment == null || !searchRoadFragment.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), new RoadDistrictListFragment(), String.valueOf(16), null);
                        }
                        break;
                    case 21:
                        // The privacy page is the base site plus a path from string resources,
                        // opened in a browser through Util.
                        Util.startBrowser(getApplicationContext(), "https://gisro.example/" + getString(R.string.privacy_politics));
                        break;
                    case 19:
                        startActivity(new Intent(MainActivity.this, QrScannActivity.class));
                        break;
                    case 23:
                        Fragment fragmentSupport = getSupportFragmentManager().findFragmentByTag(String.valueOf(23));
                        if (fragmentSupport == null || !fragmentSupport.isAdded()) {
                            NavigationUtil.replaceFragment(getSupportFragmentManager(), TechnicalSupportFragment.newInstance(), String.valueOf(23), null);
                        }
                        break;
                }
                return true;
            }
        });
        return navigationDrawer;
    }

    /**
     * Opens a fixed download link as video in a matching app and does nothing when no app can
     * handle it, so no ActivityNotFoundException is thrown.
     */
    private void openVideo() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String vid = "https://downloader.disk.yandex.ru/disk/8409bcd6cff6adf287c24560bf73f0c6ceea14c1ec443e4494792e2f04fe418f/5afc7f56/9sfLzh02QD-Yh6O8nWcgoUlJSm6JVoR1VW5VYhLEHYwDQHHM3V2oJPXz9WVnt-rncskwQDYWkMO3oIHZVeC-VQ%3D%3D?uid=0&filename=%D0%A4%D0%B8%D0%BB%D1%8C%D0%BC%20%D0%BF%D1%80%D0%BE%20%D0%9C%D0%B8%D0%BD%D1%81%D0%B2%D1%8F%D0%B7%D0%B8%20%D0%A0%D0%A2%20%28%D0%B8%D1%82%D0%BE%D0%B3%D0%B8%202017%20%D0%B3%D0%BE%D0%B4%D0%B0%29.mp4&disposition=attachment&hash=pmAaiuZjcNdUgsbvkFrn7ssONP1T6YkRTT2Nl5KYCVk%3D&limit=0&content_type=video%2Fmp4&fsize=34815640&hid=e1ec896d2db4b484e7a78c43ac9ad616&media_type=video&tknv=v2";
        intent.setDataAndType(Uri.parse(vid), "video/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Start the activity
            startActivity(intent);
        }
    }

    /**
     * Tries the video app's scheme first and falls back to the web page when no activity handles
     * it.
     */
    private void openVideoYouTube() {
        String id =  "J1DBLqR-zzM";
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /* Method for defining the legend navigation view */
    private void getLegendUi(Drawer drawer) {

        // Legend width is a percentage of the screen width in dp: widthPixels divided by density,
        // times legend_width, over 100, truncated. For example, 1080 px at density 3 is 360 dp,
        // and a value of 80 gives a 288 dp drawer.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        float legendPercentScreen =  getResources().getInteger(R.integer.legend_width);
        float widthDpFloat = dpWidth * legendPercentScreen / 100.0f;
        int widthDp = (int) widthDpFloat;

        // append adds this right-gravity drawer to the menu drawer's layout instead of creating a
        // second drawer layout.
        legendNavigation = new DrawerBuilder()
                .withActivity(this)
                .withDrawerWidthDp(widthDp)
                .withDrawerGravity(Gravity.END)
                .withStickyHeader(R.layout.legend_header)
                .withStickyFooter(R.layout.legend_footer)
                .withHeaderPadding(true)
                .append(drawer);

        // Clear-all in the footer removes every layer; tapping an item removes only that entry and
        // then rebuilds the legend.
        legendNavigation.getStickyFooter().findViewById(R.id.clearAll)
                .setOnClickListener(view -> disableAllTablesFromLegend());
        legendNavigation.setOnDrawerItemClickListener((view, i, drawerItem) -> {
            disableTableByIdentifier((int) drawerItem.getIdentifier());
            syncLegendNavigation();
            return true;
        });

        // The first sync runs as soon as the drawer exists, setting its lock mode and the legend
        // button's visibility.
        this.syncLegendNavigation();
    }

    /**
     * Positive ids are tables, removed from the manager and the table view. Every other id goes
     * through FolderType.byId, and for the cartogram folder the cartogram legend fragment is also
     * removed.
     */
    private void disableTableByIdentifier(int id) {
        Fragment fragmentCartogram = getCartogramContainer();
        if (id > 0) {
            repository.layersManager.removeTable(id);
            mapToolsFragment.tableLayersPresenter.getViewState().removeTable(id);
        } else {
            FolderType folderType = FolderType.byId(id);
            if (folderType == FolderType.CARTOGRAM && fragmentCartogram != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragmentCartogram)
                        .commit();
            }
            repository.layersManager.removeCustomLayer(folderType); // remove table
            mapToolsFragment.customLayersPresenter.getViewState().clearFolder(folderType); // remove commands
        }
    }

    /**
     * Empties every layer kind in turn: tables and filters, the cartogram legend fragment and back
     * stack, table statistics, and saved and live cartograms. It then clears news, events, event
     * places, statistics, transport, kilometer, user layer, what's-here and pictures, plus user
     * layers. Last it closes the legend drawer and sends TableRemovedEvent, without calling
     * syncLegendNavigation itself.
     */
    private void disableAllTablesFromLegend() {
        Fragment fragmentCartogram = getCartogramContainer();

        repository.layersManager.clearLayers();
        repository.layersManager.clearFilters();
        mapToolsFragment.tableLayersPresenter.getViewState().clearTableLayers();

        if (fragmentCartogram != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragmentCartogram)
                    .commit();
            // Pops the whole back stack, as removeItem does for the cartogram folder.
            getSupportFragmentManager().popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        mapToolsFragment.tableLayersPresenter.removeTableStatistic();

        repository.layersManager.getSavedCartogram().clear();
        mapToolsFragment.customLayersPresenter.disposeCartogram();
        mapToolsFragment.mapView.saveCartogramFolder.getItems().clear();
        repository.layersManager.removeCustomLayer(FolderType.CARTOGRAM); // remove table
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.CARTOGRAM); // remove commands

        repository.layersManager.removeCustomLayer(FolderType.NEWS); // remove table
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.NEWS);
        mapToolsFragment.customLayersPresenter.disposeCreateNews();
        // Resets the flag as removeItem does, so news and events count as off the map.
        mapToolsFragment.repository.layersManager.newsOnMap = false;

        repository.layersManager.removeCustomLayer(FolderType.EVENTS); // remove table
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.EVENTS);
        mapToolsFragment.customLayersPresenter.disposeCreateEvents();
        mapToolsFragment.repository.layersManager.eventsOnMap = false;

        repository.layersManager.removeCustomLayer(FolderType.EVENT_PLACES); // remove table
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.EVENT_PLACES);
        mapToolsFragment.customLayersPresenter.getViewState().showPlacesOfEvents(null);


        repository.layersManager.removeCustomLayer(FolderType.STATISTIC);
        mapToolsFragment.customLayersPresenter.removeStatisticObjects();

        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.TRANSPORT);
        repository.layersManager.removeCustomLayer(FolderType.TRANSPORT);

        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.KILOMETER);
        repository.layersManager.removeCustomLayer(FolderType.KILOMETER);

        repository.layersManager.removeCustomLayer(FolderType.USER_LAYER);
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.USER_LAYER);

        mapToolsFragment.closeWhatsHereFragment(false);
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.WHATS_HERE);

        mapToolsFragment.customLayersPresenter.getViewState().removeAddPicturesCommands();
        repository.layersManager.removeCustomLayer(FolderType.PICTURES);
        mapToolsFragment.customLayersPresenter.getViewState().clearFolder(FolderType.PICTURES);


        repository.layersManager.clearUserLayers();
        // User layer markers are cleared from the clusterer at once, which is then redrawn.
        mapToolsFragment.mapView.userLayersFolder.getItems().clear();
        mapToolsFragment.mapView.userLayersFolder.invalidate();
        mapToolsFragment.checkPhotoLayer(false);

        legendNavigation.closeDrawer();
        bus.send(new Events.TableRemovedEvent());

    }

    private Fragment getCartogramContainer() {
        return getSupportFragmentManager().findFragmentById(R.id.container_cartogram_legend);
    }

    // resolves table ids by table names
    void loadDynamicIds() {
        // Fires six lookups by name and merges them, so responses are handled in arrival order.
        // Each response's first result supplies a name and an id, and the switch stores the id in
        // the matching repository field. A name without a case is ignored, and a malformed
        // response is swallowed by the catch, leaving fields unchanged. With merge, an error in
        // one request ends the whole stream, and onError ignores it.
        List<Observable<JsonObject>> listOfObservables = new ArrayList<>();

        listOfObservables.add(repository.getIdTableByName("districts"));
        listOfObservables.add(repository.getIdTableByName("transport_all"));
        listOfObservables.add(repository.getIdTableByName("settlements"));
        listOfObservables.add(repository.getIdTableByName("svayz_pokritie_megafon"));
        listOfObservables.add(repository.getIdTableByName("regions"));
        listOfObservables.add(repository.getIdTableByName("mun_districts"));

        Observable.merge(listOfObservables)
                .subscribe(new Observer<JsonObject>() {
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        try {
                            JsonArray listTables = (JsonArray) object.get("results");
                            JsonObject records = (JsonObject) listTables.get(0);
                            String nameTable = records.get("name").getAsString();
                            Integer idTable = records.get("id").getAsInt();

                            switch (nameTable) {
                                case "districts":
                                    repository.districtTableId = idTable;
                                    break;
                                case "transport_all":
                                    repository.transportTableId = idTable;
                                    break;
                                case "settlements":
                                    repository.settlementsTableId = idTable;
                                    break;
                                case "regions":
                                    repository.regionId = idTable;
                                    break;
                                case "mun_districts":
                                    repository.munDistrictsId = idTable;
                            }

                        } catch (Exception e) {
                        }


                    }

                    public void onError(Throwable e) {

                    }

                    public void onComplete() {

                    }
                });

    }

    /**
     * Applies the margin_container dimension, converted to pixels, to all four sides of the
     * container; removeContainerMargin sets zero.
     */
    public void resetContainerMargin() {
        setContainerMargin((int) getResources().getDimension(R.dimen.margin_container));
    }
    public void removeContainerMargin() {
        setContainerMargin(0);
    }

    /**
     * The container's layout params must be margin layout params; the same margin goes on
     * all four sides.
     */
    private void setContainerMargin(int px) {
        FrameLayout layout = (FrameLayout) findViewById(R.id.container);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        lp.setMargins(px, px, px, px);
        layout.setLayoutParams(lp);
    }

    /**
     * Builds a menu item whose long identifier drives the click switch, with a string resource
     * name and an icon tinted with nav_drawer_item_content.
     */
    private SecondaryDrawerItem getSecondaryDrawerItem(long id, int drawable, int name) {
        return (SecondaryDrawerItem) new SecondaryDrawerItem()
                .withIdentifier(id)
                .withName(name)
                .withIcon(drawable)
                .withIconColorRes(R.color.nav_drawer_item_content)
                .withIconTintingEnabled(true);
    }

    /**
     * An empty back stack hides the container and title bar and brings the search bar back. With
     * entries, an added fragment in R.id.container makes the container visible. On a single entry
     * the go-back button becomes INVISIBLE, keeping its space, and the container fades in if it
     * was hidden; deeper stacks show go-back. Without an added fragment, the container and title
     * bar are hidden.
     */
    private void validateFragmentContainerVisibility(FragmentManager fragmentManager) {
        int stackCount = fragmentManager.getBackStackEntryCount();

        if (stackCount == 0) {
            binding.container.setVisibility(View.GONE);
            hideTitleBar();
            resetSearchBar();
        } else {
            Fragment lastFragment = fragmentManager.findFragmentById(R.id.container);
            if (lastFragment != null && lastFragment.isAdded()) {
                if (stackCount == 1) {
                    binding.toolbarGoBack.setVisibility(View.INVISIBLE);

                    if (binding.container.getVisibility() == View.GONE) {
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                        fadeIn.setDuration(getResources().getInteger(R.integer.fragment_anim));
                        // fillAfter holds the final alpha until onAnimationEnd clears the
                        // animation, after which the view's own alpha applies.
                        fadeIn.setFillAfter(true);
                        fadeIn.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.container.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        binding.container.startAnimation(fadeIn);
                    }
                } else {
                    binding.toolbarGoBack.setVisibility(View.VISIBLE);
                }

                binding.container.setVisibility(View.VISIBLE);
            } else {
                hideTitleBar();
                binding.container.setVisibility(View.GONE);
            }
        }
    }
}
