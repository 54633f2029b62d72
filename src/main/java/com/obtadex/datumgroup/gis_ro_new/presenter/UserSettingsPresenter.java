/*
 * Edits the user's map settings: start position, zoom, whether the extent changes, tile source and
 * selected layer tables, and saves them through the repository. The constructor injects
 * dependencies and stores the live map position and zoom. On first attach the saved UserSettings
 * are loaded and copied into editableSettings, which the view binds to, and selectedTables is
 * filled. setState switches the editor between the live map state and the saved one. The change
 * handlers record range errors in a set that blocks saveSettings, and saveSettings writes the
 * edits into the loaded object and restores it if the request fails.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import androidx.databinding.InverseMethod;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.TableSelectedByUser;
import com.obtadex.datumgroup.gis_ro_new.model.Tile;
import com.obtadex.datumgroup.gis_ro_new.model.TileForUserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.UserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.UserSettingsView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

@InjectViewState
public class UserSettingsPresenter extends MvpPresenter<UserSettingsView> {
    @Inject
    SharedPreferences preferences;
    @Inject
    GisRoDataRepository repository;

    /**
     * After loading this is the very object held in general, so edits that saveSettings copies
     * into general also show up when setState(false) reads the saved state.
     */
    private UserSettings tempSettings;
    /**
     * The loaded settings that saveSettings changes and sends; null until loadLayers succeeds.
     */
    private UserSettings general;

    /**
     * Ids of the checked tables; being a set, checking the same id twice keeps a single entry.
     */
    private Set<Integer> selectedTables = new HashSet<>();
    /**
     * Live map position from construction, which setState(true) copies into the editor.
     */
    private GeoPoint currentPosition;
    private Double currentZoom;

    // виды ошибок ввода отдельных значений настроек (для отображения ошибок)
    private enum ErrorType {LATITUDE, LONGITUDE, ZOOM}

    /**
     * Each invalid field appears at most once however often it is rechecked, and saveSettings
     * refuses to save while the set holds anything.
     */
    private HashSet<ErrorType> errors = new HashSet<>();
    /**
     * The copy the view binds to and edits; null until loadLayers succeeds, and every method that
     * reads it without a null check needs that load first.
     */
    private MapSettings editableSettings;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Names the collapsible blocks of the screen that expandPart opens and closes.
     */
    public enum ExpandablePart {POSITION, LAYERS, TILES}

    public UserSettingsPresenter(GeoPoint geoPoint, double zoom) {
        // Injection has to come first, since loadLayers later uses repository and preferences.
        MyApp.getNetComponent().inject(this);
        initMapState(geoPoint, zoom);
    }

    @Override
    protected void onFirstViewAttach() {
        // The load waits for the first view because every result and error is sent to the view
        // state.
        loadLayers();
    }

    @Override
    public void onDestroy() {
        Util.dispose(disposables);
        super.onDestroy();
    }

    private void initMapState(GeoPoint currentPosition, double currentZoom) {
        this.currentPosition = currentPosition;
        this.currentZoom = currentZoom;
    }

    public void setChangeExtent(boolean checked) {
        editableSettings.setChangeExtent(checked);
    }

    // добавляем/удаляем слой из группы выделенных
    public void setTableSelection(Integer id, boolean checked) {
        // Any check enables the clear action, but only the unchecking that empties the set
        // disables it; unchecking an id that is not present changes nothing.
        if (checked) {
            selectedTables.add(id);
            getViewState().enableClearingSelectedLayers(true);
        } else {
            selectedTables.remove(id);
            if (selectedTables.isEmpty()) getViewState().enableClearingSelectedLayers(false);
        }
    }

    public void onLatitudeChanged() {
        double latitude = editableSettings.getLatitude();
        // Bounds are inclusive: 45.9 passes and 45.89 fails, and so does 0, which is what an empty
        // field becomes through stringToDouble.
        if (latitude < 45.9D || latitude > 50.23D) {
            getViewState().showLatitudeError(true);
            errors.add(ErrorType.LATITUDE);
        } else {
            getViewState().showLatitudeError(false);
            errors.remove(ErrorType.LATITUDE);
        }
    }

    public void onLongitudeChanged() {
        double longitude = editableSettings.getLongitude();
        // Inclusive range 38.1 to 44.36; for example 38.1 passes and 38.0 fails.
        if (longitude < 38.1D || longitude > 44.36D) {
            getViewState().showLongitudeError(true);
            errors.add(ErrorType.LONGITUDE);
        } else {
            getViewState().showLongitudeError(false);
            errors.remove(ErrorType.LONGITUDE);
        }
    }

    public void onZoomChanged() {
        float zoom = editableSettings.getZoom();
        // Inclusive range 4 to 20, so 3.5 is rejected and 20.0 is accepted.
        if (zoom < 4 || zoom > 20) {
            getViewState().showZoomError(true);
            errors.add(ErrorType.ZOOM);
        } else {
            getViewState().showZoomError(false);
            errors.remove(ErrorType.ZOOM);
        }
    }

    public void setTileService(int tileId) {
        editableSettings.setTileService(tileId);
        // The view redraws the tile list, asking isTileSelected for each row against the new id.
        getViewState().updateTiles();
    }

    public boolean isTableSelected(int id) {
        return selectedTables.contains(id);
    }

    public boolean isTileSelected(int id) {
        return editableSettings.getTileService() == id;
    }

    // true - состояние текущее
    // false - состояние сохраненное
    public void setState(boolean isCurrent) {
        // Errors are cleared without checking the new values again, so they count as valid until
        // the next change handler runs.
        selectedTables.clear();
        errors.clear();
        if (isCurrent) {
            // The legend lists the layers on the map now, so the current state selects exactly
            // those tables.
            for (TableSimpleModel simpleTable : repository.layersManager.getLegend())
                selectedTables.add(simpleTable.getId());

            editableSettings.setLatitude(currentPosition.getLatitude());
            editableSettings.setLongitude(currentPosition.getLongitude());
            editableSettings.setZoom(currentZoom.floatValue());

            // настройка тайлового источника из shared preferences
            int sourceId = Util.getTileSourceId(preferences);
            // Only a tile source whose id matches the stored id is applied; if none matches, the
            // editor keeps its previous tile service, and changeExtent is left as it was in this
            // branch.
            for (Tile tile : repository.getTileSources()) {
                if (tile.getId() == sourceId) {
                    editableSettings.setTileService(tile.getId());
                    break;
                }
            }
        } else {
            // Because tempSettings is shared with general, after a save this shows the values that
            // were just saved.
            addSavedTablesToSelected(tempSettings.getTables());

            MapSettings settings = tempSettings.getSettings();
            editableSettings.setLatitude(settings.getLatitude());
            editableSettings.setLongitude(settings.getLongitude());
            editableSettings.setZoom(settings.getZoom());

            editableSettings.setChangeExtent(settings.getChangeExtent());
            editableSettings.setTileService(settings.getTileService());
        }
        // Only enables the clear action; an empty selection leaves it as the earlier steps set it.
        if (!selectedTables.isEmpty()) getViewState().enableClearingSelectedLayers(true);
        getViewState().updateLayers();
        getViewState().updateTiles();
        getViewState().updateUi(); // обновляем editable model
        getViewState().setState(isCurrent);
    }

    /**
     * Clears only the selection in memory; nothing is saved until saveSettings.
     */
    public void clearLayers() {
        selectedTables.clear();
        getViewState().enableClearingSelectedLayers(false);
        getViewState().updateLayers();
    }

    public void setDefaultSettings() {
        // Returns quietly before loading has finished, since there is no editor to reset.
        if (editableSettings == null) return;

        // Очищаем данные по настройкам -> записываем в список - > отображаем
        getViewState().setState(false);
        // Copies fresh defaults into the existing object rather than replacing it, so the binding
        // and tempSettings keep pointing at the same instance.
        editableSettings.createBy(new MapSettings());
        getViewState().setUserSettings(editableSettings);

        // снимаем выделение с тэблов
        selectedTables.clear();
        getViewState().enableClearingSelectedLayers(false);
        getViewState().updateLayers();
        getViewState().updateTiles();
        getViewState().showMessage(R.string.settings_reset);
        // Cleared last, so the defaults are not checked against the latitude, longitude and zoom
        // ranges.
        errors.clear();
    }

    public void saveSettings() {
        // Nothing can be saved until loading has succeeded, and any recorded range error stops the
        // save before anything changes.
        if (editableSettings == null) return;
        if (!errors.isEmpty()) {
            getViewState().showMessage(R.string.err_form_invalid);
            return;
        }
        // Snapshots of the previous settings and tables, kept so the error branch can restore
        // general exactly.
        MapSettings savedSettings = new MapSettings();
        savedSettings.createBy(general.getSettings());
        List<TableSelectedByUser> savedTables = new ArrayList<>(general.getTables());
        // Copies the edits into general, and so also into the saved state held by tempSettings.
        general.getSettings().createBy(editableSettings);
        general.getTables().clear();
        // Rebuilds the table list from the selection; for example {3, 7} becomes two
        // TableSelectedByUser entries for 3 and 7, in the set's iteration order.
        for (int tableId : selectedTables) general.getTables().add(new TableSelectedByUser(tableId));
        getViewState().setLoadingState(true);

        disposables.add(repository.saveUserSettings(general).subscribe(
                body -> {
                    getViewState().showMessage(R.string.settings_saved_success);
                    getViewState().setState(false); // переключаем на возврат к сохраненным настройкам
                    getViewState().setLoadingState(false);

                },
                e -> {
                    // Restores the settings and tables captured before the request, undoing the
                    // copy made above.
                    general.getSettings().createBy(savedSettings);
                    general.getTables().clear();
                    general.getTables().addAll(savedTables);
                    getViewState().showMessage(R.string.error_try_later);
                    e.printStackTrace();
                    getViewState().setLoadingState(false);
                }));
    }

    /**
     * Reads the user id from preferences and asks the repository for that user's settings.
     */
    private void loadLayers() {
        getViewState().setLoadingState(true);

        disposables.add(repository.getUserSettings(PrefsUtil.getGisRoUserId(preferences)).subscribe(
                userSettings -> {
                    general = userSettings;
                    tempSettings = userSettings;
                    // With saved settings the editor gets a copy of them; otherwise the editor
                    // starts from defaults and a separate MapSettings with the same values is
                    // attached to tempSettings, which also gives general non-null settings for a
                    // later save.
                    if (general.getSettings() != null) {
                        MapSettings temp = general.getSettings();
                        editableSettings = new MapSettings();
                        editableSettings.createBy(temp);
                    } else {
                        editableSettings = new MapSettings();
                        tempSettings.setSettings(new MapSettings(editableSettings.getLatitude(),
                                editableSettings.getLongitude(),
                                editableSettings.getZoom(),
                                editableSettings.getChangeExtent(),
                                editableSettings.getTileService()));
                    }
                    addSavedTablesToSelected(general.getTables());
                    // The view receives every table listed in generalSettings, while
                    // selectedTables marks which of them are checked.
                    getViewState().setTables(general.generalSettings.getTables());
                    getViewState().setUserSettings(editableSettings); //загружаем переданные настройки в модель для отображения во вью
                    List<Tile> sources = repository.getTileSources();
                    // Cleared before refilling, so repeated loads do not duplicate the services
                    // rebuilt from the repository's tile sources.
                    general.generalSettings.getServices().clear();
                    for (Tile t : sources) general.generalSettings.getServices().add(new TileForUserSettings(t.getId(), t.getName(), t.getTitle()));
                    getViewState().setTileServices(general.generalSettings.getServices());
                    getViewState().setLoadingState(false);
                },
                e -> {
                    getViewState().showMessage(R.string.error_none_internet_maybe);
                    getViewState().closeView();
                }));
    }

    // заносит к списку выделенных слоев набор переданных
    // считаем что новые слои не выделены, хранимые в настоящее время нужно добавить к выделенным
    private void addSavedTablesToSelected(List<TableSelectedByUser> tables) {
        // An empty list leaves both the selection and the clear action untouched.
        if (!tables.isEmpty()) {
            for (TableSelectedByUser table : tables) selectedTables.add(table.getTableId());
            getViewState().enableClearingSelectedLayers(true);
        }
    }

    // сервисные методы для привязки данных Double <-> String dataBinding

    @InverseMethod("stringToDouble")
    public String doubleToString(double value) {
        if (value > 0)
            return String.valueOf(value);
        else
            return "";
    }

    public double stringToDouble(String value) {
        // An empty string gives 0, and so does text that does not parse yet, such as "-" or "."
        // while a number is typed.
        if (!value.isEmpty()) {
            try {
                double convertedValue = (double) Double.parseDouble(value);
                return convertedValue;
            } catch (NumberFormatException e) {
                return 0;
            }
        } else
            return 0;
    }

    // сервисные методы для привязки данных Float <-> String dataBinding

    @InverseMethod("stringToFloat")
    public String floatToString(float value) {
        // Same rule as doubleToString: 12.0f shows as "12.0", and 0 or below as "".
        if (value > 0)
            return String.valueOf(value);
        else
            return "";
    }

    /**
     * Empty text gives 0; there is no catch, so text that Float.parseFloat rejects, such as "-",
     * throws NumberFormatException.
     */
    public float stringToFloat(String value) {
        if (!value.isEmpty()) {
            float convertedValue = (float) Float.parseFloat(value);
            return convertedValue;
        } else
            return 0;
    }

    // развернуть / свернуть блок настроек на вьюхе
    public void expandPart(ExpandablePart part, boolean isExpanded) {
        // Each part maps to its own view command, and the isExpanded flag is passed through
        // unchanged.
        switch (part) {
            case POSITION:
                getViewState().showPositionPart(isExpanded);
                break;
            case LAYERS:
                getViewState().showLayersPart(isExpanded);
                break;
            case TILES:
                getViewState().showTilesPart(isExpanded);
                break;
        }
    }
}
