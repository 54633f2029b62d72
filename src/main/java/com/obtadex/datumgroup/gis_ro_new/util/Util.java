/*
 * Static helpers shared by the map screens: they turn event and news data into GeoJSON and WKT
 * geometry, choose a display rule for a vector layer's record, build colored cartogram legends
 * from statistics, turn object attributes into display rows, build JSON and multipart bodies for
 * server requests, and handle Android chores such as dialogs, the single map "bubble", keyboard
 * hiding, tinting and bitmap conversion. The class keeps no state. Lasting values live in the
 * SharedPreferences passed in, under the keys "search_type", "tiles" and "updates_rejected". The
 * cartogram path is calculateRanges, then getSortedValues, then one range builder picked by mode,
 * then per-range counting and color generation. All date text goes through a parse/format pair
 * fixed to UTC and Constants.SERVER_LOCALE.
 */
package com.obtadex.datumgroup.gis_ro_new.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Throwables.NoDataException;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.CartogramRangeItem;
import com.obtadex.datumgroup.gis_ro_new.model.MapSettings;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.TableSelectedByUser;
import com.obtadex.datumgroup.gis_ro_new.model.UserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Attribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Record;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.EventLocation;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.AttributeWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.StatDataWraper;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import retrofit2.HttpException;

/**
 * The class is final and declares only static methods and no fields, so calls share nothing except
 * the preferences, views and objects handed to them.
 */
@SuppressWarnings("WeakerAccess")
public final class Util {
	/**
	 * Accepts a null manager and then does nothing. Otherwise it requests a pop of the top
	 * back-stack entry, which the fragment library performs asynchronously rather than before this
	 * method returns.
	 */
	public static void popBackStack(FragmentManager fragmentManager) {
		if (fragmentManager != null) {
			fragmentManager.popBackStack();
		}
	}
	/**
	 * Matches when the fragment in the container has a runtime class equal to clazz or a supertype
	 * of clazz, because isAssignableFrom is called on the fragment's class. A fragment whose class
	 * only extends clazz does not match. The fragment must also currently be added.
	 */
	public static boolean isFragmentAddedToContainer(@NonNull FragmentManager fm, int containerId, Class<? extends Fragment> clazz) {
		Fragment fragment = fm.findFragmentById(containerId);
		// The null check comes first so getClass is never called on a missing fragment.
		boolean fragmentOfContainer = fragment != null && fragment.getClass().isAssignableFrom(clazz);
		return fragmentOfContainer && fragment.isAdded();
	}

	/**
	 * создание geoJson из локации события
	 *
	 * @param result событие
	 * @return geoJson
	 */
	public static JsonObject parseToGeoJson(NewsList.Result result) {
		// Builds a FeatureCollection with one Point feature: the id as text, date_start and
		// date_end as properties, and a point taken from the record's WKT geometry.
		JsonObject objectToFeatureCollection = new JsonObject();
		JsonObject objectToFeature = new JsonObject();
		objectToFeature.addProperty("id", result.getId().toString());
		objectToFeature.addProperty("type", "Feature");
		JsonObject objectToProp = new JsonObject();
		objectToProp.addProperty("date_start", result.getFields().getDateStart());
		objectToProp.addProperty("date_end", result.getFields().getDateEnd());
		objectToFeature.add("properties", objectToProp);
		JsonObject objectToGeometry = new JsonObject();
		objectToGeometry.addProperty("type", "Point");
		JsonArray jsonArrayCoordinates = new JsonArray();
		// getGeom returns null for a missing value, for "None" or for unparseable WKT. The
		// half-built JSON is then dropped and the caller gets null instead of a feature without
		// geometry.
		Geometry geometry = Util.getGeom(result.getFields().getGeom());
		if (geometry == null) return null;
		// getCoordinate returns the geometry's first vertex, so a line or polygon record becomes a
		// single point at its first vertex.
		Coordinate coordinate = geometry.getCoordinate();
		// x is written before y, which gives GeoJSON's longitude-then-latitude order, the same
		// x/longitude convention that getArea and getCoordinatesFromGeoPoint use.
		jsonArrayCoordinates.add(coordinate.x);
		jsonArrayCoordinates.add(coordinate.y);
		objectToGeometry.add("coordinates", jsonArrayCoordinates);

		objectToFeature.add("geometry", objectToGeometry);
		JsonArray jsonArrayToFeatureCollection = new JsonArray();
		jsonArrayToFeatureCollection.add(objectToFeature);

		objectToFeatureCollection.addProperty("type", "FeatureCollection");
		objectToFeatureCollection.add("features", jsonArrayToFeatureCollection);

		return objectToFeatureCollection;
	}

	/**
	 * Создание geoJson из локаций события
	 * @param event событие
	 * @return geoJson
	 */
	public static JsonObject parseToGeoJson(Event event) {
		// Builds one Point feature for each event location. Every feature carries the same event
		// id and the same start/end text, so a map layer can group them back into one event.
		JsonObject objectToFeatureCollection;
		JsonObject objectToFeature;
		JsonObject objectToProp;
		JsonObject objectToGeometry;

		JsonArray jsonArrayCoordinates;
		JsonArray jsonArrayToFeatureCollection = new JsonArray();
		// An event with no locations yields a valid FeatureCollection whose features array is
		// empty.
		for(EventLocation e: event.getEventLocations()) {
			objectToFeature = new JsonObject();
			objectToFeature.addProperty("id", String.valueOf(event.getId()));
			objectToFeature.addProperty("type", "Feature");
			objectToProp = new JsonObject();
			// The dates are written as whatever toString gives for the start and end values.
			// parseGeoJsonDate reads the pattern that java.util.Date.toString prints.
			String start = event.getStart().toString();
			String end = event.getEnd().toString();
			objectToProp.addProperty("date_start", start);
			objectToProp.addProperty("date_end", end);
			objectToFeature.add("properties", objectToProp);

			// Only the first two stored ordinates are copied, in their stored order, so any extra
			// ordinate such as altitude is dropped. A list with fewer than two entries throws.
			List<Double> array = e.getLocation().getGeometry().getCoordinates();
			jsonArrayCoordinates = new JsonArray();

			jsonArrayCoordinates.add(array.get(0));
			jsonArrayCoordinates.add(array.get(1));
			objectToGeometry = new JsonObject();
			objectToGeometry.addProperty("type", "Point");
			objectToGeometry.add("coordinates", jsonArrayCoordinates);
			objectToFeature.add("geometry", objectToGeometry);
			jsonArrayToFeatureCollection.add(objectToFeature);
		}

		objectToFeatureCollection = new JsonObject();
		objectToFeatureCollection.addProperty("type", "FeatureCollection");
		objectToFeatureCollection.add("features", jsonArrayToFeatureCollection);
		return objectToFeatureCollection;
	}

	/**
	 * Parses a geometry string of the form "prefix;WKT", for example "SRID=4326;POINT (39.7
	 * 47.2)", which becomes "POINT (39.7 47.2)". Null or the literal "None" gives null.
	 */
	public static Geometry getGeom(String geomString) {
		if (geomString == null || geomString.equals("None")) return null;
		WKTReader reader = new WKTReader();
		// Text without ';' splits into one element, so index 1 throws
		// ArrayIndexOutOfBoundsException; that exception is not caught here. Text after a second
		// ';' is dropped.
		geomString = geomString.split(";")[1];
		Geometry geometry = null;
		try {
			// A WKT syntax error is printed and the method returns null, so callers must treat
			// null as "no geometry".
			geometry = reader.read(geomString);
		} catch (ParseException e) {
			e.printStackTrace();}
		return geometry;
	}

	/**
	 * A BitmapDrawable returns its own backing bitmap, so drawing on the result also changes that
	 * drawable. Any other drawable is rasterised at its intrinsic size into a new ARGB_8888
	 * bitmap.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap;

		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			return bitmapDrawable.getBitmap();
		}

		// Drawables with no intrinsic size report -1, such as a plain ColorDrawable, and
		// Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
		// less.
		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Without setBounds a drawable has empty bounds and would draw nothing onto the canvas.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	public static Bitmap drawableToBitmap(Context context, int id) {
		// The id must name a drawable resource. Vector resources go through the rasterising branch
		// of drawableToBitmap.
		Drawable drawable = ContextCompat.getDrawable(context, id);
		return drawableToBitmap(drawable);
	}

	public static Bitmap decodeResource(Context context, int id) {
		// BitmapFactory can only decode raster resources and returns null for vector drawables;
		// use drawableToBitmap for those.
		Resources resources = context.getResources();
		return BitmapFactory.decodeResource(resources, id);
	}

	/**
	 * Picks the rule whose expression "field=value" matches the record values, after stripping one
	 * pair of single quotes around the value. For example "kind='school'" matches values {kind:
	 * "school"}. An empty list gives null and a single rule is returned without testing its
	 * expression.
	 */
	public static VectorLayer.DisplayRule getDisplayRuleToUse(Map<String, String> values, List<VectorLayer.DisplayRule> displayRules) {
		if (displayRules.isEmpty()) return null;
		if (displayRules.size() == 1) return displayRules.get(0);

		for (VectorLayer.DisplayRule rule: displayRules) {
			// An expression without '=' leaves parts with one element, and reading parts[1]
			// throws.
			String[] parts = rule.getExpression().split("=");
			String field = parts[0];
			String value = parts[1];
			String record = values.get(field);
			// A rule whose field is absent from values ends the whole search with null; later
			// rules and the main-rule fallback are not tried.
			if (record == null) return null;
			if (value.startsWith("\'")) value = value.substring(1);
			if (value.endsWith("\'")) value = value.substring(0, value.length() - 1);
			if (value.equals(record)) return rule;
		}
		// If no expression matches, the main rule or the catch-all "1=1" rule is used, otherwise
		// null.
		return getMainOrNullDisplayRule(displayRules);
	}

