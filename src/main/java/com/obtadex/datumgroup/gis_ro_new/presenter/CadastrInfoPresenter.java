/*
 * Loads cadastre data for a single land object, found either by map position or by cadastre id,
 * and turns it into labelled rows for the view. The constructors inject dependencies and parse
 * seven JSON asset files into lookup tables. On first view attach, loadData runs a chain of two
 * requests. The first call resolves the query to a feature, and that step overwrites cadId, cadNum
 * and geoPoint with the feature's values. The second call fetches the feature's full info.
 * parseCadastrInfo then walks the alias table to build the rows on the computation scheduler, and
 * the results or errors reach the view on the main thread.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.Throwables.NoDataException;
import com.obtadex.datumgroup.gis_ro_new.model.ObjectFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.CadastrGeneralData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.CadastrInfo;
import com.obtadex.datumgroup.gis_ro_new.util.SphericalMercator;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.CadastrInfoView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.osmdroid.util.GeoPoint;

@InjectViewState
public class CadastrInfoPresenter extends MvpPresenter<CadastrInfoView> {

	@Inject
	CadastreApiService cadastreApiService;

	@Inject
	Application application;

	@Inject
	Gson gson;

	/**
	 * Lookup tables parsed from assets in init. attrAlias maps attribute keys to display labels,
	 * and the others map codes to display text.
	 */
	private JsonObject attrAlias;
	private JsonObject types;
	private JsonObject states;
	private JsonObject categoryTypes;
	private JsonObject units;
	private JsonObject utilCode;
	private JsonObject fp;

	private Disposable disposable;

	/**
	 * cadId, cadNum and geoPoint start from the constructor argument and are replaced with the
	 * resolved feature's values once the first request succeeds.
	 */
	private String   cadId;
	private String   cadNum;
	private GeoPoint geoPoint;

	public CadastrInfoPresenter (GeoPoint geoPoint) {
		// Injection has to come before init, because init reads the assets through the injected
		// application.
		MyApp.getNetComponent().inject(this);
		this.geoPoint = geoPoint;
		init();
	}

	public CadastrInfoPresenter (String cadId) {
		MyApp.getNetComponent().inject(this);
		this.cadId = cadId;
		init();
	}

	@Override
	protected void onFirstViewAttach () {
		super.onFirstViewAttach();
		loadData();
	}

	@Override
	public void onDestroy () {
		if (disposable != null) {
			disposable.dispose();
		}
		super.onDestroy();
	}

	private void init () {
		JsonParser parser = new JsonParser();
		// Each asset is parsed once for each presenter instance, on the thread that calls the
		// constructor.
		attrAlias = parser.parse(Util.loadJSONFromAsset("OBJECT_ATTR_ALIASES.json", application)).getAsJsonObject();
		types = parser.parse(Util.loadJSONFromAsset("REESTR_OBJECT_TYPE.json", application)).getAsJsonObject();
		states = parser.parse(Util.loadJSONFromAsset("PARCEL_STATES.json", application)).getAsJsonObject();
		categoryTypes = parser.parse(Util.loadJSONFromAsset("CATEGORY_TYPES.json", application)).getAsJsonObject();
		units = parser.parse(Util.loadJSONFromAsset("UNITS.json", application)).getAsJsonObject();
		utilCode = parser.parse(Util.loadJSONFromAsset("UTIL_CODE.json", application)).getAsJsonObject();
		fp = parser.parse(Util.loadJSONFromAsset("PARCEL_OWNERSHIP.json", application)).getAsJsonObject();
	}

	private void loadData () {
		getViewState().showLoading();

		// A position is sent as latitude and longitude joined by a space, so the point 47.2, 39.7
		// becomes "47.2 39.7". Without a position, the cadastre id is sent as it is.
		String CN = geoPoint != null ? String.valueOf(geoPoint.getLatitude()) + " " + String.valueOf(geoPoint.getLongitude()) : cadId;

		disposable = cadastreApiService.getCadastrGeneralData(CN)
						  .flatMap(new Function<CadastrGeneralData, ObservableSource<CadastrInfo>>() {

							  @Override
							  public ObservableSource<CadastrInfo> apply (CadastrGeneralData cadastrGeneralData) throws
									  Exception {

								  List<CadastrGeneralData.Feature> features = cadastrGeneralData.getFeatures();

								  // Only the first feature is used, even when the response holds
								  // several.
								  if (features != null && features.size() > 0) {

									  CadastrGeneralData.Feature feature = features.get(0);
									  CadastrGeneralData.Feature.Attrs attrs = feature.getAttrs();

									  cadId = attrs.getId();
									  cadNum = attrs.getCn();
									  // The feature's center is in spherical Mercator x/y and is
									  // converted to latitude/longitude so the view gets a map
									  // point.
									  geoPoint = new GeoPoint(SphericalMercator.y2lat(feature.getCenter().getY()),
											  SphericalMercator.x2lon(feature.getCenter().getX()));

									  return cadastreApiService.getCadastrInfo(attrs.getId());

								  }

								  // An empty or missing feature list ends the chain with a
								  // NoDataException. geoPoint is still the constructor value here,
								  // so the message follows the kind of query that was made.
								  throw new NoDataException(geoPoint != null ?
										  application.getString(R.string.no_cadastr_data_position) :
										  application.getString(R.string.no_cadastr_data_number));

							  }
						  })
						  .subscribeOn(Schedulers.io())
						  .observeOn(Schedulers.computation())
						  .map(new Function<CadastrInfo, List<ObjectFeature>>() {
							  @Override
							  public List<ObjectFeature> apply (CadastrInfo cadastrInfo) throws Exception {
								  return parseCadastrInfo(cadastrInfo);
							  }
						  })
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(new Consumer<List<ObjectFeature>>() {
							  @Override
							  public void accept (List<ObjectFeature> objectFeatures) throws Exception {
								  getViewState().hideLoading();
								  getViewState().setData(objectFeatures, cadNum, cadId, geoPoint);
							  }
						  }, new Consumer<Throwable>() {
							  @Override
							  public void accept (Throwable throwable) throws Exception {
								  // Every failure, including NoDataException and parse errors,
								  // hides the loading indicator and shows the text that Util.check
								  // derives from the throwable.
								  getViewState().hideLoading();
								  getViewState().showError(Util.check(throwable));
							  }
						  });
	}

	/**
	 * Builds one row for each alias entry that has a value, in the alias table's order, using the
	 * alias value as the label. Missing or JSON-null attributes are skipped. Coded attributes are
	 * translated through the matching lookup table, and any other key is shown as its raw string.
	 */
	private List<ObjectFeature> parseCadastrInfo (CadastrInfo cadastrInfo) {

		List<ObjectFeature> objectFeatures = new ArrayList<>();
		JsonObject attrs = cadastrInfo.getFeature().getAttrs();

		JsonElement element;

		for (Map.Entry<String, JsonElement> entry : attrAlias.entrySet()) {

			element = attrs.get(entry.getKey());

			switch (entry.getKey()) {

				case "type":

					// The type comes from the feature itself rather than from attrs, and this is
					// the only case with no null check.
					String type = cadastrInfo.getFeature().getType().toString();
					objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), types.get(type).getAsString())
					);

					break;

				case "statecd":

					if (element != null && !element.isJsonNull()) {

						String stateCode = element.getAsString();
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), states.get(stateCode)
								.getAsString()));
					}

					break;

				case "category_type":

					if (element != null && !element.isJsonNull()) {

						String categoryType = element.getAsString();
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), categoryTypes.get
								(categoryType).getAsString()));
					}

					break;

				case "util_code":

					if (element != null && !element.isJsonNull()) {

						String utilCode = element.getAsString();
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), this.utilCode.get
								(utilCode).getAsString()));
					}

					break;

				case "cad_cost":

					if (element != null && !element.isJsonNull()) {
						// Formats the cost as currency for the device's default locale.
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), NumberFormat
								.getCurrencyInstance()
								.format(element.getAsDouble())));
					}

					break;

				case "area_value":

					if (element != null && !element.isJsonNull()) {
						// The number is formatted for the default locale and followed by a space
						// and the unit text looked up by attrs.area_unit. A value of 600 therefore
						// becomes "600 " plus the unit label for that code.
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(),
								NumberFormat.getNumberInstance().format(element.getAsNumber()) + " " + units.get
										(attrs.get("area_unit").getAsString()).getAsString()));
					}

					break;

				case "cad_eng":

					// The label key cad_eng draws its value from the separate cad_eng_data object.
					JsonElement jsonElement = attrs.get("cad_eng_data");

					if (jsonElement != null && !jsonElement.isJsonNull()) {

						JsonObject cadEnd = jsonElement.getAsJsonObject();

						JsonElement surname = cadEnd.get("ci_surname");
						JsonElement name = cadEnd.get("ci_first");
						JsonElement patronymic = cadEnd.get("ci_patronymic");

						// The name row is added only when surname, first name and patronymic are
						// all present, joined by single spaces.
						if (surname != null && !surname.isJsonNull() && name != null && !name.isJsonNull()
								&& patronymic != null && !patronymic.isJsonNull()) {
							objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(),
									surname.getAsString() + " " + name.getAsString() + " " + patronymic
											.getAsString()));
						}

					}

					break;

				case "fp":

					if (element != null && !element.isJsonNull()) {
						String fp = element.getAsString();
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), this.fp.get(fp)
								.getAsString()));
					}

					break;

				default:

					if (element != null && !element.isJsonNull()) {
						objectFeatures.add(new ObjectFeature(entry.getValue().getAsString(), element.getAsString()));
					}

			}
		}

		return objectFeatures;
	}

}
