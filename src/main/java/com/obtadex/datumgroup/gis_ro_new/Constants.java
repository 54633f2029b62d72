/*
 * Holds the constants the app shares across screens: string keys for arguments and cached values,
 * integer ids for search types, tabs, legends and tile sources, regular expressions, date patterns
 * and formatters, plus a few ready-made objects. Nearly every field is static and final, but the
 * two lookup maps and the permission arrays can still be changed by any caller at runtime. The Z_
 * values are digit strings, the form OVERLAY_COMPARATOR needs when it reads an overlay description
 * as an integer to order overlays from lowest to highest. The formatter instances are single
 * shared objects, so any change to their settings affects every user.
 */
package com.obtadex.datumgroup.gis_ro_new;

import android.Manifest;

import com.obtadex.datumgroup.gis_ro_new.map.overlay.PhotosClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.locationtech.jts.geom.GeometryFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class Constants {

    //Справочники
    public static final String BACK_STACK = "backStack";
    public static final float MAP_EXTENT_INCREASE_SCALE = 1.2f;
    public static final String OUT_OF_BOUNDS = "out_of_bounds";
    /**
     * Layer order keys run from 6 to 19, one step apart; as an overlay description, a bigger value
     * sorts later in OVERLAY_COMPARATOR, e.g. Z_POINT "12" comes after Z_POLYGON "8", and an
     * overlay the comparator cannot read (key 0) comes before all of them.
     */
    public static final String Z_TILES = "6";
    public static final String Z_BUFFER_ZONE = "7";
    public static final String Z_POLYGON = "8";
    public static final String Z_CADASTR = "9";
    public static final String Z_LINE = "10";
    public static final String Z_CLUSTER_POINT = "11";
    public static final String Z_POINT = "12";
    public static final String Z_PHOTO_CLUSTER_POINT = "13";
    public static final String Z_SHOW_OBJECT = "14";
    public static final String Z_MY_LOCATION = "15";
    public static final String Z_MAP_TOOLS = "16";
    public static final String Z_MAP_NEWS = "17";
    public static final String Z_YANDEX = "18";
    public static final String Z_TEMP_LAYER = "19";
    public static final String EMPTY_STR = "";
    /**
     * Condition text that is true for any row.
     */
    public static final String DEFAULT_RULE = "1=1";
    public static final String SLASH = "/";
    /**
     * URL scheme no tile downloader knows: with offline tiles on, tile downloads fail at once and
     * only cached tiles are drawn.
     */
    public static final String PROTOCOL_UXCAM_SCHEME = "uxcam";
    public static final String NUMBER_SYMBOL = "№";

    //Обновления
    public static final String SP_LAST_UPDATES_REJECTED = "updates_rejected";
    /**
     * Worked out as 7 × 24 × 3600 × 1000 milliseconds.
     */
    public static final long UPDATE_PERIOD_REJECTED = 604800000L; // 7 days
    /**
     * 30 × 86,400,000 = 2,592,000,000 ms, which is above int's maximum of 2,147,483,647, so the
     * long type and the L suffix are required.
     */
    public static final long UPDATE_PERIOD = 2592000000L; // 30 days

    /**
     * Together with the search ids under the later search headings, these values cover 1 through
     * 21 with no gap and no repeat, so a new search type should take 22.
     */
    public static final int OBJECTS_SEARCH = 2;
    public static final int TEMATIC_LAYER_OBJECTS_SEARCH = 3;
    public static final int STATISTIC_DISTRICT_OBJECTS_SEARCH = 5;
    public static final int CARTOGRAM_TABLES_LIST_SEARCH = 6;
    public static final int ROADS_LIST_SEARCH = 8;
    public static final int WHATS_HERE_BUS_STOPS_SEARCH = 9;
    public static final int WHATS_HERE_OBJECTS_SEARCH = 10;
    public static final int CLUSTER_NEWS_LIST_SEARCH = 15;
    public static final int CLUSTER_IMAGES_LIST_SEARCH = 16;
    public static final int USER_LAYERS_TEMATIC_LIST_SEARCH = 17;
    public static final int USER_LAYERS_LAYER_SECTION_SEARCH = 18;
    public static final int NEWS_SEARCH = 19;
    public static final int WHATS_HERE_TABLES_SEARCH = 20;
    public static final int CLUSTER_EVENTS_LIST_SEARCH = 21;

    //Для мультиклика
    public static final String FIELD = "field";
    public static final String FIELD_KEY = "field_key";
    public static final String FIELD_VALUE = "field_value";

    //Для карто-граммы
    public static final String CARTOGRAM = "cartogram";                                               //имя карто-граммы
    public static final String TABLE_ID = "table_id";
    public static final String TABLE_NAME = "table_name";
    public static final String FILE_ID = "file_id";
    public static final String OBJECT_ID = "object_id";
    public static final String CARTOGRAM_LEGEND = "cartogram_legend";                               //легенда (сумма на которую нарисована легенда)
    public static final String INNER_FRAGMENT = "inner_fragment";
    public static final int NEWS_CARTOGRAM_ID = 0;
    public static final String NEWS_CARTOGRAM_DESCRIPTION = "Новости";

    //Кэши
    public static final String BUFFER_AREA = "buffer_area";                                          //имя зоны в кэше
    public static final String BZ_RADIUS = "bz_radius";                                             //радиус в зоне в кэше
    public static final String AGREEMENT_FAILED = "Не удалось завершить авторизацию. Попробуйте еще раз";
    public static final String DISTRICT_ID = "district_id";
    public static final String ROAD_DISTRICT_NAME = "road_district_name";                            //имя района дороги
    public static final String COUNT = "count";
    public static final String ATTRS = "attrs";
    public static final String POPULATION = "population";
    public static final String ROAD_DIRECTION = "road_direction";
    public static final String GEOM_INTERSECTS = "geom__intersects";
    public static final String PROPS = "props";
    public static final String INTERSETTLEMENT = "intersettlement";
    public static final String SETTLEMENT = "settlement";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String NEWS = "news";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String TABLE = "table";

    //Для кнопок
    public static final String TILES = "tiles";

    //Константы
    public static final String PHOTO_URL = "photo";
    public static final String DISTRICTS_COMPARATOR_FIELD = "name";
    public static final String NEWS_FROM_MARKER = "news_from_marker";
    public static final String TAP_POSITION = "tap_position";
    /**
     * Starts with "&", so it can only be appended to a URL that already has a query string.
     */
    public static final String TABLE_EXCLUDE_FIELD = "&exclude={\"id\":387}";
    /**
     * Request codes are matched in the result callbacks, so each one must differ from the others
     * that return through the same screen.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 7;
    public static final int CAMERA_HEIGTH = 500;
    public static final int CAMERA_WIDTH = 2000;
    /**
     * Square metres in one hectare (100 m × 100 m); for example, 25,000 m² divided by this gives
     * 2.5 ha.
     */
    public static final int HECTARE_IN_METERS = 10000;
    public static final int DEFAULT_RADIUS = 1000;
    public static final String settlements = "settlements";
    public static final String districts = "districts";
    public static final String mun_districts = "mun_districts";
    public static final String regions = "regions";

    public static final int ID_IMAGE_TABLES_SETTING = 15;

    public static final String TAG_STATUS_SUCCESS = "success";
    public static final String TAG_URL = "url";
    public static final int REQUEST_STORAGE_PERMISSION = 6;
    public static final int SEARCH_RESULTS_ON_PAGE = 20;
    /**
     * Matches only at the start of the text or after whitespace; group 1 is the part before "@",
     * group 2 the first domain label, and group 3 a final "." with at least two characters; the
     * classes are lower-case only, so upper-case addresses match only under a case-insensitive
     * flag.
     */
    public static final String mail_regexp = "(?:^|\\s)([a-z0-9\\._-]+)@([a-z0-9_-]+)+(\\.[a-z0-9_-]{2,})+";
    public static final String site_regexp = "(?:^|\\s)([a-z]+:\\/\\/)?([\\da-zа-я-]+)(\\.[\\da-zа-я_-]+)*\\.(рф|сайт|дети|онлайн|орг|москва|рус|[a-z]{2,6}){1}(\\/?\\.?[\\/a-zа-я\\d_?=&#%-]+)*\\/?";
    public static final String INCORRECT_EMAIL = "Указан неверный адрес электронной почты";
    public static final String IMAGE_UPLOAD_FORM_DATA = "input44[]";
    public static final String ARG_LIST = "list";
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_TAKE_IMAGE = 2;
    public static final String TYPES = "types";
    public static final String SEPARATOR_EXTRA_INFO = ", ";
    public static final String DATA = "data";
    public static final String RECORDS = "records";

    public static final String ESIA_CALLBACK = "futurestudio://callback";

    //Поиск
    public static final String SEARCH_TYPE = "search_type";
    public static final String SEARCH_WORD = "search_word";
    public static final int AREAS_OF_RESPONSIBILITY_LIST_SEARCH = 11;
    public static final int SAVED_CARTOGRAM_LIST_SEARCH = 12;
    public static final int STATISTIC_IN_OBJECT_SEARCH = 13;
    public static final int STATISTIC_IN_DISTRICTS_SEARCH = 14;
    public static final int BUFER_ZONE_OBJECTS_SEARCH = 4;

    //ИД табов
    public static final int ID_QUIT = 0;
    public static final int ID_MAP = 1;
    public static final int ID_NEWS = 2;
    public static final int ID_ABOUT = 3;
    public static final int ID_LAYERS = 4;
    public static final int ID_CLEAR = 5;
    public static final int ID_CARTOGRAM = 6;
    public static final int ID_AUTHORIZE = 7;
    public static final int ID_MAP_STYLE = 8;
    public static final int ID_IMAGES = 9;
    public static final int ID_SETTINGS = 10;
    public static final int ID_MANUAL = 11;
    public static final int RO_ID = 12;
    public static final int ID_TABLE_STATISTIC = 1000;
    public static final int ID_STATISTIC = 12;
    public static final int ID_VIDEO_PLAYER = 13;
    public static final int ID_VIDEO_YOUTUBE = 14;
    public static final int ID_SEARCH_ROAD_SECTION = 16;
    public static final int ID_ROUTE_TRANSPORT = 17;
    public static final int ID_TUTORIAL = 18;
    public static final int ID_QR_SCANNER = 19;
    public static final int ID_POSTER = 20;
    public static final int ID_PRIVACY = 21;
    public static final int ID_PERSONAL_SETTINGS = 22;
    public static final int ID_TECHNICAL_SUPPORT = 23;

    public static final float CHART_VALUE_TEXT_SIZE = 15f;
    /**
     * For example, the values 12.34 and 56.7 give "12.3 %" on one line and "57" on the next; "%%"
     * prints a literal percent sign, and the decimal mark follows the default locale.
     */
    public static final String CHART_VALUE_FORMAT = "%.1f %%\n%.0f";
    public static final String CHART_VALUE_FORMAT_WITH_COMMA = "%.1f %%, %.0f";

    //Параметры
    public static final String ARG_GEOM = "geom";
    public static final String ARG_NAME = "name";
    public static final String ARG_TITLE = "title";
    public static final String ARG_PK = "pk";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_TAB_POSITION = "tab_position";
    public static final String GROUP_LIST = "group_list";
    public static final String ARG_ID = "id";
    public static final String ARG_IMG_AVAILABLE = "img_available";
    public static final String CHART_BAR_DATA_SET_LABEL = "chart_bar_data_set_label";
    /**
     * Ends in "%.", so it becomes a valid format only after a precision and conversion are
     * appended; for example, adding "2f" gives "%.1f %%, %.2f".
     */
    public static final String CHART_VALUE_FORMAT_FOR_FLOAT = "%.1f %%, %.";

    //Для тайлов
    public static final int TILE_ID_OSM = 1;
    public static final int TILE_ID_RO = 12;

    //Для поиска
    public static final int YANDEX_SEARCH = 1;
    public static final int ROADS_DISTRICTS_LIST_SEARCH = 7;

    public static final int PDF_MAP_WIDTH = 550;
    public static final int MAX_RANGE_BUFER_ZONE = 30000; //m
    public static final int BORDER_SIZE = 100;
    public static final String USER_LAYER_TAG = "userLayerTag";
    public final static int NEW_CARTOGRAM_STROKE_WIDTH = 6;
    public static final String STATISTIC_BACK_STACK = "statisticBackStack";
    public static final String SOCIAL_OBJECTS_BACK_STACK = "socialObjectsBackStack";
    public static final String THEMATIC_LAYERS_BACK_STACK = "thematicLayersBackStack";
    /**
     * Boxed and outside the Integer cache range of -128 to 127, so comparing it to another Integer
     * with == checks identity; use equals or unbox it first.
     */
    public static final Integer ID_USER_LAYERS = -200;
    public static final int LIMIT_OF_NEWS = 25;
    public static final int PHOTO_SIZE = 65;
    public static final int ICON_SIZE = 40;
    public static final int COUNT_OF_EVENTS_FOR_GET = 20;
    public static final int ID_CARTOGRAM_SAVE_START = -100;
    public static final int CARTOGRAM_OPACITY = 215;
    public static final String MAP_ZOOM = "map_zoom";
    public static final String USER_LAYERS_NAME = "user_layers";
    public static final String USER_LAYERS_ID = "user_layer";
    public static final String USER_LAYERS_DESCRIPTION = "Пользовательские слои";
    public static final float MAX_IMAGE_SCALE = 10.0f;

    public static final String WHATS_HERE_SETTLEMENT = "settlement";
    public static final String WHATS_HERE_INTERSETTLEMENT = "intersettlement";
    public static final String WHATS_HERE_RADIUS = "whatsHereRadius";
    public static final String WHATS_HERE_ITEM = "whatsHereItem";
    public static final String WHATS_HERE_BACK_STACK = "whatsHereBackStack";
    public static final String WHATS_HERE_NO_DATA = "no_data";
    public static final String OBJECT_VIEW_BACK_STACK = "objectViewBackStack";
    public static final int LEGEND_ID_STATISTIC = -20;
    public static final int LEGEND_ID_WHATS_HERE = -21;
    public static final int LEGEND_ID_KILOMETER = -23;
    public static final int LEGEND_ID_EVENTS = -25;
    public static final int LEGEND_ID_EVENT_PLACES = -26;
    public static final int LEGEND_ID_TRANSPORT = -22;
    public static final int LEGEND_USER_LAYER = -24;
    public static final int RO_KILOMETERS_TABLE = 19888;
    public static final int LIMIT = 50;
    /**
     * 48 dp is the minimum touch target size in Android's Material guidelines.
     */
    public static final int MIN_CLICKABLE_SIZE = 48; //for android
    public static final int CARTOGRAM_OFFSET = 5;
    public static final float ICON_ROTATION_OPENED = 0f;
    public static final float ICON_ROTATION_MINIMIZED = 180f;
    public static final String SPLIT_EXPRESSION_CHAR = "=";
    /**
     * Excel rejects sheet names longer than 31 characters, so names must be cut to this length
     * before a sheet is created.
     */
    public static final int MAX_LENGTH_XLS_SHEET_NAME = 31;
    public static final String SEPARATOR_IMAGES = ", /";
    public static final String WHATS_HERE_ID_CENTER_MARKER = "center_marker";
    public static final String WHATS_HERE_ID_RADIUS_MARKER = "radius_marker";

    /**
     * The 'Z' is a quoted literal, so it is not parsed as a time zone; the formatter needs its
     * zone set to SERVER_TIME_ZONE_ID, or the time is read in the device's default zone.
     */
    public static final String DATE_PATTERN_ZULU = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String SERVER_TIME_ZONE_ID = "UTC";
    /**
     * Same layout as Date.toString(); day and month names are text, so parsing works only with a
     * locale whose names match the input, such as SERVER_LOCALE.
     */
    public static final String DATE_PATTERN_GEO_JSON = "EEE MMM dd HH:mm:ss z yyyy";
    public static final String DATE_PATTERN_ONE_MORE_DATE_TIME = "dd.MM.yyyy HH:mm:ss";

    /**
     * osmdroid's BoundingBox takes north, east, south, west, so the box spans 45.44° to 50.4°
     * latitude and 38° to 44.7° longitude; a new object is built on each call, so a caller that
     * changes it does not affect other callers.
     */
    public static BoundingBox getHomeExtent() {
        return new BoundingBox(50.4, 44.7, 45.44, 38);
    }

    /**
     * SOURCE retention drops the annotation at compile time, so it serves only as a holder for
     * these implicitly public static final strings, which match the GeoJSON geometry type names.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpatialType {
        String POINT = "Point";
        String LINE = "LineString";
        String POLYGON = "Polygon";
        String MULTIPOLYGON = "MultiPolygon";
    }


    /**
     * A single JTS factory with the default floating precision model and SRID 0, shared by every
     * caller.
     */
    public static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();
    public static final int LOCATION_SEARCH_TIME = 30; //sec
    public static final String mail_chooser = "Отправить письмо используя...";
    public static final String yandex_options = "{\"format\":\"json\",\"rspn\":\"1\",\"ll\":\"41.17,48.05\",\"spn\":\"3.5,3\",\"geocode\":\"word\",\"apikey\":\"YOUR_YANDEX_API_KEY\"}";

    public static final String transport_all = "transport_all";
    public static final String svayz_pokritie_megafon = "svayz_pokritie_megafon";
    public static final String ALL = "all";
    /**
     * Double-brace initialisation builds an anonymous HashMap subclass that maps English route
     * instruction text to Russian; any other key returns null, and the map is neither final nor
     * read-only.
     */
    public static Map<String, String> instructions = new HashMap<String, String>() {{
        put("Keep left", "Держитесь левой стороны");
        put("Keep right", "Держитесь правой стороны");
        put("Make a U-turn", "Выполните разворот");
    }};
    /**
     * Maps geocoder "kind" values to Russian labels; an unknown kind returns null, so callers need
     * their own fallback text.
     */
    public static Map<String, String> geocodeKind = new HashMap<String, String>() {{
        put("house", "Отдельный дом");
        put("street", "Улица");
        put("metro", "Станция метро");
        put("district", "Район города");
        put("locality", "Населенный пункт");
        put("area", "Район области");
        put("province", "Область");
        put("country", "страна");
        put("hydro", "Река");
        put("railway", "Ж.д. станция");
        put("route", "Линия метро");
        put("vegetation", "Лес");
        put("airport", "Аэропорт");
        put("other", "Прочее");
    }};

    /**
     * Groups thousands and keeps at most two fraction digits with HALF_EVEN rounding, e.g.
     * 1234567.891 becomes "1,234,567.89"; separators follow the default locale.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("###,###.##");
    /**
     * Keeps up to five fraction digits and drops trailing zeros, e.g. 1.234567 becomes "1.23457"
     * and 2.5 stays "2.5".
     */
    public static final DecimalFormat RANGE_FORMAT = new DecimalFormat("#.#####");

    /**
     * Orders overlays by the number in their description, so sorting a list with it puts lower
     * numbers first; ties return 0, so a stable sort keeps their existing order.
     */
    public static final Comparator<Overlay> OVERLAY_COMPARATOR = new Comparator<Overlay>() {

        // Only FolderOverlay and the two clusterers are read; any other overlay gets 0, and a
        // description that is not a decimal integer, including null, makes Integer.valueOf throw
        // NumberFormatException.
        private int getDesc(Overlay overlay) {
            if (overlay instanceof FolderOverlay) {
                return Integer.valueOf(((FolderOverlay) overlay).getDescription());
            } else if (overlay instanceof TablesClusterer) {
                return Integer.valueOf(((TablesClusterer) overlay).getDescription());
            } else if (overlay instanceof PhotosClusterer) {
                return Integer.valueOf(((PhotosClusterer) overlay).getDescription());
            }
            return 0;
        }

        // Compares the two parsed numbers; for example, "8" against "12" returns -1, and an unread
        // overlay (0) against "6" also returns -1.
        @Override
        public int compare(Overlay ov1, Overlay ov2) {
            if (getDesc(ov1) > getDesc(ov2)) {
                return 1;
            } else if (getDesc(ov1) < getDesc(ov2)) {
                return -1;
            }
            return 0;
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used by several
     * threads at once; FILTER_FORMAT takes the default locale implicitly.
     */
    public static final SimpleDateFormat FILTER_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat FORMAT_SHORT_DATE = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    public static final Locale SERVER_LOCALE = Locale.US;
    public static final String TYPE = "type";

    /**
     * Declaring the arrays final does not stop their elements from being replaced, so callers must
     * treat them as read-only.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
}
