/*
 * Builds one set of shared app services and sets them into the fields of activities, fragments,
 * presenters, map stylers, overlays and the data repository when those objects pass themselves to
 * an inject overload. The services are the application, an HTTP cache, Gson, a bearer-token
 * interceptor, an OkHttp client, three API services, the repository, an RxBus, shared preferences
 * and DbUtil. The Builder collects module instances; build() checks them and calls the private
 * constructor, which runs initialize once. initialize wraps each module factory in a DoubleCheck
 * provider, so each service is created on its first get() and then reused for the life of the
 * component. Each non-empty inject overload calls a private helper, which passes provider.get()
 * values to the matching static MembersInjector setters.
 */
package com.obtadex.datumgroup.gis_ro_new.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.activity.PdfActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.PdfActivity_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.activity.QrScannActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.QrScannActivity_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.activity.SplashActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.RouteTransportFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.KilometerFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadDistrictListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.BaseStatisticFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.BaseStatisticFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.EventsClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.NewsContainer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.PlacesOfEventClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.StareObjectFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.StareObjectFolderOverlay_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.map.styler.CartogramStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.CartogramStyler_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.map.styler.EventsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.EventsStyler_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.map.styler.NewsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.NewsStyler_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PlacesStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PlacesStyler_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.module.AppModule;
import com.obtadex.datumgroup.gis_ro_new.module.AppModule_ProvidesApplicationFactory;
import com.obtadex.datumgroup.gis_ro_new.module.BusModule;
import com.obtadex.datumgroup.gis_ro_new.module.BusModule_ProvideBusFactory;
import com.obtadex.datumgroup.gis_ro_new.module.DbModule;
import com.obtadex.datumgroup.gis_ro_new.module.DbModule_ProvideUtilFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideApiServiceFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideBearerTokenInterceptorFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideCadastreApiServiceFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideEsiaApiServiceFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideGsonFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideOkHttpCacheFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvideOkHttpClientFactory;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule_ProvidesSecretSharedPreferencesFactory;
import com.obtadex.datumgroup.gis_ro_new.module.RepositoryModule;
import com.obtadex.datumgroup.gis_ro_new.module.RepositoryModule_ProvidesRepositoryFactory;
import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.ObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseGroupTabsPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Shares services through providers that are created once per instance, so every target injected
 * through one component gets the same repository, preferences, bus, Gson and HTTP objects. A
 * second component made by another build() call creates its own providers and therefore its own
 * service instances, even when both builds used the same module objects.
 */
public final class DaggerNetComponent implements NetComponent {
  /**
   * Application from AppModule. The cache, repository and preferences factories receive this
   * provider, and about a dozen helpers pass the application straight into a context field.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * ApiService built from the shared Gson and OkHttpClient. It is read only by the repository
   * factory, never set on a target directly.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Cadastre service built from the same Gson and client as ApiService. Only the
   * CustomLayersPresenter and CadastrInfoPresenter helpers read it.
   */
  private Provider<CadastreApiService> provideCadastreApiServiceProvider;

  /**
   * HTTP cache built from the application. Both the OkHttpClient factory and the EsiaApi factory
   * receive this provider.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Gson with no input but the module. The ApiService, EsiaApi, CadastreApiService and DbUtil
   * factories all draw from it, and it is also set on the repository and on CadastrInfoPresenter.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Client built from the cache and the interceptor. The ApiService and Cadastre factories draw
   * from it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * The one interceptor instance passed to the OkHttpClient factory. The repository helper also
   * sets this same instance on the repository.
   */
  private Provider<BearerTokenInterceptor> provideBearerTokenInterceptorProvider;

  /**
   * DbUtil built from Gson. Only the repository and ObjectViewPresenter receive it.
   */
  private Provider<DbUtil> provideUtilProvider;

  /**
   * EsiaApi feeds only the repository factory and is never set on a target directly.
   */
  private Provider<EsiaApi> provideEsiaApiServiceProvider;

  /**
   * Repository built from the application, ApiService and EsiaApi. Most inject helpers set this
   * one shared instance on their target.
   */
  private Provider<GisRoDataRepository> providesRepositoryProvider;

  /**
   * Event bus with no dependencies. Every target that takes a bus gets this same RxBus object, so,
   * for example, MainActivity and NewsPresenter receive one instance.
   */
  private Provider<RxBus> provideBusProvider;

  /**
   * Preferences built from the application. Any target with a preferences field, including the
   * repository, receives this one SharedPreferences object.
   */
  private Provider<SharedPreferences> providesSecretSharedPreferencesProvider;