	/**
	 * With one rule, that rule is returned whatever its flags. With several, the first rule
	 * flagged as main or written as "1=1" wins, in list order, and null means none qualifies.
	 */
	public static VectorLayer.DisplayRule getMainOrNullDisplayRule(List<VectorLayer.DisplayRule> displayRules) {
		if (displayRules.isEmpty()) return null;
		if (displayRules.size() == 1) return displayRules.get(0);
		for (VectorLayer.DisplayRule rule: displayRules) {
			if (!rule.getMainRule() && !rule.getExpression().equals("1=1")) continue;
			return rule;
		}
		return null;
	}

	public static VectorLayer.DisplayRule getMainOrFirstDisplayRule(List<VectorLayer.DisplayRule> displayRules) {
		if (displayRules.isEmpty()) return null;
		// Adds a final fallback to the first rule, so only an empty list yields null.
		VectorLayer.DisplayRule displayRule = getMainOrNullDisplayRule(displayRules);
		if (displayRule == null) return displayRules.get(0);
		return displayRule;
	}

	/**
	 * Returns the visible map area as a JTS rectangle with x = longitude and y = latitude, walking
	 * south-west, north-west, north-east, south-east.
	 */
	public static Polygon getArea(Projection projection) {
		Coordinate[] coordinates = new Coordinate[5];
		coordinates[0] = new Coordinate(projection.getSouthWest().getLongitude(), projection.getSouthWest().getLatitude());
		coordinates[1] = new Coordinate(projection.getSouthWest().getLongitude(), projection.getNorthEast().getLatitude());
		coordinates[2] = new Coordinate(projection.getNorthEast().getLongitude(), projection.getNorthEast().getLatitude());
		coordinates[3] = new Coordinate(projection.getNorthEast().getLongitude(), projection.getSouthWest().getLatitude());
		// The fifth point repeats the first because JTS requires a polygon's shell ring to be
		// closed.
		coordinates[4] = new Coordinate(projection.getSouthWest().getLongitude(), projection.getSouthWest().getLatitude());
		return Constants.GEOMETRY_FACTORY.createPolygon(coordinates);
	}

	/**
	 * Maps a failure to a Russian user-facing message, checked in order: an exact "nothing found
	 * at these coordinates" message is passed through, then a NoDataException's own message, then
	 * the HTTP status code as "Ошибка <code>", then a connection hint for I/O failures, and
	 * otherwise a generic loading error.
	 */
	public static String check(Throwable e) {
		String error = e.getMessage();
		if ("По заданным координатам ничего не найдено".equals(error)) return error;
		if (e instanceof NoDataException) return e.getMessage();
		if (e instanceof HttpException) return "Ошибка " + ((HttpException) e).code();
		if (e instanceof IOException) return "Ошибка подключения, проверьте подключение к интернету";
		if (e instanceof UnknownHostException) return "Ошибка подключения, проверьте подключение к интернету";
		else return "Ошибка загрузки данных";
	}

