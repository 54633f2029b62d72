/*
 * Declares the map server's HTTP endpoints as a Retrofit interface. Each method maps to one
 * request, built from its annotation path plus its @Path, @Query, @QueryMap, @Field or @Body
 * arguments, and returns an RxJava Single or Observable that sends the request on subscription.
 * Nothing is stored here; a Retrofit instance with a base URL, converters for the declared
 * response types and an RxJava call adapter must create the implementation. Paths that start with
 * a slash resolve from the host root, and those without one resolve under the base URL's path.
 * Many reads send a JSON filter object as a query value, and several list reads add top, limit and
 * without_data.
 */
package com.obtadex.datumgroup.gis_ro_new;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.model.GeneralSettings;
import com.obtadex.datumgroup.gis_ro_new.model.NewsFilter;
import com.obtadex.datumgroup.gis_ro_new.model.UserLayer;
import com.obtadex.datumgroup.gis_ro_new.model.UserSettings;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.AgreementResponse;
import com.obtadex.datumgroup.gis_ro_new.model.rest.AreaOfDuty;
import com.obtadex.datumgroup.gis_ro_new.model.rest.DefaultCartogramLegend;
import com.obtadex.datumgroup.gis_ro_new.model.rest.EsiaData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Group;
import com.obtadex.datumgroup.gis_ro_new.model.rest.NewsList;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectStates;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ObjectsSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.RoadDistricts;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableChartsModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableFeatures;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TileResource;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransformCoord;
import com.obtadex.datumgroup.gis_ro_new.model.rest.Transport;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TransportDataFromSocket;
import com.obtadex.datumgroup.gis_ro_new.model.rest.User;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.YandexSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram.RelatedTablesTypeCartogram;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressFeature;
import com.obtadex.datumgroup.gis_ro_new.model.rest.search.AddressSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer.LayerFromServer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.AttributeWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.EventsWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.FeaturesWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ImageTableWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.KilometerWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.NewArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ResultWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.RoadsWrapper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.StatDataWraper;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.TypeAndResultsWrapper;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET("/news/table_group/")
    Single<List<NewsFilter.Group>> getNewsGroups();

    /**
     * The JSON filter goes out as the filter query value, and the raw ResponseBody comes back with
     * no converter applied, so the caller must parse it.
     */
    @GET("/events/GeoRecords/")
    Single<ResponseBody> getEventsGeo(@Query("filter")JsonObject jsonObject);

    @GET("/settings/")
    Single<GeneralSettings> getGeneralUserSettings();

    /**
     * Id is substituted into the path, and Retrofit throws on a null path value, so the caller
     * must pass a non-null Long.
     */
    @GET("/get_user_settings/{id}/")
    Single<UserSettings> getUserSettings(@Path("id") Long Id);

    @GET("/events/GeoRecordsLocation/")
    Single<ResponseBody> getPlacesOfEvent();

    @GET("/static/events/img/{name}")
    Observable<ResponseBody> getEventsIcon(@Path("name")String name);

    @GET("/photo_map")
    Observable<ResponseBody> getPhotoGeom();

    /**
     * Same endpoint as getPhotoGeom; tables_in narrows it by the ids string, and a null ids drops
     * the parameter, so the two calls then send identical requests.
     */
    @GET("/photo_map")
    Observable<ResponseBody> getAccuratePhotoGeom(@Query("tables_in") String ids);

    /**
     * The fixed part always asks for the id, description, table_group, spatial_type and label
     * fields and excludes table id 387; filter and search_list are appended after it, and a null
     * value for either is left out.
     */
    @GET("/api/tables/?fields=id,description,table_group,spatial_type,label&exclude={\"id\":387}")
    Observable<ArrayWrapper<TableSimpleModel>> getTables(@Query("filter") JsonObject jsonObject, @Query("search_list") String fields);

    /**
     * No leading slash, so this resolves under the base URL's path rather than the host root, like
     * the other slash-less paths here.
     */
    @GET("photo_map/getTables/")
    Observable<ImageTableWrapper> getTablesImages();

    @GET("/api/vector_layers/")
    Observable<ArrayWrapper<VectorLayer>> getTableStyle(@Query("filter") JsonObject filter);

    /**
     * Same endpoint and filter as getTableStyle, but the body comes back as untyped JSON instead
     * of VectorLayer objects.
     */
    @GET("/api/vector_layers/")
    Observable<JsonObject> getTableStyleJson(@Query("filter") JsonObject filter);

    /**
     * Sends without_geom=false, while the other feature reads in this interface send true or leave
     * it to the caller.
     */
    @GET("/api/tables/{id}/features/?without_geom=false")
    Observable<ArrayWrapper<Transport>> getTransports(@Path("id") int tableId);

    /**
     * Shares the 387 exclusion with getTables but asks for attributes instead of group and spatial
     * type.
     */
    @GET("/api/tables/?fields=id,description,attributes&exclude={\"id\":387}")
    Observable<ArrayWrapper<TableChartsModel>> getChartsTables();

    @GET("api/cartogram_legend/")
    Observable<ArrayWrapper<DefaultCartogramLegend>> getDefaultCartogramLegend();

    @GET("cartograms/get_rel/?fields=description,attributes,id,name,_range")
    Observable<ResultWrapper<List<RelatedTablesTypeCartogram>>> getRelatedTypeCartogram();

    /**
     * The int and boolean arguments are always sent, since primitives cannot be null; filter and
     * searchList are left out when null. The isCount flag is sent as without_data. Example: id 12,
     * top 0, limit 20 gives /api/tables/12/features/?without_geom=true&top=0&...&limit=20.
     */
    @GET("/api/tables/{id}/features/?without_geom=true")
    Observable<TableFeatures> getTableFeatures(@Path("id") int id,
                                               @Query("top") int top,
                                               @Query("filter") JsonObject filter,
                                               @Query("without_data") boolean isCount,
                                               @Query("limit") int limit,
                                               @Query("search_list") String searchList);

    /**
     * limit is fixed at 20 in the path, and the filter goes out as filter_or rather than filter.
     */
    @GET("/api/tables/{id}/features/?without_geom=true&limit=20")
    Observable<TableFeatures> getAllRelatedTableFeatures(@Path("id") int id,
                                                         @Query("filter_or") JsonObject filter);

    /**
     * Adds top and without_data to the filter_or query, with limit still fixed at 20.
     */
    @GET("/api/tables/{id}/features/?without_geom=true&limit=20")
    Observable<TableFeatures> getRelatedTableFeatures(@Path("id") int id,
                                                      @Query("filter_or") JsonObject geom,
                                                      @Query("top") int top,
                                                      @Query("without_data") boolean withoutData);

    @GET("/api/tables/{id}/features/{pk}/")
    Observable<ObjectFeatures> getObjectFeatures(@Path("id") int id, @Path("pk") String pk);

    @GET("/api/tables/{id}/features/{pk}/relations/")
    Observable<JsonObject> getObjectRelations(@Path("id") int id, @Path("pk") String pk);

    /**
     * The geometry string is sent as geom__intersects; top and limit are always sent.
     */
    @GET("api/tables/{id}/features/")
    Single<TableFeatures> getTableFeaturesByGeometry(@Path("id") int id,
                                                     @Query("geom__intersects") String geom,
                                                     @Query("search_list")String list,
                                                     @Query("top") int top,
                                                     @Query("limit") int limit);

    /**
     * Count variant of getTableFeaturesByGeometry: without_data=true is fixed and no top or limit
     * is sent.
     */
    @GET("api/tables/{id}/features/?without_data=true")
    Single<TableFeatures> getTableFeaturesByGeometryCount(@Path("id") int id,
                                                          @Query("geom__intersects") String geom,
                                                          @Query("search_list")String list);

    @GET("/api/tables/{id}/?fields=attributes")
    Observable<AttributeWrapper> getTableAttributes(@Path("id") int id);

    @GET
    Observable<ResponseBody> getObjectImage(@Url String url);

    @GET("/stats/get_stats_on_record_type/")
    Observable<Map<String, Map<String, Integer>>> getChartsStats(@Query("table_id") int tableId,
                                                                 @Query("district_id") String districtId);

    /**
     * Each map entry becomes one query parameter; Retrofit throws if any key or value is null.
     */
    @GET("/stats/get_stats/")
    Observable<StatDataWraper> getStatistic(@QueryMap Map<String, String> params);

    /**
     * Overloaded: the other getStatisticRecords below reads table features, so the argument types
     * decide which request is built.
     */
    @GET("/stats/get_stats/?with_records=true")
    Single<JsonObject> getStatisticRecords(@QueryMap Map<String, String> params,
                                           @Query("search_list") String list,
                                           @Query("top") int top,
                                           @Query("limit") int limit);

    @GET("/stats/get_stats/?with_records=true")
    Single<JsonObject> getAllStatisticRecords(@QueryMap Map<String, String> params);

    /**
     * Count variant: adds without_data=true to with_records and takes no top or limit.
     */
    @GET("/stats/get_stats/?with_records=true&without_data=true")
    Single<JsonObject> getStatisticRecordsCount(@QueryMap Map<String, String> params,
                                                @Query("search_list") String list);

    @GET("/stats/get_stats/?with_geom=true")
    Single<JsonObject> getStatisticGeoJson(@QueryMap Map<String, String> params);

    @GET("/stats/get_table_object_types/{id}/")
    Single<JsonObject> getStatisticType(@Path("id") int id);

    @GET("/stats/")
    Observable<ObjectStates> getObjectStates(@Query("table_id") int table_id,
                                             @Query("object_id") String object_id);

    /**
     * Polygon goes out as geom__intersects, and withoutGeom is always sent.
     */
    @GET("/api/tables/{id}/features")
    Single<JsonObject> getStatisticRecords(@Path("id") int id,
                                           @Query("geom__intersects") String polygan,
                                           @Query("without_geom") boolean withoutGeom);

    /**
     * withAttrs is a Boolean, so null leaves with_attrs off the request, as does a null polygon or
     * filter.
     */
    @GET("/api/vector_layers/{id}/records/")
    Observable<JsonObject> getTableGeometry(@Path("id") int id,
                                            @Query("polygonbox") String polygon,
                                            @Query("filter") JsonObject filter,
                                            @Query("with_attrs") Boolean withAttrs);

    /**
     * Overloaded with the single-argument getAreaOfDuty further down, which queries
     * whats_here/records by position instead.
     */
    @GET("api/area_of_duty/?fields=id,modified_geom")
    Observable<TypeAndResultsWrapper<AreaOfDuty>> getAreaOfDuty(@Query("filter") JsonObject filter);

    @GET("road_segment/districts")
    Observable<ResultWrapper<RoadDistricts>> getRoadDistrict(@Query("search_list") String searchList);

    @GET("road_segment/get")
    Observable<RoadsWrapper> getRoads(@Query("district") String district,
                                      @Query("search_list") String searchList);

    /**
     * Same road_segment/get endpoint as getRoads; the roadname and direction arguments and the
     * KilometerWrapper return type set it apart.
     */
    @GET("road_segment/get")
    Observable<KilometerWrapper> getKilometers(@Query("district") String district,
                                               @Query("roadname") String roadName,
                                               @Query("direction") int direction);

    /**
     * Here filter is a plain String, so the caller serializes it, while with_attrs=false is fixed.
     */
    @GET("/api/vector_layers/{tableId}/records/?with_attrs=false")
    Single<JsonObject> getGeometryByTableId(@Path("tableId") int tableId,
                                            @Query("filter") String filter);

    @GET("/accounts/logout_mobile/")
    Observable<JsonObject> logOut();

    @GET("{}")
    Observable<JsonObject> logOutEsia(@Path("link") String link);

    @GET("/news/GeoRecords/")
    Single<ResponseBody> getNewsGeo();

    /**
     * top and limit are Integer, so null drops them; order_by=-start is always sent.
     */
    @GET("/events/req/event?order_by=-start")
    Observable<EventsWrapper> getEvents(@Query("filter") JsonObject filter,
                                        @Query("top") Integer top,
                                        @Query("limit") Integer limit);

    /**
     * Same events endpoint without ordering or paging; the filter picks the event.
     */
    @GET("/events/req/event")
    Single<EventsWrapper> getEventById(@Query("filter") JsonObject filter);

    @GET("/static/news/img/{name}")
    Observable<ResponseBody> getNewsIcon(@Path("name")String name);

    @GET("/rest/news/")
    Observable<NewsList> getNewsById(@Query("filter") JsonObject jsonObject);

    /**
     * Text filter and geometry filter go out as filter and filter_or; count and itemCount are sent
     * as top and limit.
     */
    @GET("/rest/news/")
    Single<NewsList> getNews(@Query("filter") JsonObject filter,
                              @Query("filter_or") JsonObject filterGeom,
                              @Query("order_by") String order_by,
                              @Query("top") int count,
                              @Query("limit") int itemCount);

    /**
     * Count variant of getNews with the same two filters but no order or paging.
     */
    @GET("/rest/news/")
    Observable<JsonObject> getNewsCount(@Query("filter") JsonObject filter,
                                            @Query("filter_or") JsonObject filterGeom,
                                            @Query("without_data") boolean withoutData);

    @GET("whats_here/records/")
    Single<JsonObject> getAreaOfDuty(@Query("position") String latLng);

    /**
     * The declared result is a Pair of WhatsHere and a SparseArray, so the configured converter
     * must be able to build that type from the response.
     */
    @GET("/whats_here/")
    Single<Pair<WhatsHere, SparseArray<ArrayWrapper<VectorLayer>>>> loadWhatsHereInfo(@Query("position") String latLng,
                                                                                      @Query("radius") int radius);

    /**
     * The body is sent exactly as the caller built it.
     */
    @POST("/settings_save/")
    Single<ResponseBody> saveUserSettings(@Body RequestBody requestBody);

    @GET("/esia/mobile")
    Observable<JsonObject> auth();

    @GET("/api/tables")
    Observable<JsonObject> getIdTableByName(@Query("filter") JsonObject filter);

    /**
     * The fixed filter restricts results to two content models; withoutData is a Boolean, so null
     * omits it.
     */
    @GET("/full_search/geocoder/?filter={\"content_type__model__in\":[\"populatedlocality\",\"addresslib\"]}")
    Single<NewArrayWrapper<AddressSearch>> searchAddress(@Query("value") String value,
                                                         @Query("top") int top,
                                                         @Query("limit") int limit,
                                                         @Query("without_data") Boolean withoutData);


    @GET("/photo_layer/list/")
    Observable<TypeAndResultsWrapper<LayerFromServer>> getUserLayersByTable(
            @Query("filter") JsonObject filter,
            @Query("filter_or") JsonObject filterGeom,
            @Query("search_list") String searchList);

    /**
     * PUT whose UserLayer body is serialized by the configured converter; the two extra headers
     * are sent as declared.
     */
    @PUT("/photo_layer/list/")
    @retrofit2.http.Headers({"dataType: \"json\"",
            "contentType: \"application/json\""})
    Single<JsonObject> createUserLayer(@Body UserLayer userLayer);

    @GET("/photo_layer/user_table_groups/")
    Observable<ArrayWrapper<Group>> getUserTableGroups(@Query("search_list") String searchList);

    @GET("/m2m/positions/")
    Observable<TypeAndResultsWrapper<TransportDataFromSocket>> getTransportLocationsList(@Query("filter") JsonObject filter);

    /**
     * Form-encoded POST: both fields go in the request body, and the boolean is written as true or
     * false.
     */
    @FormUrlEncoded
    @POST("/agreement_post/")
    Single<AgreementResponse> acceptAgreement(@Field("esia_user_data") String esia_user_data,
                                              @Field("agreement") boolean agreement);

    @GET("/esia/data")
    Single<EsiaData> saveEsiaData(@Query("code") String code, @Query("state") String esiaState);

    /**
     * PUT with a caller-built body, such as a multipart upload.
     */
    @PUT("/photo_layer/upload_new/")
    Observable<ResponseBody> uploadPhotos(@Body RequestBody requestBody);


    /**
     * table_id is a String while related_table is an int, so related_table is always sent.
     */
    @GET("stats/get_related_stats/")
    Observable<StatDataWraper> getStatsDataForCartogram(@Query("table_id") String id,
                                                        @Query("related_table") int relatedTable,
                                                        @Query("year") String year,
                                                        @Query("field") String field);

    /**
     * lat and lng are Double, so null leaves them out; the wgs flag is always sent.
     */
    @GET("/transform_coords/")
    Observable<TransformCoord> transformCoord(@Query("coordWgs") String coordWgs,
                                              @Query("coordMsk") String coordMsk,
                                              @Query("lat") Double lat,
                                              @Query("lng") Double lng,
                                              @Query("wgs") boolean isAdaptive);


    /**
     * Proxied through the server, with a fixed url parameter that names an external geocoder;
     * options holds the search input.
     */
    @GET("/full_search/yandex_cross/?url=https://geocode-maps.yandex.ru/1.x")
    Observable<YandexSearch> yandexSearch(@Query("options") String value,
                                          @Query("top") int top,
                                          @Query("limit") int limit);

    @GET("/full_search/record")
    Observable<ObjectsSearch> objectsSearch(@Query("value") String value,
                                            @Query("top") int top,
                                            @Query("limit") int limit);

    /**
     * Count variant of objectsSearch with no top or limit.
     */
    @GET("/full_search/record")
    Observable<ObjectsSearch> searchObjectsCount(@Query("value") String value,
                                                 @Query("without_data") boolean withoutData);


    /**
     * model and id fill two path segments, and GeoJSON output is always requested.
     */
    @GET("/close/rest/{model}/{id}/?format=geojson")
    Single<FeaturesWrapper<AddressFeature>> getAddressFeature(@Path("model") String model,
                                                              @Path("id") long id);

    @GET("/service/")
    Single<List<TileResource>> getTileResources();

    /**
     * filter is a plain String here, serialized by the caller.
     */
    @GET("/api/users/")
    Single<ArrayWrapper<User>> getUsersByFilter(@Query("filter") String filter);
}