  /**
   * Reached only from Builder.build(), after the required modules have been checked. initialize
   * therefore runs exactly once per component and can read the module fields without null checks.
   */
  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of every component. A typical chain is builder().appModule(a).netModule(n).build(); the
   * other three modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each factory stores the provider objects
   * passed to it at this moment, so a provider must be assigned before any factory that takes it;
   * otherwise that factory would hold a null reference. Nothing is built here: wrapping a factory
   * in DoubleCheck only defers creation to the first get() and caches the result under a lock for
   * later calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Comes first because the cache, repository and preferences factories below all take this
    // provider.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory
        .create(builder.appModule));

    // The cache comes before the client, which needs it. The cache is created only when the client
    // or EsiaApi is first requested.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpCacheFactory.create(
                builder.netModule, providesApplicationProvider));

    // Gson takes no providers, so its place here only has to come before the ApiService, EsiaApi,
    // DbUtil and Cadastre factories that use it.
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    // The interceptor is assigned before the client, because the client factory takes its
    // provider.
    this.provideBearerTokenInterceptorProvider =
        DoubleCheck.provider(
            NetModule_ProvideBearerTokenInterceptorFactory.create(builder.netModule));

    // The client's first get() also builds the cache and the interceptor if no earlier call has
    // built them.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(
                builder.netModule,
                provideOkHttpCacheProvider,
                provideBearerTokenInterceptorProvider));

    // Needs both Gson and the client, so it follows both assignments.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpClientProvider));

    // This factory receives the Gson and cache providers, not the client or interceptor providers,
    // so no interceptor is passed to it here.
    this.provideEsiaApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideEsiaApiServiceFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpCacheProvider));

    // Must follow the application, ApiService and EsiaApi assignments. Example: the first
    // repository get() builds the application, then ApiService (which pulls Gson and the client,
    // whose cache and interceptor come first), then EsiaApi (which reuses the cached Gson and
    // cache), and finally the repository.
    this.providesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesRepositoryFactory.create(
                builder.repositoryModule,
                providesApplicationProvider,
                provideApiServiceProvider,
                provideEsiaApiServiceProvider));

    // The bus has no dependencies, so it could sit anywhere in this sequence.
    this.provideBusProvider = DoubleCheck.provider(BusModule_ProvideBusFactory.create(builder.busModule));

    // Needs only the application provider, which is already set.
    this.providesSecretSharedPreferencesProvider =
        DoubleCheck.provider(
            NetModule_ProvidesSecretSharedPreferencesFactory.create(
                builder.netModule, providesApplicationProvider));

    // May follow the repository because the repository factory does not take DbUtil. The
    // repository receives DbUtil later through inject(GisRoDataRepository), when this field is
    // already set.
    this.provideUtilProvider =
        DoubleCheck.provider(
            DbModule_ProvideUtilFactory.create(
                builder.dbModule, provideGsonProvider));

    // Placed last because no factory here takes it; only inject helpers read it, and those run
    // after initialize returns.
    this.provideCadastreApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideCadastreApiServiceFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
  }

  /**
   * SplashActivity gets no fields from this component, so the call returns without touching the
   * target.
   */
  @Override
  public void inject(SplashActivity target) {
  }

  /**
   * Adds preferences, Gson, DbUtil and the interceptor to a repository instance passed in from
   * outside; see the helper for the details.
   */
  @Override
  public void inject(GisRoDataRepository object) {
    injectGisRoDataRepository(object);
  }

  /**
   * NewsContainer receives nothing here, so the target is left as it was.
   */
  @Override
  public void inject(NewsContainer target) {
  }

  /**
   * Sets the repository and preferences. A call like this, made first after build, is where the
   * whole network stack gets created.
   */
  @Override
  public void inject(AuthorizationPresenter target) {
    injectAuthorizationPresenter(target);
  }

  @Override
  public void inject(FilterPresenter target) {
    injectFilterPresenter(target);
  }

  @Override
  public void inject(NewsPresenter target) {
    injectNewsPresenter(target);
  }

  @Override
  public void inject(PrintPresenter target) {
    injectPrintPresenter(target);
  }

  @Override
  public void inject(TilesPresenter target) {
    injectTilesPresenter(target);
  }

  @Override
  public void inject(CartogramFieldsPresenter target) {
    injectCartogramFieldsPresenter(target);
  }

  @Override
  public void inject(CartogramListPresenter target) {
    injectCartogramListPresenter(target);
  }

  @Override
  public void inject(CartogramLegendPresenter target) {
    injectCartogramLegendPresenter(target);
  }

  /**
   * MyMapView.Util receives nothing here, so the target is left as it was.
   */
  @Override
  public void inject(MyMapView.Util target) {
  }

  @Override
  public void inject(AuthorizationFragment target) {
    injectAuthorizationFragment(target);
  }

  @Override
  public void inject(CartogramLegendEditFragment target) {
    injectCartogramLegendEditFragment(target);
  }

  @Override
  public void inject(StatisticPresenter target) {
    injectStatisticPresenter(target);
  }

  @Override
  public void inject(NewsFragment target) {
    injectNewsFragment(target);
  }

  @Override
  public void inject(LocationSearchPresenter target) {
    injectLocationSearchPresenter(target);
  }

  @Override
  public void inject(BufferZoneToolsPresenter target) {
    injectBufferZoneToolsPresenter(target);
  }

  @Override
  public void inject(RoadToolsPresenter target) {
    injectRoadToolsPresenter(target);
  }

  @Override
  public void inject(CartogramTablesPresenter target) {
    injectCartogramTablesPresenter(target);
  }

  @Override
  public void inject(CartogramRangePresenter target) {
    injectCartogramRangePresenter(target);
  }

  @Override
  public void inject(StatisticGroupPresenter target) {
    injectStatisticGroupPresenter(target);
  }

  @Override
  public void inject(RelationsListPresenter target) {
    injectRelationsListPresenter(target);
  }

  @Override
  public void inject(ChartsPresenter target) {
    injectChartsPresenter(target);
  }

  @Override
  public void inject(ObjectListPresenter target) {
    injectObjectListPresenter(target);
  }

  @Override
  public void inject(ObjectsSearchPresenter target) {
    injectObjectsSearchPresenter(target);
  }

  @Override
  public void inject(AddressSearchPresenter target) {
    injectAddressSearchPresenter(target);
  }

  @Override
  public void inject(NewsListPresenter target) {
    injectNewsListPresenter(target);
  }

  @Override
  public void inject(GroupTabsPresenter target) {
    injectGroupTabsPresenter(target);
  }

  @Override
  public void inject(UserLayersGroupPresenter target) {
    injectUserLayersGroupPresenter(target);
  }

  /**
   * The dialog receives only the repository.
   */
  @Override
  public void inject(UserLayerFragmentDialog target) {
    injectUserLayerFragmentDialog(target);
  }

  /**
   * The overlay receives the application and the repository.
   */
  @Override
  public void inject(StareObjectFolderOverlay target) {
    injectStareObjectFolderOverlay(target);
  }

  @Override
  public void inject(ObjectViewPresenter target) {
    injectObjectViewPresenter(target);
  }

  @Override
  public void inject(CustomLayersPresenter target) {
    injectCustomLayersPresenter(target);
  }

  @Override
  public void inject(CadastrInfoPresenter target) {
    injectCadastrInfoPresenter(target);
  }

  @Override
  public void inject(TableLayersPresenter target) {
    injectTableLayersPresenter(target);
  }

  @Override
  public void inject(TableListPresenter target) {
    injectTableListPresenter(target);
  }

  @Override
  public void inject(GroupTabsFragment target) {
    injectGroupTabsFragment(target);
  }

  @Override
  public void inject(MapToolsFragment target) {
    injectMapToolsFragment(target);
  }

  @Override
  public void inject(PrintPreviewFragment target) {
    injectPrintPreviewFragment(target);
  }

  @Override
  public void inject(NewsStyler target) {
    injectNewsStyler(target);
  }

  @Override
  public void inject(CartogramStyler target) {
    injectCartogramStyler(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(LogOutPresenter target) {
    injectLogOutPresenter(target);
  }

  @Override
  public void inject(SettingsPresenter target) {
    injectSettingsPresenter(target);
  }

  /**
   * UserLayerShowPresenter receives nothing here, unlike the other presenters in this interface.
   */
  @Override
  public void inject(UserLayerShowPresenter target) {
  }

  @Override
  public void inject(TileLayerSelectPresenter target) {
    injectTileLayerSelectPresenter(target);
  }

  @Override
  public void inject(AgreementPresenter target) {
    injectAgreementPresenter(target);
  }

  @Override
  public void inject(PdfActivity target) {
    injectPdfActivity(target);
  }

  @Override
  public void inject(BufferListPresenter target) {
    injectBufferListPresenter(target);
  }

  @Override
  public void inject(TableListFragment target) {
    injectTableListFragment(target);
  }

  @Override
  public void inject(StatisticObjectListPresenter target) {
    injectStatisticObjectListPresenter(target);
  }

  @Override
  public void inject(ImageSettingsPresenter target) {
    injectImageSettingsPresenter(target);
  }

  @Override
  public void inject(UserLayerPresenter target) {
    injectUserLayerPresenter(target);
  }

  @Override
  public void inject(AreaOfDutyPresenter target) {
    injectAreaOfDutyPresenter(target);
  }

  @Override
  public void inject(RoadDistrictListFragment target) {
    injectRoadDistrictListFragment(target);
  }

  @Override
  public void inject(RoadDistrictListPresenter target) {
    injectRoadDistrictListPresenter(target);
  }

  @Override
  public void inject(RoadListFragment target) {
    injectRoadListFragment(target);
  }

  @Override
  public void inject(RoadListPresenter target) {
    injectRoadListPresenter(target);
  }

  @Override
  public void inject(WhatsHerePresenter target) {
    injectWhatsHerePresenter(target);
  }

  @Override
  public void inject(RouteTransportPresenter target) {
    injectRouteTransportPresenter(target);
  }

  @Override
  public void inject(RemoveAddTransportonMapCommandStrategy target) {
    injectRemoveAddTransportonMapCommandStrategy(target);
  }

  @Override
  public void inject(ClusterNewsListPresenter target) {
    injectClusterNewsListPresenter(target);
  }

  @Override
  public void inject(ClusterUserLayersListPresenter target) {
    injectClusterUserLayersListPresenter(target);
  }

  @Override
  public void inject(ClusterTablesListPresenter target) {
    injectClusterTablesListPresenter(target);
  }

  /**
   * ClusterTablesListFragment receives nothing here; its presenter gets the repository through its
   * own overload.
   */
  @Override
  public void inject(ClusterTablesListFragment target) {
  }

  @Override
  public void inject(ClusterPhotosListPresenter target) {
    injectClusterPhotosListPresenter(target);
  }

  /**
   * ClusterPhotosListFragment receives nothing here; ClusterPhotosListPresenter is filled
   * separately.
   */
  @Override
  public void inject(ClusterPhotosListFragment target) {
  }

  @Override
  public void inject(BaseStatisticFragment target) {
    injectBaseStatisticFragment(target);
  }

  @Override
  public void inject(CartogramFragment target) {
    injectCartogramFragment(target);
  }

  @Override
  public void inject(ObjectViewStatisticListPresenter target) {
    injectObjectViewStatisticListPresenter(target);
  }

  @Override
  public void inject(UserLayersListPresenter target) {
    injectUserLayersListPresenter(target);
  }

  @Override
  public void inject(QrScannActivity target) {
    injectQrScannActivity(target);
  }

  @Override
  public void inject(WhatsHereFragment target) {
    injectWhatsHereFragment(target);
  }

  @Override
  public void inject(BaseGroupTabsFragment target) {
    injectBaseGroupTabsFragment(target);
  }

  @Override
  public void inject(WHGroupTabsPresenter target) {
    injectWHGroupTabsPresenter(target);
  }

  @Override
  public void inject(ObjectViewFragment target) {
    injectObjectViewFragment(target);
  }

  @Override
  public void inject(WHTableListFragment target) {
    injectWHTableListFragment(target);
  }

  @Override
  public void inject(WHTableListPresenter target) {
    injectWHTableListPresenter(target);
  }

  @Override
  public void inject(BaseObjectListPresenter target) {
    injectBaseObjectListPresenter(target);
  }

  @Override
  public void inject(TransformCoordPresenter target) {
    injectTransformCoordPresenter(target);
  }

  @Override
  public void inject(EventsListPresenter target) {
    injectEventsListPresenter(target);
  }

  @Override
  public void inject(EventsStyler target) {
    injectEventsStyler(target);
  }

  @Override
  public void inject(PlacesStyler target) {
    injectPlacesStyler(target);
  }

  @Override
  public void inject(ClusterEventsListPresenter target) {
    injectClusterEventsListPresenter(target);
  }

  @Override
  public void inject(EventsPresenter target) {
    injectEventsPresenter(target);
  }

  @Override
  public void inject(NewsFilterPresenter target) {
    injectNewsFilterPresenter(target);
  }

  /**
   * ClusterNewsListFragment receives nothing here; the target is returned to the caller unchanged.
   */
  @Override
  public void inject(ClusterNewsListFragment target) {
  }

  @Override
  public void inject(UserSettingsPresenter target) {
    injectUserSettingsPresenter(target);
  }

  @Override
  public void inject(StatsFragment target) {
    injectStatsFragment(target);
  }

  /**
   * NewsViewFragment receives nothing here, unlike NewsFragment, which gets the repository and
   * preferences.
   */
  @Override
  public void inject(NewsViewFragment target) {
  }

  @Override
  public void inject(UserLayersListMapPresenter target) {
    injectUserLayersListMapPresenter(target);
  }

  @Override
  public void inject(UtilMapToolsPresenter target) {
    injectUtilMapToolsPresenter(target);
  }

  @Override
  public void inject(PlacesOfEventClusterer target) {
    injectPlacesOfEventClusterer(target);
  }

  @Override
  public void inject(EventsClusterer target) {
    injectEventsClusterer(target);
  }

  /**
   * ImageSettingsFragment receives nothing here; ImageSettingsPresenter gets the repository
   * through its own overload.
   */
  @Override
  public void inject(ImageSettingsFragment target) {
  }

  @Override
  public void inject(BusStopsPresenter target) {
    injectBusStopsPresenter(target);
  }

  /**
   * RouteTransportFragment receives nothing here; RouteTransportPresenter gets preferences and the
   * repository.
   */
  @Override
  public void inject(RouteTransportFragment target) {
  }

  /**
   * CartogramLegendFragment receives nothing here, whereas CartogramLegendEditFragment gets
   * preferences and the repository.
   */
  @Override
  public void inject(CartogramLegendFragment target) {
  }

  /**
   * UserLayersFragment receives nothing here; the calling code gets back an unchanged target.
   */
  @Override
  public void inject(UserLayersFragment target) {
  }

  @Override
  public void inject(TablesClusterer target) {
    injectTablesClusterer(target);
  }

  @Override
  public void inject(EventsDetailPresenter target) {
    injectEventsDetailPresenter(target);
  }

  /**
   * These four fields are not supplied by the repository factory, so a repository gets them only
   * when it is passed in here. The interceptor set here is the same instance the OkHttpClient
   * factory draws, because both come from one cached provider. Calling get() on DbUtil here may be
   * its first construction, which in turn pulls the cached Gson.
   */
  private GisRoDataRepository injectGisRoDataRepository(GisRoDataRepository instance) {
    GisRoDataRepository_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    GisRoDataRepository_MembersInjector.injectGson(instance, provideGsonProvider.get());
    GisRoDataRepository_MembersInjector.injectDbUtil(instance, provideUtilProvider.get());
    GisRoDataRepository_MembersInjector.injectBearerTokenInterceptor(instance, provideBearerTokenInterceptorProvider.get());
    return instance;
  }

  /**
   * If this is the first injection after build(), the repository get() here triggers the full
   * build chain described at the repository provider, before preferences are fetched.
   */
  private AuthorizationPresenter injectAuthorizationPresenter(AuthorizationPresenter instance) {
    AuthorizationPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    AuthorizationPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the repository. Because every helper draws from the same cached provider, FilterPresenter
   * sees the same data as every other presenter.
   */
  private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
    FilterPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Three fields. The bus given here is the same object MainActivity and the list presenters
   * receive.
   */
  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    NewsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    NewsPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    NewsPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the repository is set.
   */
  private PrintPresenter injectPrintPresenter(PrintPresenter instance) {
    PrintPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The application is passed as the appContext field, together with the shared repository.
   */
  private TilesPresenter injectTilesPresenter(TilesPresenter instance) {
    TilesPresenter_MembersInjector.injectAppContext(instance, providesApplicationProvider.get());
    TilesPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and application. The application is the same instance that
   * AppModule supplied to the cache and preferences factories.
   */
  private CartogramFieldsPresenter injectCartogramFieldsPresenter(
      CartogramFieldsPresenter instance) {
    CartogramFieldsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CartogramFieldsPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    CartogramFieldsPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets four fields, the same number as the repository helper and three other helpers. Here the
   * application fills a field named appContext.
   */
  private CartogramListPresenter injectCartogramListPresenter(CartogramListPresenter instance) {
    CartogramListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CartogramListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    CartogramListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    CartogramListPresenter_MembersInjector.injectAppContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets the repository and the application, as appContext.
   */
  private CartogramLegendPresenter injectCartogramLegendPresenter(
      CartogramLegendPresenter instance) {
    CartogramLegendPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CartogramLegendPresenter_MembersInjector.injectAppContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Only preferences. The fragment receives no repository from this component.
   */
  private AuthorizationFragment injectAuthorizationFragment(AuthorizationFragment instance) {
    AuthorizationFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences go through the CartogramFragment injector, the same call injectCartogramFragment
   * makes; the fragment's own injector then adds the repository.
   */
  private CartogramLegendEditFragment injectCartogramLegendEditFragment(
      CartogramLegendEditFragment instance) {
    CartogramFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    CartogramLegendEditFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private StatisticPresenter injectStatisticPresenter(StatisticPresenter instance) {
    StatisticPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and preferences. The sibling NewsViewFragment overload sets nothing.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    NewsFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and application.
   */
  private LocationSearchPresenter injectLocationSearchPresenter(
      LocationSearchPresenter instance) {
    LocationSearchPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    LocationSearchPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    LocationSearchPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets the repository and application; no preferences.
   */
  private BufferZoneToolsPresenter injectBufferZoneToolsPresenter(
      BufferZoneToolsPresenter instance) {
    BufferZoneToolsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BufferZoneToolsPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * The application goes into the field injected as MApplication, the same setter name used by the
   * CustomLayers and TableLayers presenters.
   */
  private RoadToolsPresenter injectRoadToolsPresenter(RoadToolsPresenter instance) {
    RoadToolsPresenter_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    RoadToolsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private CartogramTablesPresenter injectCartogramTablesPresenter(
      CartogramTablesPresenter instance) {
    CartogramTablesPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CartogramTablesPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    CartogramTablesPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private CartogramRangePresenter injectCartogramRangePresenter(
      CartogramRangePresenter instance) {
    CartogramRangePresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private StatisticGroupPresenter injectStatisticGroupPresenter(
      StatisticGroupPresenter instance) {
    StatisticGroupPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private RelationsListPresenter injectRelationsListPresenter(RelationsListPresenter instance) {
    RelationsListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private ChartsPresenter injectChartsPresenter(ChartsPresenter instance) {
    ChartsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * All three fields go through the BaseObjectListPresenter injector, so this helper matches
   * injectBaseObjectListPresenter call for call.
   */
  private ObjectListPresenter injectObjectListPresenter(ObjectListPresenter instance) {
    BaseObjectListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseObjectListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseObjectListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private ObjectsSearchPresenter injectObjectsSearchPresenter(ObjectsSearchPresenter instance) {
    ObjectsSearchPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private AddressSearchPresenter injectAddressSearchPresenter(AddressSearchPresenter instance) {
    AddressSearchPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, bus and preferences.
   */
  private NewsListPresenter injectNewsListPresenter(NewsListPresenter instance) {
    NewsListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    NewsListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    NewsListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository and application through the BaseGroupTabsPresenter injector, as the
   * WHGroupTabsPresenter helper also does.
   */
  private GroupTabsPresenter injectGroupTabsPresenter(GroupTabsPresenter instance) {
    BaseGroupTabsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseGroupTabsPresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private UserLayersGroupPresenter injectUserLayersGroupPresenter(
      UserLayersGroupPresenter instance) {
    UserLayersGroupPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    UserLayersGroupPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    UserLayersGroupPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The dialog's only field is the shared repository.
   */
  private UserLayerFragmentDialog injectUserLayerFragmentDialog(
      UserLayerFragmentDialog instance) {
    UserLayerFragmentDialog_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The application first, then the repository. The repository get() may build the network stack
   * if nothing has requested it yet.
   */
  private StareObjectFolderOverlay injectStareObjectFolderOverlay(
      StareObjectFolderOverlay instance) {
    StareObjectFolderOverlay_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    StareObjectFolderOverlay_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * One of two targets, with the repository, that receive DbUtil. Because the provider is cached,
   * both hold the same DbUtil instance.
   */
  private ObjectViewPresenter injectObjectViewPresenter(ObjectViewPresenter instance) {
    ObjectViewPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    ObjectViewPresenter_MembersInjector.injectDbUtil(instance, provideUtilProvider.get());
    return instance;
  }

  /**
   * Sets four fields, including the Cadastre API service, which only this helper and the
   * CadastrInfoPresenter helper use.
   */
  private CustomLayersPresenter injectCustomLayersPresenter(CustomLayersPresenter instance) {
    CustomLayersPresenter_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    CustomLayersPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CustomLayersPresenter_MembersInjector.injectCadastreApi(instance, provideCadastreApiServiceProvider.get());
    CustomLayersPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Gets the Cadastre service, application and Gson, but no repository. Its first get() on the
   * Cadastre provider builds the client, cache and interceptor if they do not exist yet.
   */
  private CadastrInfoPresenter injectCadastrInfoPresenter(CadastrInfoPresenter instance) {
    CadastrInfoPresenter_MembersInjector.injectCadastreApiService(instance, provideCadastreApiServiceProvider.get());
    CadastrInfoPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    CadastrInfoPresenter_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Sets the MApplication field and the repository.
   */
  private TableLayersPresenter injectTableLayersPresenter(TableLayersPresenter instance) {
    TableLayersPresenter_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    TableLayersPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The repository and preferences come through the BaseTableListPresenter injector.
   * WHTableListPresenter uses the same two calls and then adds a bus.
   */
  private TableListPresenter injectTableListPresenter(TableListPresenter instance) {
    BaseTableListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseTableListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences through the BaseGroupTabsFragment injector, the same call the
   * BaseGroupTabsFragment overload makes.
   */
  private GroupTabsFragment injectGroupTabsFragment(GroupTabsFragment instance) {
    BaseGroupTabsFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the bus, repository and preferences.
   */
  private MapToolsFragment injectMapToolsFragment(MapToolsFragment instance) {
    MapToolsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    MapToolsFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    MapToolsFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets preferences and the repository.
   */
  private PrintPreviewFragment injectPrintPreviewFragment(PrintPreviewFragment instance) {
    PrintPreviewFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    PrintPreviewFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The styler receives only the repository.
   */
  private NewsStyler injectNewsStyler(NewsStyler instance) {
    NewsStyler_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and preferences.
   */
  private CartogramStyler injectCartogramStyler(CartogramStyler instance) {
    CartogramStyler_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    CartogramStyler_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus; each comes from a shared provider.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the repository and application.
   */
  private LogOutPresenter injectLogOutPresenter(LogOutPresenter instance) {
    LogOutPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    LogOutPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Preferences and application only; this presenter gets no repository.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    SettingsPresenter_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets preferences and the repository.
   */
  private TileLayerSelectPresenter injectTileLayerSelectPresenter(
      TileLayerSelectPresenter instance) {
    TileLayerSelectPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    TileLayerSelectPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private AgreementPresenter injectAgreementPresenter(AgreementPresenter instance) {
    AgreementPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only preferences.
   */
  private PdfActivity injectPdfActivity(PdfActivity instance) {
    PdfActivity_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private BufferListPresenter injectBufferListPresenter(BufferListPresenter instance) {
    BufferListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BufferListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    BufferListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The bus and repository come through the BaseTableListFragment injector, the same pair the
   * WHTableListFragment helper sets.
   */
  private TableListFragment injectTableListFragment(TableListFragment instance) {
    BaseTableListFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseTableListFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets four fields; the application goes into appContext.
   */
  private StatisticObjectListPresenter injectStatisticObjectListPresenter(
      StatisticObjectListPresenter instance) {
    StatisticObjectListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    StatisticObjectListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    StatisticObjectListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    StatisticObjectListPresenter_MembersInjector.injectAppContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private ImageSettingsPresenter injectImageSettingsPresenter(ImageSettingsPresenter instance) {
    ImageSettingsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and preferences.
   */
  private UserLayerPresenter injectUserLayerPresenter(UserLayerPresenter instance) {
    UserLayerPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    UserLayerPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository, bus and preferences.
   */
  private AreaOfDutyPresenter injectAreaOfDutyPresenter(AreaOfDutyPresenter instance) {
    AreaOfDutyPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    AreaOfDutyPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    AreaOfDutyPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences through the KilometerFragment injector; the RoadListFragment helper makes the
   * identical call.
   */
  private RoadDistrictListFragment injectRoadDistrictListFragment(
      RoadDistrictListFragment instance) {
    KilometerFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private RoadDistrictListPresenter injectRoadDistrictListPresenter(
      RoadDistrictListPresenter instance) {
    RoadDistrictListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    RoadDistrictListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    RoadDistrictListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Same single KilometerFragment preferences call as the RoadDistrictListFragment helper.
   */
  private RoadListFragment injectRoadListFragment(RoadListFragment instance) {
    KilometerFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The bus, preferences and repository, fetched in that order, so the repository is the last
   * built if this is the first injection.
   */
  private RoadListPresenter injectRoadListPresenter(RoadListPresenter instance) {
    RoadListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    RoadListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    RoadListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and bus.
   */
  private WhatsHerePresenter injectWhatsHerePresenter(WhatsHerePresenter instance) {
    WhatsHerePresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    WhatsHerePresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets preferences and the repository.
   */
  private RouteTransportPresenter injectRouteTransportPresenter(
      RouteTransportPresenter instance) {
    RouteTransportPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    RouteTransportPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The strategy object receives only the repository.
   */
  private RemoveAddTransportonMapCommandStrategy injectRemoveAddTransportonMapCommandStrategy(
      RemoveAddTransportonMapCommandStrategy instance) {
    RemoveAddTransportonMapCommandStrategy_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private ClusterNewsListPresenter injectClusterNewsListPresenter(
      ClusterNewsListPresenter instance) {
    ClusterNewsListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    ClusterNewsListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    ClusterNewsListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the bus and repository.
   */
  private ClusterUserLayersListPresenter injectClusterUserLayersListPresenter(
      ClusterUserLayersListPresenter instance) {
    ClusterUserLayersListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    ClusterUserLayersListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private ClusterTablesListPresenter injectClusterTablesListPresenter(
      ClusterTablesListPresenter instance) {
    ClusterTablesListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private ClusterPhotosListPresenter injectClusterPhotosListPresenter(
      ClusterPhotosListPresenter instance) {
    ClusterPhotosListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    ClusterPhotosListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    ClusterPhotosListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only preferences.
   */
  private BaseStatisticFragment injectBaseStatisticFragment(BaseStatisticFragment instance) {
    BaseStatisticFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only preferences. The CartogramLegendEditFragment helper reuses this same setter.
   */
  private CartogramFragment injectCartogramFragment(CartogramFragment instance) {
    CartogramFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets four fields; the application goes into appContext.
   */
  private ObjectViewStatisticListPresenter injectObjectViewStatisticListPresenter(
      ObjectViewStatisticListPresenter instance) {
    ObjectViewStatisticListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    ObjectViewStatisticListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    ObjectViewStatisticListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    ObjectViewStatisticListPresenter_MembersInjector.injectAppContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Sets the repository, bus and preferences.
   */
  private UserLayersListPresenter injectUserLayersListPresenter(
      UserLayersListPresenter instance) {
    UserLayersListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    UserLayersListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    UserLayersListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The activity receives only the repository.
   */
  private QrScannActivity injectQrScannActivity(QrScannActivity instance) {
    QrScannActivity_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the bus is set, so this fragment never triggers the repository or network build.
   */
  private WhatsHereFragment injectWhatsHereFragment(WhatsHereFragment instance) {
    WhatsHereFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The same preferences call as the GroupTabsFragment helper.
   */
  private BaseGroupTabsFragment injectBaseGroupTabsFragment(BaseGroupTabsFragment instance) {
    BaseGroupTabsFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Identical calls to injectGroupTabsPresenter; both go through the BaseGroupTabsPresenter
   * injector.
   */
  private WHGroupTabsPresenter injectWHGroupTabsPresenter(WHGroupTabsPresenter instance) {
    BaseGroupTabsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseGroupTabsPresenter_MembersInjector.injectApp(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Only preferences.
   */
  private ObjectViewFragment injectObjectViewFragment(ObjectViewFragment instance) {
    ObjectViewFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Identical to the TableListFragment helper: the bus and repository through the
   * BaseTableListFragment injector.
   */
  private WHTableListFragment injectWHTableListFragment(WHTableListFragment instance) {
    BaseTableListFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseTableListFragment_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The base table-list injector sets the repository and preferences, then this presenter's own
   * injector adds the bus.
   */
  private WHTableListPresenter injectWHTableListPresenter(WHTableListPresenter instance) {
    BaseTableListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseTableListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    WHTableListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Used for direct BaseObjectListPresenter targets; the ObjectListPresenter helper repeats these
   * three calls.
   */
  private BaseObjectListPresenter injectBaseObjectListPresenter(
      BaseObjectListPresenter instance) {
    BaseObjectListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BaseObjectListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseObjectListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private TransformCoordPresenter injectTransformCoordPresenter(
      TransformCoordPresenter instance) {
    TransformCoordPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private EventsListPresenter injectEventsListPresenter(EventsListPresenter instance) {
    EventsListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The styler receives only the repository.
   */
  private EventsStyler injectEventsStyler(EventsStyler instance) {
    EventsStyler_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The styler receives only the repository.
   */
  private PlacesStyler injectPlacesStyler(PlacesStyler instance) {
    PlacesStyler_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets preferences, the repository and the bus.
   */
  private ClusterEventsListPresenter injectClusterEventsListPresenter(
      ClusterEventsListPresenter instance) {
    ClusterEventsListPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    ClusterEventsListPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    ClusterEventsListPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private EventsPresenter injectEventsPresenter(EventsPresenter instance) {
    EventsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository and bus.
   */
  private NewsFilterPresenter injectNewsFilterPresenter(NewsFilterPresenter instance) {
    NewsFilterPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    NewsFilterPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the repository and preferences.
   */
  private UserSettingsPresenter injectUserSettingsPresenter(UserSettingsPresenter instance) {
    UserSettingsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    UserSettingsPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Sets the bus and preferences; no repository.
   */
  private StatsFragment injectStatsFragment(StatsFragment instance) {
    StatsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    StatsFragment_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private UserLayersListMapPresenter injectUserLayersListMapPresenter(
      UserLayersListMapPresenter instance) {
    UserLayersListMapPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private UtilMapToolsPresenter injectUtilMapToolsPresenter(UtilMapToolsPresenter instance) {
    UtilMapToolsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The repository goes in through the TablesClusterer injector, as it does for EventsClusterer
   * and TablesClusterer itself.
   */
  private PlacesOfEventClusterer injectPlacesOfEventClusterer(PlacesOfEventClusterer instance) {
    TablesClusterer_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * The same single TablesClusterer repository call as the PlacesOfEventClusterer helper.
   */
  private EventsClusterer injectEventsClusterer(EventsClusterer instance) {
    TablesClusterer_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the repository, preferences and bus.
   */
  private BusStopsPresenter injectBusStopsPresenter(BusStopsPresenter instance) {
    BusStopsPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    BusStopsPresenter_MembersInjector.injectPreferences(instance, providesSecretSharedPreferencesProvider.get());
    BusStopsPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The clusterer's only field is the repository.
   */
  private TablesClusterer injectTablesClusterer(TablesClusterer instance) {
    TablesClusterer_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private EventsDetailPresenter injectEventsDetailPresenter(EventsDetailPresenter instance) {
    EventsDetailPresenter_MembersInjector.injectRepository(instance, providesRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the five module instances before the component exists. It can only be obtained
   * through builder(), and each setter returns the same builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Required: build() throws if it is still null.
     */
    private NetModule netModule;

    /**
     * Optional; build() creates a default instance when none was given.
     */
    private RepositoryModule repositoryModule;

    /**
     * Optional; build() creates a default instance when none was given.
     */
    private BusModule busModule;

    /**
     * Optional; build() creates a default instance when none was given.
     */
    private DbModule dbModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {
    }

    /**
     * Checks the required modules and fills the optional ones in place on this builder, then
     * creates the component. A later build() on the same builder reuses those module objects but
     * gets new providers, and so new service instances.
     */
    public NetComponent build() {
      // Checked first. Example: builder().build() fails here with the message "<canonical name of
      // AppModule> must be set" before netModule is looked at.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored before the netModule check. For example,
      // builder().appModule(a).build() throws for NetModule, but the builder already holds a new
      // DbModule.
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // Example: builder().appModule(a).build() fails here, with the message naming NetModule.
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      // A module created here is kept on the builder, so later builds reuse it.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // A module created here is kept on the builder, so later builds reuse it.
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      // The constructor reads the module fields once, inside initialize. Setting a different
      // module on this builder afterwards affects only later build() calls, not this component.
      return new DaggerNetComponent(this);
    }

    /**
     * Rejects null by throwing a NullPointerException from checkNotNull. Calling it again replaces
     * the earlier module; the last value wins.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null is rejected here. If this is never called, build() falls back to new DbModule().
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Null is rejected here. If this is never called, build() throws, because NetModule is
     * required.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Null is rejected here. If this is never called, build() uses new RepositoryModule().
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Null is rejected here. If this is never called, build() uses new BusModule().
     */
    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }
  }
}
