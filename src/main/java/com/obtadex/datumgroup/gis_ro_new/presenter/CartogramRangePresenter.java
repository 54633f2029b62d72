/*
 * Loads and edits the value ranges of a cartogram legend. The constructors record what to load: a
 * table id, name, field, type and population, or, for related layers, a range and a field. Each of
 * them calls the no-arg constructor, which injects the repository and seeds the request map with
 * district_id=all. On first attach fillParamMap adds table_id, field and type, and then
 * generateLegendTable or generateLegendRelate fetches a legend and stores it in
 * repository.resourceCache.cartogramLegend. The view then gets either a matching default legend's
 * ranges or the fetched ones. remove and addNewRange edit the cached legend's ranges and mirror
 * each change in the view, and the color helpers pick text and background colors for a range.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.Throwables.NoDataException;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.rest.DefaultCartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CartogramRangeView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CartogramRangePresenter extends MvpPresenter<CartogramRangeView> {

    @Inject
    GisRoDataRepository repository;
    private Disposable disposable;

    /**
     * Set only by the range-and-field constructor; it selects generateLegendRelate and skips the
     * population switch.
     */
    private boolean isRelated = false;
    private int tableId = 0;
    private String tableName = "";
    private int population = 0;
    /**
     * Request parameters; created in the no-arg constructor, so every other constructor finds it
     * ready after calling this().
     */
    private Map<String, String> map;
    private String fieldKey = "";
    private String fieldValue = "";
    /**
     * Used only on the related path, as the stats range and as the value matched against a default
     * legend's type field.
     */
    private String range;
    private String type = "";

    public CartogramRangePresenter() {
        // Injection runs at construction, so repository is set before onFirstViewAttach or any
        // public method.
        MyApp.getNetComponent().inject(this);
        map = new HashMap<>();
        map.put("district_id", "all");
    }

    public CartogramRangePresenter(int tableId, String tableName, int population) {
        this();
        this.tableId = tableId;
        this.tableName = tableName;
        this.population = population;
    }

    public CartogramRangePresenter(int tableId, String tableName) {
        this();
        this.tableId = tableId;
        this.tableName = tableName;
    }

    /**
     * For related layers: the legend is built from the stats data of the given range and field.
     */
    public CartogramRangePresenter(int tableId, String range, String fieldKey) {
        this();
        // fieldValue and type stay empty on this path, so the cached legend's param becomes empty
        // and its type becomes null, because fillParamMap never puts a type entry.
        isRelated = true;
        this.tableId = tableId;
        this.range = range;
        this.fieldKey = fieldKey;
    }

    public CartogramRangePresenter(int tableId, String tableName, String fieldKey, String fieldValue, String type, int population) {
        this();
        this.tableId = tableId;
        this.tableName = tableName;
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
        this.type = type;
        this.population = population;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Must come before generation, because generateLegendTable sends map as the request and
        // reads its type entry.
        fillParamMap();

        if (isRelated) {
            generateLegendRelate();
        } else {
            generateLegendTable(map, population);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.dispose(disposable);
    }

    public void remove(CartogramRangeItem model) {
        // The cached legend's list is changed first, so anything reading the cache later no longer
        // sees the removed range.
        repository.resourceCache.cartogramLegend.ranges.remove(model);
        getViewState().removeRange(model);
    }

    private void fillParamMap() {
        map.put("table_id", String.valueOf(tableId));
        // An empty field or type is left out of the request rather than sent as an empty string.
        if (!fieldKey.isEmpty()) {
            map.put("field", fieldKey);
        }
        if (!type.isEmpty()) {
            map.put("type", type);
        }
    }

    private void generateLegendTable(Map<String, String> map, int population) {
        getViewState().loading(View.VISIBLE);

        disposable = repository.getCartogramStats(map, population)
                .subscribe(cartogramLegend -> {
                    // The fetched legend replaces the cached one before defaults are checked, so
                    // the cache keeps the fetched ranges even when the view is shown a default
                    // legend's ranges.
                    repository.resourceCache.cartogramLegend = cartogramLegend;
                    // The table name "news" gets a fixed display name; any other table keeps its
                    // own name.
                    if (tableName.equals("news")) {
                        repository.resourceCache.cartogramLegend.name = "Новости";
                    } else {
                        repository.resourceCache.cartogramLegend.name = tableName;
                    }
                    repository.resourceCache.cartogramLegend.param = fieldValue;
                    repository.resourceCache.cartogramLegend.type = map.get("type");

                    // Condition of the default legend that matches the population criteria
                    String condition = "get_count";
                    // Maps population to the condition name used by default legends: 0 gives
                    // get_count, 1 gives get_count_per_1_sq_km, 1000 gives get_count_per_1000, and
                    // any other value gives an empty string.
                    if (!isRelated) switch (population) {
                        case 0:
                            condition = "get_count";
                            break;
                        case 1:
                            condition = "get_count_per_1_sq_km";
                            break;
                        case 1000:
                            condition = "get_count_per_1000";
                            break;
                        default:
                            condition = "";
                            break;
                    }

                    for (DefaultCartogramLegend legend : repository.defaultCartogramLegends) {
                        // Null type fields and choices become empty strings in place, so a default
                        // legend with a null field matches a presenter built without a field key.
                        if (legend.getType_field() == null) legend.setType_field("");
                        if (legend.getGetType_choice() == null) legend.setGetType_choice("");
                        // The first default legend with the same table id, field, type and
                        // condition wins: its JSON legend becomes the view's ranges and the
                        // callback returns without using the fetched ranges.
                        if (legend.getTableId() == tableId &&
                                legend.getType_field().equals(fieldKey) &&
                                legend.getGetType_choice().equals(type) &&
                                legend.getCondition().equals(condition)) {
                            getViewState().loading(View.GONE);
                            getViewState().setRanges(Util.createRangesFronJson(legend.getLegend()));
                            return;
                        }

                    }

                    getViewState().loading(View.GONE);
                    getViewState().setRanges(cartogramLegend.ranges);
                }, e -> {
                    // On failure the cache is cleared, which makes addNewRange a no-op until a
                    // later load succeeds.
                    repository.resourceCache.cartogramLegend = null;
                    getViewState().loading(View.GONE);
                    getViewState().error(Util.check(new NoDataException()));
                });
    }

    private void generateLegendRelate() {
        getViewState().loading(View.VISIBLE);
        disposable = repository.getStatsDataForCartogram(String.valueOf(tableId), range, fieldKey)
                .subscribe(cartogramLegend -> {
                    // Unlike the table path, no name is set, and an error leaves the previous
                    // cached legend in place.
                    repository.resourceCache.cartogramLegend = cartogramLegend;
                    repository.resourceCache.cartogramLegend.param = fieldValue;
                    repository.resourceCache.cartogramLegend.type = map.get("type");
                    for (DefaultCartogramLegend legend : repository.defaultCartogramLegends) {
                        if (legend.getType_field() == null) legend.setType_field("");
                        if (legend.getGetType_choice() == null) legend.setGetType_choice("");
                        // Fields are matched differently here: range against the type field and
                        // fieldKey against the condition, while type is always empty on this path.
                        if (legend.getTableId() == tableId &&
                                legend.getType_field().equals(range) &&
                                legend.getGetType_choice().equals(type) &&
                                legend.getCondition().equals(fieldKey)
                                ) {
                            getViewState().loading(View.GONE);
                            getViewState().setRanges(Util.createRangesFronJson(legend.getLegend()));
                            return;
                        }
                    }
                    getViewState().loading(View.GONE);
                    getViewState().setRanges(cartogramLegend.ranges);
                }, e -> {
                    getViewState().loading(View.GONE);
                    getViewState().error(Util.check(new NoDataException()));
                });
    }

    public void addNewRange() {
        // There is nothing to add to until a legend has loaded successfully.
        if (repository.resourceCache.cartogramLegend == null) {
            return;
        }
        // A new range starts at 0.0 to 0.0 and goes into both the cache and the view.
        CartogramRangeItem item = new CartogramRangeItem(0.0, 0.0);
        repository.resourceCache.cartogramLegend.ranges.add(item);
        getViewState().addRange(item);
    }

    /**
     * Set right text color depending on background color
     */
    public int setTextColor(int backGroundColor) {
        float[] hsl = new float[3];
        int a = Color.alpha(backGroundColor);
        // Backgrounds with alpha below 100 of 255 get black text; otherwise lightness under 0.5
        // gives white, so pure blue, at lightness 0.5, gets black.
        if (a < 100) {
            return Color.BLACK;
        } else {
            ColorUtils.colorToHSL(backGroundColor, hsl);
            if (hsl[2] < 0.5f) {
                return Color.WHITE;
            } else {
                return Color.BLACK;
            }
        }
    }

    /**
     * Get lighter color
     */
    public int setBackColor(int color) {
        // A factor of 0.80 keeps 20% of each channel and fills the rest toward white.
        return CartogramRangePresenter.lighter(color, (float) 0.80);
    }

    public static int lighter(int color, float factor) {
        // Each channel becomes c*(1-factor)+255*factor, truncated to int: with factor 0.8 a red of
        // 100 becomes about 224, and 0 becomes 204. Alpha is kept unchanged.
        int red = (int) ((Color.red(color) * (1 - factor) / 255 + factor) * 255);
        int green = (int) ((Color.green(color) * (1 - factor) / 255 + factor) * 255);
        int blue = (int) ((Color.blue(color) * (1 - factor) / 255 + factor) * 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