	public static boolean isOnline() {
		// Uses the application context, so it works from any thread or screen that has no
		// Activity.
		Context mContext = MyApp.getContext();
		ConnectivityManager cm = (ConnectivityManager)
				mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online, so a request made right after a
		// true result can still fail with an IOException that check reports.
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
	public static Bitmap highlightBitmap(Context mContext, Bitmap bitmap) {

		// Puts the given icon, shrunk to three quarters of the highlight circle's size, at the
		// centre of the circle. With a null icon only the circle is returned.
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		Bitmap label = drawableToBitmap(ContextCompat.getDrawable(mContext, R.drawable.highlight_circle));
		Canvas canvas = new Canvas(label);
		canvas.drawBitmap(label, 0, 0, null);
		if (bitmap != null) {
			// Division happens before multiplication in integer math: a 50 px circle gives 50/4*3
			// = 36 px, not 37.5. The false flag turns off filtering, so scaling uses
			// nearest-neighbour pixels.
			bitmap = Bitmap
					.createScaledBitmap(bitmap, canvas.getWidth() / 4 * 3, canvas.getHeight() / 4 * 3, false);
			// Centering offsets also use integer halves. For a 50 px circle and a 36 px icon the
			// offset is 25 - 18 = 7 px on each axis.
			canvas.drawBitmap(bitmap, label.getWidth() / 2 - bitmap.getWidth()
					/ 2, label.getHeight() / 2 - bitmap.getHeight() / 2, paint);
		}
		return label;
	}
	/**
	 * The view must already be laid out: a width or height of zero makes Bitmap.createBitmap
	 * throw. The result copies exactly what draw paints at the view's current size.
	 */
	public static Bitmap getBitmapFromView(View view) {
		//Define a bitmap with the same size as the view
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		//Bind a canvas to it
		Canvas canvas = new Canvas(returnedBitmap);
		//Get the view's background
		Drawable bgDrawable =view.getBackground();
		if (bgDrawable!=null) {
			//has background drawable, then draw it on the canvas
			bgDrawable.draw(canvas);
		}   else{
			//does not have background drawable, then draw white background on the canvas
			canvas.drawColor(Color.WHITE);
		}
		// draw the view on the canvas
		view.draw(canvas);
		//return the bitmap
		return returnedBitmap;
	}

	/**
	 * Converts WGS84 degrees to spherical Web Mercator metres, where 20037508.34 is half the
	 * projected world width. For example longitude 180 maps to x 20037508.34, and latitude 0 gives
	 * ln(tan(π/4)) = 0, so y is 0.
	 */
	public static Pair<Double, Double> degrees2meters(IGeoPoint geoPoint) {
		double mercatorX = geoPoint.getLongitude() * 20037508.34 / 180;
		// This yields the Mercator y in degree units. It grows without bound as latitude
		// approaches ±90, where the tangent's argument reaches 0 or π/2.
		double mercatorY =  (Math.log(Math.tan((90 + geoPoint.getLatitude()) * Math.PI / 360))
				/ (Math.PI / 180));

		// The same metres-per-degree factor as x turns the degree-unit y into metres.
		mercatorY = mercatorY * 20037508.34 / 180;
		return new Pair<>(mercatorX, mercatorY);
	}

	/**
	 * Reads the asset into a buffer sized by available() with one read call and decodes it as
	 * UTF-8. Any IOException while opening or reading is printed and turns into a null result.
	 */
	public static String loadJSONFromAsset(String fileName, Context context) {
		String json = null;
		try {
			InputStream is = context.getAssets().open(fileName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Converts square metres to whole hectares: the value is divided by 10 000, made non-negative
	 * and truncated, so 25 000 gives 2 and -25 000 also gives 2.
	 */
	private static int getIntHectares(double value) {
		return  (int) Math.abs(value / 10000);
	}

	/**
	 * Returns "\n<n> га" only for more than one whole hectare, so it can be added under another
	 * label. For example 25 000 m² gives "\n2 га", while 15 000 m² truncates to 1 and gives an
	 * empty string.
	 */
	public static String getStrHectares(double area) {
		int hectares = getIntHectares(area);
		StringBuilder builder = new StringBuilder();
		if (hectares > 1) builder.append("\n" + hectares + " га");
		return builder.toString();
	}
	/**
	 * Same reading as loadJSONFromAsset: one read into an available()-sized buffer, decoded as
	 * UTF-8, with null returned on IOException.
	 */
	public static String loadFromAsset(String fileName, Context context) {
		String json = null;
		try {
			InputStream is = context.getAssets().open(fileName);

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Produces JTS coordinates with x = longitude and y = latitude, one per point and in the same
	 * order. An empty list gives an empty array.
	 */
	public static Coordinate[] getCoordinatesFromGeoPoint(List<GeoPoint> geoPoints) {
		Coordinate[] coordinates = new Coordinate[geoPoints.size()];
		for (int i = 0; i < geoPoints.size(); i++) {
			coordinates[i] = new Coordinate(geoPoints.get(i).getLongitude(), geoPoints.get(i).getLatitude());
		}
		return coordinates;
	}

	public static double getLength(Coordinate[] coordinates) {
		// JTS measures planar length in coordinate units, which are degrees when the input comes
		// from getCoordinatesFromGeoPoint. It rejects an array of exactly one coordinate, and an
		// empty array gives length 0.
		LineString line = Constants.GEOMETRY_FACTORY.createLineString(coordinates);
		// The length is multiplied by 100 before it is returned; callers read the result in that
		// scaled unit.
		return line.getLength() * 100;
	}

	/**
	 * Проверка доступности поиска по геолокации (по базовым станциям)
	 */
	public static boolean isLocationSearchAvailable(Context mContext) {
		// Only the network provider, which uses cell towers and Wi-Fi, is checked. GPS state does
		// not affect the result.
		LocationManager manager = (LocationManager) mContext.getSystemService( Context.LOCATION_SERVICE );
		return manager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
	}

	public static void buildAlertMessageNoGps(final Context context) {
		// The context should be an Activity: AlertDialog.Builder needs a themed window context,
		// and the settings intent below is started without FLAG_ACTIVITY_NEW_TASK.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// setCancelable(false) means back or an outside tap cannot dismiss the dialog; the user
		// must press one of the two buttons.
		builder.setMessage(context.getString(R.string.no_gps))
				.setCancelable(false)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// Opens the system location settings. The dialog stays as it is, and the
						// caller learns the new state on its next check.
						context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	public static void buildAlertMessageNoLocationPermission(final MainActivity activity) {
		// Used after location permission has been denied. The positive button opens this app's own
		// details page in system settings, where the permission can be granted by hand.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.open_settings))
				.setCancelable(false)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// A "package:" URI built from this app's package name tells the settings
						// screen which app's details to show.
						Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
								Uri.fromParts("package", activity.getPackageName(), null));
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(i);
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 *  оценка распределения значений
	 * */
	public static double quartile(double[] values, double percentile) {
		if (values == null || values.length == 0) {
			throw new IllegalArgumentException("The data array either is null or does not contain any data.");
		}
		int size = values.length;
		double[] sorted = new double[size];
		// Sorting a copy leaves the caller's array in its original order.
		System.arraycopy(values, 0, sorted, 0, values.length);
		Arrays.sort(sorted);
		int index = (int) Math.min(Math.round(percentile * size / 100), size - 1);
		return sorted[index];
	}

	/**
	 * Collects the attributes that offer predefined choices. It returns their names in attribute
	 * order, plus a map from each attribute's description to its choice list. Attributes with an
	 * empty choice list are left out.
	 */
	public static Pair<List<String>, ArrayMap<String, List<String>>> getTableParams(AttributeWrapper attributeWrapper) {
		ArrayMap<String, List<String>> arrayMap = new ArrayMap<>();
		List<String> fields = new ArrayList<>();
		for (Attribute attr: attributeWrapper.getAttributes()) {
			if (attr.getChoices().size() > 0) {
				// The map is keyed by description. Two attributes with the same description keep
				// only the later choices, while both names stay in the list.
				arrayMap.put(attr.getDescription(), attr.getChoices());
				fields.add(attr.getName());
			}
		}
		return new Pair<>(fields, arrayMap);
	}

	/**
	 * Builds a multi-line title. For each field-list entry, in the list's order, it takes the
	 * entry's "name" and appends the record's value for that field plus a newline. Fields
	 * {"title":"School 5"} with a list entry naming "title" give "School 5".
	 */
	public static String getTitle(ObjectsSearch.Result result) {
		JsonObject fieldList = result.getFieldList();
		String title = "";
		if (fieldList != null) {
			for (Map.Entry<String, JsonElement> entry: fieldList.entrySet()) {
				for (Map.Entry<String, JsonElement> entry1: result.getFields().entrySet()) {
					// Each field-list value must be a JSON object with a "name" member; any other
					// shape throws during the cast or the read.
					String s = ((JsonObject) entry.getValue()).get("name").getAsString();
					if (entry1.getKey().equals(s)) {
						title += entry1.getValue().getAsString() + "\n";
					}
				}
			}
		}
		// trim removes the newline after the last value. A null field list or no matching fields
		// gives an empty string.
		title = title.trim();
		return title;
	}

	private static boolean isImageUrl(String url) {
		// A plain substring test on the URL text; no request is made to check the content.
		return url.contains("media") || url.contains("photos") || url.contains("photo");
	}

	/**
	 * When the first feature has type "Image", it splits that feature's value with the split_char
	 * resource, used as a regex, and keeps the pieces that pass isImageUrl. Any other first
	 * feature gives an empty list.
	 */
	public static List<String> getUrl(List<ObjectFeature> features) {
		List<String> urlImage = new ArrayList<>();

		// only the first feature of the list is inspected
		Iterator<ObjectFeature> iterator = features.iterator();
		if (iterator.hasNext()) {
			ObjectFeature feature = iterator.next();
			if (feature.getType().equals("Image")) {
				if (isImageUrl(feature.value)) {
					String[] urls = feature.value.split(MyApp.getContext().getString(R.string.split_char));
					for (int i = 0; i < urls.length; i++) {
						String url = urls[i];
						if (isImageUrl(url)) {
							urlImage.add(url);
						}
					}
				}
				// The Image feature is removed from the caller's list even when no URL passed the
				// filter, so the list must support removal, and a second call looks at the next
				// feature.
				iterator.remove();
			}
		}

		return urlImage;
	}

	@SuppressWarnings("unchecked")
	public static List<ObjectFeature> getFeatureList(ObjectFeatures objectFeatures) {

		List<ObjectFeature> objectFeatureList = new ArrayList<>();

		List<Attribute> attributes = new ArrayList<>();
		for (Attribute attribute: objectFeatures.getTable().getAttributes()) {
			if (attribute.getInfofield()) attributes.add(attribute);
		}

		// Sorts ascending by order value. Equal orders keep their relative position because
		// Collections.sort is stable.
		Collections.sort(attributes, new Comparator<Attribute>() {
			@Override
			public int compare(Attribute attribute, Attribute t1) {
				if (attribute.getOrder() > t1.getOrder()) return 1;
				if (attribute.getOrder() < t1.getOrder()) return -1;
				return 0;
			}
		});

		for (Attribute field : attributes) {
			String jsonKey = field.getName();
			// An attribute missing from attrs is skipped without a row.
			JsonElement attrValue = objectFeatures.getAttr().get(jsonKey);
			if (attrValue != null) try {
				ObjectFeature objectFeature = null;
				// A JSON null also enters this branch, but getAsJsonArray throws on it and the
				// outer catch drops that attribute.
				if (attrValue.isJsonNull() || attrValue.isJsonArray()) {
					StringBuilder sb = new StringBuilder();
					for (JsonElement e: attrValue.getAsJsonArray()) {
						sb.append(e.getAsString()).append("@");
					}
					objectFeature = new ObjectFeature(field.getDescription(), sb.toString());
					objectFeature.setType("Image");
				} else {
					switch (field.getDataType()) {
						case "TimeStamp":
							// Reads a year-month-day value and shows it day-first with dots. The
							// month keeps the digit count of its M pattern, without forced zero
							// padding.
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
							SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd.M.yyyy");
							String date = attrValue.getAsString();
							try {
								// A value that does not parse leaves objectFeature null. The type
								// check further down then throws, and the catch drops the row.
								Date d = simpleDateFormat.parse(date);
								objectFeature = new ObjectFeature(field.getDescription(), simpleDateFormat1.format(d));
							} catch (java.text.ParseException e) {
								e.printStackTrace();
							}
							break;
						case "Boolean":
							// Booleans are shown in Russian, "Да" for true and "Нет" for false.
							objectFeature = new ObjectFeature(field.getDescription(), attrValue.getAsBoolean() ? "Да" : "Нет");
							break;
						case "Image":
							objectFeature = new ObjectFeature(field.getDescription(), attrValue.getAsString().trim());
							objectFeature.setType("Image");
							break;
						default:
							objectFeature = new ObjectFeature(field.getDescription(), attrValue.getAsString().trim());
							break;
					}
				}
				// Rows still without a type take the attribute's data type, for example "Boolean".
				// Rows typed Image keep that type.
				if (objectFeature.type.isEmpty()) objectFeature.setType(field.getDataType());
				objectFeatureList.add(objectFeature);
			} catch (Exception ignored) {
			}
		}
		return objectFeatureList;
	}

	/**
	 * Opens a video link in whatever app handles it, after turning common watch-page links into
	 * embed links. Null, empty input or a null context do nothing.
	 */
	public static void openVideo(final String url, final Context context) {
		if (url == null || url.isEmpty() || context == null) return;
		String url1 = url;
		// For pasted iframe HTML, the text between the first pair of double quotes after "src" is
		// used as the link.
		if (url1.contains("iframe")) {
			int start = url1.indexOf("src");
			start = url1.indexOf("\"", start);
			int end = url1.indexOf("\"", start + 1);
			url1 = url1.substring(start + 1, end);
		}
		// str - part of the link to replace, video - its embed replacement
		String str = "";
		String video = "";
		String vid = url1;
		// Only the path marker of the matched host is rewritten. For example "/watch?v=abc"
		// becomes "/embed/abc", and a rutube "/video/" becomes "/play/embed/".
		if (vid.contains("youtube") || vid.contains("youtu.be")) {
			str = "/watch?v=";
			video = "/embed/";
		} else if (vid.contains("rutube.ru") || vid.contains("rutu.be")) {
			str = "/video/";
			video = "/play/embed/";
		}
		// This is a separate if, not an else-if, so an ok.ru link overrides any earlier match and
		// "/video/" becomes "/videoembed/".
		if (vid.contains("ok.ru") || vid.contains("ok.be")) {
			str = "/video/";
			video = "/videoembed/";
		}
		// Pattern.quote keeps "?" in "/watch?v=" literal. When no host matched, both strings are
		// empty and replacing the empty match at index 0 with "" leaves the link unchanged.
		vid = vid.replaceFirst(Pattern.quote(str), video);

		Intent intent =   new Intent(Intent.ACTION_VIEW, Uri.parse(vid));
		// With no app able to handle the link, nothing happens and the user gets no message.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * Creates one TableListFragment per group and passes the group's tables as "group_list" and
	 * its description as "group_name".
	 */
	public static List<TableListFragment> initFragments(HashMap<Group, ArrayList<TableSimpleModel>> map) {
		List<TableListFragment> fragments = new ArrayList<>();
		for (Map.Entry<Group, ArrayList<TableSimpleModel>> entry: map.entrySet()) {
			TableListFragment fragment = new TableListFragment();
			Bundle args = new Bundle();
			args.putParcelableArrayList("group_list", entry.getValue());
			args.putString("group_name", entry.getKey().getDescription());
			fragment.setArguments(args);
			fragments.add(fragment);
		}
		// HashMap iteration order is arbitrary, so the fragments are sorted by group name,
		// ignoring case, to give tabs a stable order. Missing names sort as "".
		Collections.sort(fragments, new Comparator<TableListFragment>() {
			@Override
			public int compare(TableListFragment fragment, TableListFragment t1) {
				return  fragment.getArguments().getString("group_name", "")
						.compareToIgnoreCase(t1.getArguments().getString("group_name", ""));
			}
		});
		return fragments;
	}

	/**
	 * Groups tables by their Group value through HashMap, so grouping depends on Group's equals
	 * and hashCode. Within a group, tables keep their input order.
	 */
	public static HashMap<Group, ArrayList<TableSimpleModel>> sortToGroups(ArrayWrapper<TableSimpleModel> objects) {
		HashMap<Group, ArrayList<TableSimpleModel>> groupMap = new HashMap<>();
		for (TableSimpleModel model: objects.getResults()) {
			if (groupMap.containsKey(model.getGroup())) {
				groupMap.get(model.getGroup()).add(model);
			} else {
				ArrayList<TableSimpleModel> list = new ArrayList<>();
				list.add(model);
				groupMap.put(model.getGroup(), list);
			}
		}
		return groupMap;
	}

	/**
	 * Вычисление ранжирования и цветовой шкалы(каратограмма)
	 * @param statDataWraper данные кратограммы
	 * @param population режим пересчёта значений: 0 - без пересчёта, 1 - на единицу площади, 1000 - на 1000 жителей
	 */
	public static CartogramLegend calculateRanges(StatDataWraper statDataWraper, int population) {
		// The legend holds the statistics. Normalised values come back sorted ascending, so the
		// first is the minimum and the last the maximum; an empty statistics list throws when
		// index 0 is read.
		CartogramLegend cartogramLegend = new CartogramLegend(statDataWraper.getStatDatas(), population);
		double[] values = getSortedValues(cartogramLegend.statDatas, population);
		double min = values[0];
		double max = values[values.length  - 1];
		// When the largest normalised value is not positive, no ranges are built, no colors are
		// generated, and the legend is returned with empty ranges.
		boolean ifMaxIsNOTNull = max > 0;
		if (ifMaxIsNOTNull) {
			double difference = max - min;
			// A mode other than 0, 1 or 1000 builds no ranges, so the counting loop below runs
			// zero times.
			switch (cartogramLegend.population) {
				case 0:
					createRanges(cartogramLegend, difference, min, max);
					break;
				case 1:
					createOneKilometerRanges(cartogramLegend, difference, min, max);
					break;
				case 1000:
					create1000Ranges(cartogramLegend, difference, min, max);
					break;
			}

			for (int i = 0; i < cartogramLegend.ranges.size(); i++) { // проходим по всем диапазонам
				CartogramRangeItem rangeItem = cartogramLegend.ranges.get(i);
				for (StatData statData: cartogramLegend.statDatas) {
					double value = statData.getValue();
					// This normalisation must match getSortedValues. Otherwise values would be
					// counted on a different scale from the one the range bounds were cut on.
					if (cartogramLegend.population == 1000) {
						value = value / (Double.valueOf(statData.getPopulation()) / cartogramLegend.population);
					}
					if (population == 1) value /= Double.valueOf(statData.getArea());
					if (value >= rangeItem.getStart() && value <= rangeItem.getEnd()) {
						// если вдруг значение на границах то присваеваем исходному попадает и то и тот диапазон
						rangeItem.setCount(rangeItem.getCount() + 1);
					}
				}
			}
			// Colors are generated only after all ranges and their counts are set.
			cartogramLegend.generateCollors();
		}
		return cartogramLegend;
	}

	/**
	 * Splits the per-1000 spread into four steps rounded through RANGE_FORMAT, plus a zero-only
	 * first range. For min 2, max 10 and a step of 2 this gives [0,0], [0.00001,4.00001],
	 * [4.00002,6.00001], [6.00002,8.00001] and [8.00002,10].
	 */
	private static void create1000Ranges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		difference = difference / 4;
		// The comma is swapped for a point because the formatter can write a locale decimal comma,
		// which Double.parseDouble would reject.
		difference = Double.parseDouble(Constants.RANGE_FORMAT.format(difference).replace(",", "."));
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(0, 0);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + 0.00001 + difference;
		cartogramRangeItem = new CartogramRangeItem(0 + 0.00001, min);
		cartogramLegend.ranges.add(cartogramRangeItem);
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, min + difference);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + difference;
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, min + difference);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + difference;
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, max);
		cartogramLegend.ranges.add(cartogramRangeItem);
	}

	/**
	 * Like create1000Ranges but without the extra 0.00001 in the first step. For min 2, max 10 and
	 * a step of 2 it gives [0,0], [0.00001,4], [4.00001,6], [6.00001,8] and [8.00001,10].
	 */
	private static void createOneKilometerRanges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		difference = difference / 4;
		difference = Double.parseDouble(Constants.RANGE_FORMAT.format(difference).replace(",", "."));
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(0, 0);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + difference;
		cartogramRangeItem = new CartogramRangeItem(0 + 0.00001, min);
		cartogramLegend.ranges.add(cartogramRangeItem);
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, min + difference);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + difference;
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, min + difference);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + difference;
		cartogramRangeItem = new CartogramRangeItem(min + 0.00001, max);
		cartogramLegend.ranges.add(cartogramRangeItem);
	}

	/**
	 * Chooses a layout from the spread truncated to an integer. 10 or more uses five equal steps,
	 * 7–9 uses steps of 2, 5–6 uses createRangesForFive, 3–4 uses createMediumRanges and 1–2 uses
	 * createSmallRanges. A spread below 1 builds no ranges. For example 9.7 truncates to 9, which
	 * gives four ranges of 2.
	 */
	private static void createRanges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		int differenceInt = (int) difference;
		if (differenceInt >= 10) {
			int newDifference = (int)(difference / 5);
			createLargeRanges(cartogramLegend, newDifference, min, max);
		}
		if (differenceInt > 6 && differenceInt < 10) {
			int newDifference = 2;
			int ranges = differenceInt / newDifference;
			createMiddleRanges(cartogramLegend, newDifference, min, max, ranges);
		}
		if (differenceInt == 5 || differenceInt == 6) {
			int newDifference = 2;
			createRangesForFive(cartogramLegend, newDifference, min, max);
		}
		if (2 < differenceInt && differenceInt < 5) {
			int newDifference = (int)(difference / 3);
			createMediumRanges(cartogramLegend, newDifference, min, max);
		}
		if (differenceInt > 0 && differenceInt <= 2) createSmallRanges(cartogramLegend, difference, min, max);
	}

	/**
	 * Adds [0,0] and then four ranges, each ending one below the next one's start. For min 0, max
	 * 50 and a step of 10 this gives [1,19], [20,29], [30,39] and [40,50]. The first range always
	 * starts at 1.
	 */
	private static void createLargeRanges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(0d, 0d);
		cartogramLegend.ranges.add(cartogramRangeItem);
		for (int i = 2; i < 6; i++) {

			double rStart = i == 2 ? 1 : min + difference * (i - 1);
			double rEnd = i < 5 ? min + difference * i - 1 : max;
			cartogramRangeItem = new CartogramRangeItem(rStart, rEnd);
			cartogramLegend.ranges.add(cartogramRangeItem);

		}
	}

	/**
	 * Uses fixed 0.5-wide bands. For min 0 and max 2 the result is [0,0], [0.1,0.6], [0.7,1.1] and
	 * [1.6,2].
	 */
	private static void createSmallRanges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		double multy = 0.1;
		min += 0.1;
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(0d, 0d);
		cartogramLegend.ranges.add(cartogramRangeItem);
		cartogramRangeItem = new CartogramRangeItem(min, min + 0.5);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + 0.5;
		cartogramRangeItem = new CartogramRangeItem(min + 0.1, min + 0.5);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min = min + 0.5;
		// multy·10 is 1.0, so the last band up to max is added only when the spread is larger than
		// 1; otherwise there are three ranges.
		if (difference > multy * 10)
		{
			cartogramRangeItem = new CartogramRangeItem(min + 0.5, max);
			cartogramLegend.ranges.add(cartogramRangeItem);
		}
	}

	/**
	 * Ignores the step it is given and builds three ranges. For min 0 and max 4 these are [0,0],
	 * [1,1] and [2,4].
	 */
	private static void createMediumRanges(CartogramLegend cartogramLegend, double difference, double min, double max) {
		min += 1;
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(0d, 0d);
		cartogramLegend.ranges.add(cartogramRangeItem);
		cartogramRangeItem = new CartogramRangeItem(min, min);
		cartogramLegend.ranges.add(cartogramRangeItem);
		min += 1;
		cartogramRangeItem = new CartogramRangeItem(min, max);
		cartogramLegend.ranges.add(cartogramRangeItem);
	}

	/**
	 * Builds ranges 2 wide with no zero-only range. For min 0, max 8 and ranges = 8/2 = 4 the
	 * result is [0,1], [2,3], [4,5] and [6,8]; the first range starts at min and the last ends at
	 * max.
	 */
	private static void createMiddleRanges(CartogramLegend cartogramLegend, double difference, double min, double max, int ranges) {
		for (int i = 1; i < ranges + 1; i++) {
			if (i != ranges) {
				if (i != 1) {
					CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(min + difference * (i - 1), min + difference * i - 1);
					cartogramLegend.ranges.add(cartogramRangeItem);
				}
			}
			if (i == 1) {
				CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(min, min + difference * i - 1);
				cartogramLegend.ranges.add(cartogramRangeItem);
			}
			if (i == ranges) {
				CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(min + difference * (i - 1), max);
				cartogramLegend.ranges.add(cartogramRangeItem);
			}
		}
	}

	/**
	 * Builds three ranges from a step of 2. For min 0 and max 5 these are [0,1], [2,3] and [4,5].
	 */
	private static void createRangesForFive(CartogramLegend cartogramLegend, double difference, double min, double max) {
		double rangeEnd = min + difference - 1;
		CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(min, rangeEnd);
		cartogramLegend.ranges.add(cartogramRangeItem);
		rangeEnd = rangeEnd + difference;
		cartogramRangeItem = new CartogramRangeItem(rangeEnd - 1, rangeEnd);
		cartogramLegend.ranges.add(cartogramRangeItem);
		cartogramRangeItem = new CartogramRangeItem(rangeEnd + difference - 1, max);
		cartogramLegend.ranges.add(cartogramRangeItem);
	}

	public static List<CartogramRangeItem> createRangesFronJson(String jsonString) {
		// The top-level array is wrapped in an object so it can be read as one member. Gson's
		// parser is lenient, so the unquoted key "result" is accepted.
		jsonString = "{result:" + jsonString + "}";
		JsonObject root = (JsonObject)  new JsonParser().parse(jsonString);
		List<CartogramRangeItem> list = new ArrayList<>();
		JsonArray array = root.get("result").getAsJsonArray();
		for (JsonElement item: array) {
			JsonObject object = (JsonObject) item;
			if (!object.toString().equals("{}")) {
				// Each non-empty object needs numeric "start" and "end" and a "colorfill" color
				// string that Color.parseColor accepts, such as "#RRGGBB"; a missing member or an
				// unknown color throws.
				CartogramRangeItem cartogramRangeItem = new CartogramRangeItem(object.get("start").getAsDouble(), object.get("end").getAsDouble());
				cartogramRangeItem.setColor(Color.parseColor(object.get("colorfill").getAsString()));
				list.add(cartogramRangeItem);
			}
		}
		return list;
	}

	private static int getHip(double[] a) {
		// Computes 2·(90th-percentile value)/cbrt(n), truncated to int. For n = 8 and a 90th
		// percentile of 10 that is 2·10/2 = 10.
		double H = 2 * (quartile(a, 90)) / Math.cbrt(a.length);

		return (int) H;
	}

	/**
	 * Normalises each value by mode and sorts ascending. With mode 1000, value 500 and population
	 * 250 000 the result is 500/(250 000/1000) = 2 per thousand. Mode 1 divides by area, so a zero
	 * area gives Infinity.
	 */
	private static double[] getSortedValues(@NonNull List<StatData> statData, int population) {
		double[] values = new double[statData.size()];

		for (int i = 0; i < statData.size(); i++) {
			values[i] = statData.get(i).getValue();
			if (population == 1000)	{
				values[i] = values[i] / (Double.valueOf(statData.get(i).getPopulation()) / population);
			}
			if (population == 1) {
				values[i] /= Double.valueOf(statData.get(i).getArea());
			}

		}
		Arrays.sort(values);

		return values;
	}

	public static Bitmap loadBitmapFromView(View v) {
		// The drawing cache exists only while enabled, so the bitmap is taken before caching is
		// switched off again. A view with no size returns no cache, and createBitmap then fails.
		v.setDrawingCacheEnabled(true);
		Bitmap b = Bitmap.createBitmap(v.getDrawingCache(false));
		v.setDrawingCacheEnabled(false);
		return b;
	}

	public static GeoPoint center(GeoPoint p1, GeoPoint p2) {
		// Takes the arithmetic mean of latitudes and of longitudes, which is the centre of the two
		// points' bounding box in degrees.
		return new GeoPoint((p1.getLatitude() + p2.getLatitude()) / 2,
				(p1.getLongitude() + p2.getLongitude()) / 2);
	}

	public static float calculateWidth(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Screen width in dp: pixels divided by density, so 1080 px at density 2.625 is about 411
		// dp.
		return displayMetrics.widthPixels / displayMetrics.density;
	}

	public static int calculateNoOfColumns(Context context) {
		float width = calculateWidth(context);
		int scalingFactor = 180;
		// One column per full 180 dp, so 411 dp gives 2. A screen narrower than 180 dp gives 0.
		return (int) (width / scalingFactor);
	}

	/**
	 * Keeps at most one bubble, found by the R.string.bubble tag inside the map tools fragment's
	 * bubbleContainer. If one already exists it is returned and layoutId is not inflated. The
	 * fragment's view must already exist here.
	 */
	public static View addBubble(int layoutId, MainActivity iMainActivity) {
		if (iMainActivity != null) {
			LinearLayout bubble = iMainActivity.mapToolsFragment.getView().findViewById(R.id.bubbleContainer);
			View child = bubble.findViewWithTag(iMainActivity.getString(R.string.bubble));
			if (child != null) return child;
			// Inflating with the container as parent but not attached gives the child LinearLayout
			// params; addView then attaches it exactly once.
			child = iMainActivity.getLayoutInflater().inflate(layoutId, bubble, false);
			child.setTag(iMainActivity.getString(R.string.bubble));
			bubble.addView(child);
			return child;
		} else {return null;}
	}

	public static View getBubble(MainActivity activity) {
		if (activity != null) {
			// Returns null when the map tools fragment has no view yet, instead of throwing.
			View view = activity.mapToolsFragment.getView();
			if (view == null) return null;
			LinearLayout bubble1 = view.findViewById(R.id.bubbleContainer);
			return bubble1.findViewWithTag(activity.getString(R.string.bubble));
		} else {return null;}

	}

	/**
	 * Returns true only when a tagged bubble existed and was removed, so callers can tell whether
	 * anything was shown.
	 */
	public static boolean removeBubble(MainActivity iMainActivity) {
		if (iMainActivity != null) {
			LinearLayout bubble = iMainActivity.mapToolsFragment.getView().findViewById(R.id.bubbleContainer);
			View child = bubble.findViewWithTag(iMainActivity.getString(R.string.bubble));
			if (child == null) return false;
			bubble.removeView(child);
			return true;
		} else {return false;}
	}

	public static void showBubble(MainActivity iMainActivity, boolean withVisible) {
		if (iMainActivity != null) {
			View bubble = getBubble(iMainActivity);
			if (bubble != null) {
				// GONE rather than INVISIBLE, so the bubble takes no space in the container while
				// hidden.
				bubble.setVisibility(withVisible ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * Writes integer keys as JSON member names and skips null values, so {3:true, 5:null} becomes
	 * {"3":true}.
	 */
	private static JsonObject mapToJson(Map<Integer, Boolean> map) {
		JsonObject jsonObject = new JsonObject();
		for (Map.Entry<Integer, Boolean> entry: map.entrySet()) {
			if (entry.getValue() != null)
			jsonObject.add(entry.getKey().toString(),new JsonPrimitive(entry.getValue()));
		}

		return jsonObject;
	}

	public static String fixURL(String url) {
		return url.replaceAll("//", "/").replaceAll(":/", "://");
	}

	/**
	 * Пересчитывает значение на заданную численность населения
	 */
	public static double valueFromPopulation(int value, int populationNew, String populationDB) {
		double result = value;
		// Scales a count to a new population base. Value 500, stored population "250000" and
		// populationNew 1000 give 500/250 = 2.0. A populationNew of zero or less returns the value
		// unchanged, and a non-numeric stored population throws NumberFormatException.
		if (populationNew > 0) result = value / (Double.valueOf(populationDB) / populationNew);
		return result;
	}

	public static List<Record> parseJsonToRecordList(@NonNull JsonObject body, List<Attribute> attr) {
		List<Record> recordList = new ArrayList<>();

		// Expects body.data[0].records. A missing data array or an empty one throws before any
		// record is read.
		JsonArray jsonElements1 = body.get("data").getAsJsonArray();
		JsonElement jsonElement1 = jsonElements1.get(0).getAsJsonObject();
		JsonElement jsonElement = jsonElement1.getAsJsonObject().get("records");
		// A JSON null for records gives an empty list.
		if (!jsonElement.isJsonNull()) {
			JsonArray array = jsonElement.getAsJsonArray();
			for (JsonElement element : array) {
				Record record = new Record();
				JsonObject object = element.getAsJsonObject();
				record.setId(object.get("id").getAsString());
				StringBuilder sb = new StringBuilder();
				JsonObject objectAttr = object.get("attrs").getAsJsonObject();
				// The record name joins the listed attributes' values with newlines, in attr
				// order. An attribute missing from attrs throws, because get returns null.
				for (Attribute s: attr) {
					if (!sb.toString().isEmpty()) sb.append("\n");
					sb.append(objectAttr.get(s.getName()).getAsString());
				}
				record.setName(sb.toString());
				recordList.add(record);
			}
		}
		return recordList;
	}

	/**
	 * Центр охвата объектов слоя (маркеров, линий или полигонов)
	 */
	public static GeoPoint getCenterFromFolderOverlay(FolderOverlay folderOverlayWithCenter) {
		// The type of the first item decides the branch, and every other item is cast to that same
		// type, so a folder that mixes types throws ClassCastException. An empty folder or another
		// overlay type gives null.
		Overlay mapObject = null;
		if (!folderOverlayWithCenter.getItems().isEmpty())
			mapObject = (Overlay) folderOverlayWithCenter.getItems().get(0);
		double centerLatitude = 0.0;
		double centerLongitude = 0.0;
		if (mapObject != null) {
			double minLatitude, maxLatitude, minLongitude, maxLongitude;
			if (mapObject instanceof Marker) {
				GeoPoint geoPoint = ((Marker) mapObject).getPosition();
				minLatitude = geoPoint.getLatitude();
				maxLatitude = geoPoint.getLatitude();
				minLongitude = geoPoint.getLongitude();
				maxLongitude = geoPoint.getLongitude();
				// For markers the result is the centre of the bounding box of all marker
				// positions.
				for (Overlay marker : folderOverlayWithCenter.getItems()) {
					double point = ((Marker)marker).getPosition().getLatitude();
					double point1 = ((Marker)marker).getPosition().getLongitude();
					if (point > maxLatitude) {
						maxLatitude = point;
					}
					if (minLatitude > point) {
						minLatitude = point;
					}
					if (point1 > maxLongitude) {
						maxLongitude = point1;
					}
					if (minLongitude > point1) {
						minLongitude = point1;
					}
				}
				centerLatitude = (maxLatitude + minLatitude) / 2;
				centerLongitude = (maxLongitude + minLongitude) / 2;
			} else if (mapObject instanceof Polyline) {
				// Lines and polygons each contribute only their middle vertex, at index size/2; a
				// 5-point line uses index 2. The centre is the bounding box of those vertices, not
				// of every vertex.
				GeoPoint geoPoint = ((Polyline) mapObject).getPoints().get(((Polyline) mapObject).getPoints().size() / 2);
				minLatitude = geoPoint.getLatitude();
				maxLatitude = geoPoint.getLatitude();
				minLongitude = geoPoint.getLongitude();
				maxLongitude = geoPoint.getLongitude();
				for (Overlay mapObject1 : folderOverlayWithCenter.getItems()) {
					Polyline polyline = (Polyline) mapObject1;
					geoPoint = polyline.getPoints().get(polyline.getPoints().size() / 2);
					double point = geoPoint.getLatitude();
					double point1 = geoPoint.getLongitude();
					if (point > maxLatitude) {
						maxLatitude = point;
					}
					if (minLatitude > point) {
						minLatitude = point;
					}
					if (point1 > maxLongitude) {
						maxLongitude = point1;
					}
					if (minLongitude > point1) {
						minLongitude = point1;
					}
				}
				centerLatitude = (maxLatitude + minLatitude) / 2;
				centerLongitude = (maxLongitude + minLongitude) / 2;
			} else if (mapObject instanceof  org.osmdroid.views.overlay.Polygon) {
				GeoPoint geoPoint = ((org.osmdroid.views.overlay.Polygon) mapObject).getPoints().get(((org.osmdroid.views.overlay.Polygon) mapObject).getPoints().size() / 2);
				minLatitude = geoPoint.getLatitude();
				maxLatitude = geoPoint.getLatitude();
				minLongitude = geoPoint.getLongitude();
				maxLongitude = geoPoint.getLongitude();
				for (Overlay mapObject1 : folderOverlayWithCenter.getItems()) {
					org.osmdroid.views.overlay.Polygon polygon = (org.osmdroid.views.overlay.Polygon) mapObject1;
					geoPoint = polygon.getPoints().get(polygon.getPoints().size() / 2);
					double point = geoPoint.getLatitude();
					double point1 = geoPoint.getLongitude();
					if (point > maxLatitude) {
						maxLatitude = point;
					}
					if (minLatitude > point) {
						minLatitude = point;
					}
					if (point1 > maxLongitude) {
						maxLongitude = point1;
					}
					if (minLongitude > point1) {
						minLongitude = point1;
					}
				}
				centerLatitude = (maxLatitude + minLatitude) / 2;
				centerLongitude = (maxLongitude + minLongitude) / 2;
			} else {
				return null;
			}

		} else {
			return null;
		}

		return new GeoPoint(centerLatitude, centerLongitude);
	}

	public static GeoPoint getCenterFromGeometry(Geometry geometry) {
		// Starts from the middle coordinate and widens a bounding box over all coordinates.
		// Ordinate 0 is x (longitude) and ordinate 1 is y (latitude). An empty geometry throws
		// when the middle index of an empty array is read.
		Coordinate cd = geometry.getCoordinates()[geometry.getCoordinates().length / 2];
		double minLatitude, maxLatitude, minLongitude, maxLongitude;
		double y = cd.getOrdinate(1);
		double x = cd.getOrdinate(1);
		double x2 = cd.getOrdinate(0);
		double y2 = cd.getOrdinate(0);

		maxLatitude = y;
		minLatitude = x;
		maxLongitude = x2;
		minLongitude = y2;


		for (Coordinate c: geometry.getCoordinates()) {
			y = c.getOrdinate(1);
			x = c.getOrdinate(0);

			if (y > maxLatitude) {
				maxLatitude = y;
			}
			if (minLatitude > y) {
				minLatitude = y;
			}
			if (x > maxLongitude) {
				maxLongitude = x;
			}
			if (minLongitude > x) {
				minLongitude = x;
			}
		}
		double centerLatitude = (maxLatitude + minLatitude) / 2;
		double centerLongitude = (maxLongitude + minLongitude) / 2;

		return new GeoPoint(centerLatitude, centerLongitude);
	}

	public static void setOverlayAndMoveCameraToCenter(android.util.Pair<FolderOverlay, GeoPoint> overlayWithCenter,
													   GisRoDataRepository repository, IMapController mapController,
													   FolderOverlay folderOverlay, int resourceId, double zoomLevel){
		FolderOverlay overlay = overlayWithCenter.first;
		GeoPoint centerPoint = overlayWithCenter.second;

		// A layer without a computed centre falls back to the centre of the home extent, so the
		// camera always has a target.
		if (centerPoint == null) {
			centerPoint = Constants.getHomeExtent().getCenterWithDateLine();
		}
		// If the table's style asks for clustering, the layer's items go into a TablesClusterer
		// that uses the table's bitmap. The overlay name must be the numeric table id, since it is
		// parsed with Integer.parseInt to find that bitmap.
		if(MyMapView.Util.useClastering(repository.resourceCache.tableStyles.get(resourceId))){
			TablesClusterer markers = new TablesClusterer(repository.resourceCache.tableBitmap.get(Integer.parseInt(overlay.getName())), MyApp.getContext());
			markers.setName(overlay.getName());
			markers.setDescription("11");
			markers.addAll(overlay);
			folderOverlay.add(markers);
		}else {
			folderOverlay.add(overlay);
		}


		// Zoom is set before the centre. A null controller still adds the overlay but leaves the
		// camera where it is.
		if (mapController != null) {
			mapController.setZoom(zoomLevel);
			mapController.setCenter(centerPoint);
		}
	}

	/**
	 * Takes the last path segment and appends the extension unless the name already contains it
	 * anywhere. Path "/docs/report" with ".pdf" gives "report.pdf", and "a.pdf.bak" is left as it
	 * is.
	 */
	public static String getFileNameFromUri(Uri uri, String extension) {
		String path = uri.getPath();
		int pos = path.lastIndexOf(File.separator);
		StringBuilder sb = new StringBuilder();
		sb.append(path.substring(pos + 1));
		if (!sb.toString().contains(extension)) sb.append(extension);
		return sb.toString();
	}

	public static Bitmap getScaledBitmapFromVectorDrawable(VectorDrawable vd, float scale) {
		// Rasterises at intrinsic size times scale, truncated. A 24×24 vector at scale 2.5 becomes
		// 60×60, and a result of zero in either dimension makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(
				(int) (vd.getIntrinsicWidth() * scale),
				(int) (vd.getIntrinsicHeight() * scale),
				Bitmap.Config.ARGB_8888
		);

		Canvas canvas = new Canvas(bitmap);
		vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		vd.draw(canvas);

		return bitmap;
	}

	public static void setTextValueChartView(TextView value, float v, float sum) {
		Formatter formatter = new Formatter();
		// Shows the share of sum as a percentage with one decimal, followed by the value. Values
		// of 1 or more show no decimals, so 25 of 200 prints "12.5 %, 25". The Formatter uses the
		// default locale's decimal separator, and a sum of 0 prints as infinity or NaN.
		if (v >= 1) {
			value.setText(formatter.format("%.1f %%, %.0f", v / sum * 100, v).toString());
		} else {
			// For values below 1, counts decimals up to the first non-zero digit, plus one more
			// when the digit after it is non-zero. 0.05f widens to 0.05000000074505806, which
			// gives 2 decimals and "0.05"; 0.25 gives 2, and 0.5 gives 1.
			String val = String.valueOf((double) v);
			int rounding = 1;
			for (int i = 2; i < val.length(); i++) {
				if (val.charAt(i) != '0') {
					if (i + 1 < val.length() && val.charAt(i + 1) != '0') rounding++;
					break;
				}
				rounding++;
			}
			value.setText(formatter.format("%.1f %%, %." + rounding + "f", v / sum * 100, v).toString());
		}
	}

	public static boolean equalsBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
		// Compares raw pixel bytes. Buffers sized as height·rowBytes hold the whole bitmap, so
		// bitmaps of different size or row layout end in arrays of different length, and the
		// result is false.
		ByteBuffer buffer1 = ByteBuffer.allocate(bitmap1.getHeight() * bitmap1.getRowBytes());
		bitmap1.copyPixelsToBuffer(buffer1);

		ByteBuffer buffer2 = ByteBuffer.allocate(bitmap2.getHeight() * bitmap2.getRowBytes());
		bitmap2.copyPixelsToBuffer(buffer2);

		return Arrays.equals(buffer1.array(), buffer2.array());
	}
	//{x, y} в строку секции POINT
	public static String jsonArrayToWKT(JsonArray jsonArray){
		// Builds a WKT coordinate list. [[1,2],[3,4]] becomes "(1.0 2.0, 3.0 4.0)", and an empty
		// array becomes "()".
		StringBuilder stringBuilder = new StringBuilder();
		JsonArray point ;
		JsonElement x;
		JsonElement y;
		stringBuilder.append("(");
		for (JsonElement element: jsonArray) {
			point = element.getAsJsonArray();
			x=point.get(0);
			y=point.get(1);
			// Pairs whose first two entries are not JSON primitives are skipped, so a nested array
			// or a JSON null in a pair drops that point.
			if(x.isJsonPrimitive()&&y.isJsonPrimitive()){
				// A separator is written only when the last character is not the opening
				// parenthesis, so the first point has no leading comma.
				if(stringBuilder.lastIndexOf("(")!=stringBuilder.length() - 1)stringBuilder.append(", ");
				stringBuilder.append(x.getAsDouble());
				stringBuilder.append(" ");
				stringBuilder.append(y.getAsDouble());
			}
		}
		stringBuilder.append(")");
		return stringBuilder.toString();

	}

	public static Pair<Integer, String> parseTextFromQrCod(@NonNull String textFromQrCode){
		int tableId=0;
		String recordId="";
		// Text without the expected site prefix gives (0, ""). A matching link gives the "card"
		// query value, which is null when absent, and the "table" value parsed as int, which
		// throws NumberFormatException when missing or not numeric.
		if (textFromQrCode.contains("https://maps.example/")) {
			Uri uri = Uri.parse(textFromQrCode);
			recordId = uri.getQueryParameter("card");
			tableId = Integer.parseInt(uri.getQueryParameter("table"));
		}
		return new Pair<>(tableId, recordId);
	}

	public static boolean isNeedLoad(Long lastUpdateResourceInfoDate){
		// A stored date of exactly 0 means resource info has never been loaded.
		return lastUpdateResourceInfoDate==0;
	}
	public static boolean isNeedUpdate(SharedPreferences preferences, Long lastUpdateResourceInfoDate){
		long currentDateInMilliseconds = GregorianCalendar.getInstance().getTimeInMillis();
		// 604800000 ms is 7 days, used after the user rejected updates, and 2592000000 ms is 30
		// days. The second needs the L suffix because it is larger than Integer.MAX_VALUE.
		long interval = isLastUpdatesRejected(preferences) ? 604800000 : 2592000000L;
		return currentDateInMilliseconds - lastUpdateResourceInfoDate>interval;

	}
	public static int getClusterRadius(Context context){
		// 80 dp in pixels, truncated; at density 2.75 that is 220 px.
		return (int) (80 * context.getResources().getDisplayMetrics().density);
	}

	private static boolean isLastUpdatesRejected(SharedPreferences preferences){
		// Shares the "updates_rejected" key with rejectUpdates; it reads false until rejectUpdates
		// has been called.
		return preferences.getBoolean("updates_rejected", false);
	}
	public static void rejectUpdates(SharedPreferences preferences,boolean isRejected){
		// apply writes in the background, but later reads through the same preferences object
		// already see the new value.
		preferences.edit().putBoolean("updates_rejected", isRejected).apply();
	}

	public static void startBrowser(Context context, String url) {
		if(context==null )return;
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// FLAG_ACTIVITY_NEW_TASK allows starting the browser from a non-Activity context such
			// as the application.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			// With no app able to open the link, the user sees the no_browser message instead of a
			// crash.
			Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public static void hideKeyboard(Context context, View view) {
		// Any view that belongs to the window showing the keyboard will do, because only its
		// window token is used.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(imm != null)imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE  );
		// Nothing happens when no view has focus. HIDE_NOT_ALWAYS leaves a keyboard that the user
		// opened explicitly showing.
		if(imm != null&&activity.getCurrentFocus() != null)imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}	public static JsonObject getJsonFilterForTables(Integer ids[]) {
		// Builds a table filter body: "related" false, "open_visible" true and the requested ids
		// under "id__in". Empty ids give an empty list.
		JsonObject openFilterBody = new JsonObject();
		openFilterBody.addProperty("related", false);
		openFilterBody.addProperty("open_visible", true);
		JsonArray id__in = new JsonArray();
		for (Integer i: ids) {
			id__in.add(i);
		}
		openFilterBody.add("id__in", id__in);
		return openFilterBody;
	}
	public static JsonObject getJsonFilterForEvents(boolean onlyActual) {
		JsonObject body = new JsonObject();
		body.addProperty("checked", true);
		// With onlyActual, only events whose end is after the current moment are requested. The
		// time is formatted in UTC with a literal Z.
		if (onlyActual) body.addProperty("end__gt", getZuluDateString(new Date()));
		return body;
	}
	public static JsonObject getJsonFilterForEventRecords(boolean onlyActual) {
		JsonObject body = new JsonObject();
		// Uses the same filters as getJsonFilterForEvents, prefixed with "event__" so they apply
		// to each record's event.
		body.addProperty("event__checked", true);
		if (onlyActual) body.addProperty("event__end__gt", getZuluDateString(new Date()));
		return body;
	}
	public static JsonObject getJsonFilterForEventDetail(int eventId) {
		JsonObject body = new JsonObject();
		body.addProperty("id", eventId);
		return body;
	}

	public static String substringServerTime(String time) {
		// Drops the text after the last colon. "09:30:00" becomes "09:30", and text without a
		// colon is returned as it is.
		String[] strings = time.split(":");
		if (strings.length == 1) return time;
		return time.substring(0, time.lastIndexOf(":"));
	}
	public static String createTimePeriod(String start, String end) {
		// "09:30:00" and "18:00:00" give "09:30 - 18:00".
		String start1 = substringServerTime(start);
		String end1 = substringServerTime(end);
		return  start1 + " - " + end1;
	}
	public static int convertDpToPx(Context mContext, int size) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; 16 dp at density 3.0 gives 48 px.
		size = Math.round(size * scale);
		return size;
	}
	public static Drawable resizeDrawable(Resources resources, Bitmap bitmap, int newWidth, int newHeight) {
		// Scaling without filtering keeps hard pixel edges, and the drawable is tied to the given
		// resources for density.
		Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
		return new BitmapDrawable(resources, smallMarker);
	}
	/**
	 * Computes the bounding box of GeoJSON point features from each feature's first two
	 * coordinates. Features whose geometry is not an object are skipped, and an empty array gives
	 * a box of zeros.
	 */
	public static BoundingBox createBoundingBox(JsonArray array) {
		double maxLongitude = 0;
		double minLongitude = 0;
		double maxLatitude = 0;
		double minLatitude = 0;
		for (JsonElement element: array) {
			JsonObject object = element.getAsJsonObject();
			JsonElement geometry = object.get("geometry");
			if (!geometry.isJsonObject()) continue;
			JsonObject geometryObj = geometry.getAsJsonObject();
			JsonArray coordinates = geometryObj.getAsJsonArray("coordinates");
			double longitude = coordinates.get(0).getAsDouble();
			double latitude = coordinates.get(1).getAsDouble();
			// A longitude still at 0 marks the box as not yet started, so the first point sets all
			// four bounds.
			if (minLongitude == 0) {
				maxLongitude = longitude;
				minLongitude = maxLongitude;
				maxLatitude = latitude;
				minLatitude = maxLatitude;
				continue;
			}
			if (longitude < minLongitude) minLongitude = longitude;
			if (longitude > maxLongitude) maxLongitude = longitude;
			if (latitude < minLatitude) minLatitude = latitude;
			if (latitude > maxLatitude) maxLatitude = latitude;

		}
		// osmdroid's constructor takes north, east, south and west. Points (10,50) and (12,48)
		// give north 50, east 12, south 48 and west 10.
		return new BoundingBox(maxLatitude, maxLongitude, minLatitude, minLongitude);
	}



	private static Integer getSearchType(SharedPreferences preferences) {
		// Every reader and the reset use the same key and the same default of 2, so an unset
		// preference counts as the default type.
		return preferences.getInt("search_type", 2);
	}
	public static void setSearchTypeToDefault(SharedPreferences preferences){
		preferences.edit().putInt("search_type", 2).apply();
	}

	public static boolean isDefaultSearchType(SharedPreferences preferences){
		return preferences.getInt("search_type", 2)==2;
	}


	public static void setSearchType(SharedPreferences preferences, Integer type){
		preferences.edit().putInt("search_type", type).apply();
	}
	public static boolean isSearchType(SharedPreferences preferences, Integer type){
		// Integer.equals compares values, so the result does not depend on which boxed instance is
		// passed.
		return getSearchType(preferences).equals(type);
	}

	public static JsonObject getJsonFilterForNews(NewsFilter filter, boolean onlyActual) {
		JsonObject body = new JsonObject();
		// "check_news" is always set. With onlyActual, only news ending after now is requested.
		body.addProperty("check_news", true);
		if (onlyActual) body.addProperty("date_end__gt", getZuluDateString(new Date()));
		if (filter != null) {
			// The publication window is half-open: date_pub is on or after dateFrom and before
			// dateTo. Each bound is sent only when it is set.
			if (filter.getDateFrom() != null) body.addProperty("date_pub__gte", getZuluDateString(filter.getDateFrom()));
			if (filter.getDateTo() != null) body.addProperty("date_pub__lt", getZuluDateString(filter.getDateTo()));
			// Group ids are sent only when at least one group is chosen, so an empty choice leaves
			// groups unfiltered.
			if (filter.getGroups().size() > 0) {
				JsonArray ids = new JsonArray();
				for (NewsFilter.Group group: filter.getGroups()) {
					ids.add(group.getId());
				}
				body.add("table_group_id__in", ids);

			}
		}
		return  body;
	}
	public static JsonObject getJsonSearchFilterForNews(String text) {
		JsonObject body = new JsonObject();
		// The same text goes under both the title and the description "icontains" lookups.
		body.addProperty("title__icontains", text);
		body.addProperty("desc__icontains", text);
		return  body;
	}
	/**
	 * Builds a comma-separated sort list where a leading "-" means descending. With both flags set
	 * the result is "-table_group,-date_start,-important_news", with neither it is
	 * "table_group,date_start,-important_news", and a null filter gives
	 * "-date_start,-important_news".
	 */
	public static String getOrderFromFilter(NewsFilter filter) {
		String order;
		if (filter != null) {
			StringBuilder sb = new StringBuilder();
			if (filter.isAlphabetically()) sb.append("-");
			sb.append("table_group");
			sb.append(",");
			if (filter.isNewFirst()) sb.append("-");
			sb.append("date_start,-important_news");
			order = sb.toString();
		} else {
			order = "-date_start,-important_news";
		}
		return  order;
	}

	/**
	 * Создание Json для отправки на сервер расположения и слоев карты
	 * @param settings настройки карты пользователя
	 * @param userId идентификатор пользователя
	 * @return objectJson для отправки на сервер
	 */
	public static JsonObject getJsonForSaveUserSettings(UserSettings settings, int userId) {
		// Sends the saved map view under ext, lat, lng, service and zoom, plus the selected table
		// ids in settings order.
		MapSettings mapSettings = settings.getSettings();
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("user_id", userId);
		jsonObject.addProperty("ext", mapSettings.getChangeExtent());
		jsonObject.addProperty("lat", mapSettings.getLatitude());
		jsonObject.addProperty("lng", mapSettings.getLongitude());
		jsonObject.addProperty("service", mapSettings.getTileService());
		jsonObject.addProperty("zoom", mapSettings.getZoom());
		JsonArray jsonElements = new JsonArray();
		for (TableSelectedByUser table: settings.getTables()) {
			jsonElements.add(table.getTableId());
		}
		jsonObject.add("tables", jsonElements);
		return jsonObject;
	}
	public static RequestBody getParamsForSaveUserSettings(UserSettings settings, long userId) {

		MapSettings mapSettings = settings.getSettings();
		List<TableSelectedByUser> selectedTables = settings.getTables();
		// Collects the same fields as getJsonForSaveUserSettings, sent as multipart form parts
		// instead of JSON.
		List<Integer> tables = new ArrayList<>(selectedTables.size());
		for (TableSelectedByUser table: selectedTables) {
			tables.add(table.getTableId());
		}
		return new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("user_id", String.valueOf(userId))
				.addFormDataPart("ext", String.valueOf(mapSettings.getChangeExtent()))
				.addFormDataPart("lat", String.valueOf(mapSettings.getLatitude()))
				.addFormDataPart("lng", String.valueOf(mapSettings.getLongitude()))
				.addFormDataPart("service", String.valueOf(mapSettings.getTileService()))
				.addFormDataPart("zoom", String.valueOf((int) mapSettings.getZoom()))
				.addFormDataPart("tables", tables.toString())
				.build();
	}

	public static void saveTileSource(SharedPreferences preferences, int id){
		preferences.edit().putInt("tiles", id).apply();
	}
	public static int getTileSourceId(SharedPreferences preferences){
		// Falls back to id 12 until saveTileSource has stored another value.
		return preferences.getInt("tiles", 12);
	}
	public static void minimizeWindow(View minimizeView, List<View> minimizedViews, boolean withMinimize) {
		// The toggle view's rotation doubles as the minimized flag: 180 while minimized and 0
		// otherwise. isWindowMinimized reads it back, so anything else that rotates that view
		// changes the reported state.
		int visibility = withMinimize ? View.GONE : View.VISIBLE;
		for (View v: minimizedViews) {
			v.setVisibility(visibility);
		}
		minimizeView.setRotation(withMinimize ? 180 : 0);
	}

	public static boolean isWindowMinimized(View minimizeView) {
		// An exact float comparison, which holds because minimizeWindow only ever sets the
		// rotation to exactly 180 or 0.
		return minimizeView.getRotation() == 180;
	}
	public static Drawable getColoredDrawable(@NonNull Context context, int res, int color) {
		// mutate gives the drawable its own state, so tinting it does not recolor other drawables
		// loaded from the same resource. The color argument is a color resource id, not an ARGB
		// value.
		Drawable drawable = ContextCompat.getDrawable(context, res).mutate();
		setDrawableTint(context, drawable, color);
		return drawable;
	}

	public static Drawable getColoredDrawable(@NonNull Context context, Drawable drawable, int color) {
		Drawable res = drawable.mutate();
		setDrawableTint(context, res, color);
		return res;
	}

	private static void setDrawableTint(@NonNull Context context, Drawable drawable, int color) {
		Drawable coloredDrawable = DrawableCompat.wrap(drawable);
		// The color is resolved through ContextCompat.getColor, so it must be a color resource id.
		// A raw ARGB int would be looked up as a resource.
		DrawableCompat.setTint(coloredDrawable, ContextCompat.getColor(context, color));
	}
	public static void dispose(Disposable disposable) {
		// A null disposable does nothing, so it can be called before a subscription exists.
		if (disposable != null) {
			disposable.dispose();
		}
	}

	public static boolean isCorrectSearchEvent(RxBus.Event event, SharedPreferences preferences, int typePole, String controlSearchText) {
		// True only for a SearchEvent, when the stored search type equals typePole and the search
		// text differs from controlSearchText, so a repeat of that text is ignored.
		return (event instanceof Events.SearchEvent
				&& isSearchType(preferences, typePole)
				&& !((Events.SearchEvent) event).getText().equals(controlSearchText));
	}

	static List<Pair<String, String>> getSortedPairsFieldName(List<Attribute> attrList) {

		// Sorts the caller's list in place by order, so the caller sees the new order too. The
		// result pairs each attribute's name with its description in that order.
		Collections.sort(attrList, (attribute, attribute1) -> attribute.getOrder().compareTo(attribute1.getOrder()));

		List<Pair<String, String>> result = new ArrayList<>(attrList.size());
		for (Attribute attr: attrList) {
			result.add(new Pair<>(attr.getName(), attr.getDescription()));
		}

		return result;
	}

	static String getJsonElementAsString(JsonObject body, String elementName) {

		// A primitive becomes its string form and a missing member gives null. A non-empty array
		// becomes its items joined with ", " and stripped of double quotes; ["a","b"] gives "a,
		// b". An object, an empty array or a JSON null becomes its JSON text, such as "null" or
		// "[]".
		JsonElement jsonElement = body.get(elementName);

		if (jsonElement != null) {
			if (jsonElement.isJsonPrimitive()) {
				return jsonElement.getAsString();
			} else if (jsonElement.isJsonArray() && jsonElement.getAsJsonArray().size() > 0) {
				StringBuilder arrayAsString = new StringBuilder();
				Iterator<JsonElement> iterator = jsonElement.getAsJsonArray().iterator();
				arrayAsString.append(iterator.next().getAsString());
				while (iterator.hasNext()) {
					arrayAsString.append(", ");
					// Items after the first are appended as JSON text with quotes, so the final
					// quote stripping is needed. It also removes any quotes inside the values.
					arrayAsString.append(iterator.next());
				}
				return arrayAsString.toString().replaceAll("\"","");
			} else {
				return jsonElement.toString();
			}
		} else {
			return null;
		}
	}
	public static Date parseZuluDate(String dateAsString) throws java.text.ParseException {
		// The 'Z' in the pattern is a literal, so the text is read as UTC by the formatter's fixed
		// time zone rather than by any zone in the text.
		return parseDateFromString(dateAsString, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	}


	private static String getZuluDateString(Date date) {
		return getStringFromDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	}

	public static Date parseGeoJsonDate(String dateAsString) throws java.text.ParseException {
		// The pattern is the one java.util.Date.toString prints. Its zone name, when present,
		// decides the instant.
		return parseDateFromString(dateAsString, "EEE MMM dd HH:mm:ss z yyyy");
	}
	public static Date parseOneMoreDate(String dateAsString) throws java.text.ParseException {
		return parseDateFromString(dateAsString, "dd.MM.yyyy HH:mm:ss");
	}

	private static Date parseDateFromString(String dateAsString, String pattern) throws java.text.ParseException {
		// A new formatter is created on each call, so no SimpleDateFormat instance is shared
		// between calls or threads.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Constants.SERVER_LOCALE);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return simpleDateFormat.parse(dateAsString);
	}

	private static String getStringFromDate(Date date, String pattern) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Constants.SERVER_LOCALE);
		// Formatting in UTC makes the literal 'Z' in the Zulu pattern true for the written time.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		return simpleDateFormat.format(date);
	}

	public static String getProviderAuthority() {
		// Returns a fixed authority string, so every caller uses the same value.
		return "com.obtadex.datumgroup.gis_ro_new.provider";
	}

}
