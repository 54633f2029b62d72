/*
 * Declares the Dagger object graph for the app: one singleton-scoped component built from the five
 * listed modules. Its inject methods fill the @Inject fields and methods of objects that were
 * created outside the graph, such as activities, fragments, presenters, a repository, map overlays
 * and stylers. Dagger generates the implementation at compile time and checks that every injected
 * member of each listed type has a binding in these modules. Callers build one component instance,
 * keep it, and pass each object to the matching inject overload before that object reads any
 * injected member.
 */
package com.obtadex.datumgroup.gis_ro_new.component;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.PdfActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.QrScannActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.SplashActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.RouteTransportFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.StatsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadDistrictListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.BaseStatisticFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.whats_here.WHTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.EventsClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.NewsContainer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.PlacesOfEventClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.StareObjectFolderOverlay;
import com.obtadex.datumgroup.gis_ro_new.map.overlay.TablesClusterer;
import com.obtadex.datumgroup.gis_ro_new.map.styler.CartogramStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.EventsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.NewsStyler;
import com.obtadex.datumgroup.gis_ro_new.map.styler.PlacesStyler;
import com.obtadex.datumgroup.gis_ro_new.module.AppModule;
import com.obtadex.datumgroup.gis_ro_new.module.BusModule;
import com.obtadex.datumgroup.gis_ro_new.module.DbModule;
import com.obtadex.datumgroup.gis_ro_new.module.NetModule;
import com.obtadex.datumgroup.gis_ro_new.module.RepositoryModule;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.ObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DbModule.class, NetModule.class, RepositoryModule.class, BusModule.class})
public interface NetComponent {

    // Activities are instantiated by the Android framework, so Dagger cannot construct them and
    // only fills members on the live instance. This call must run before the activity reads any
    // injected field, or that field is still null.
    void inject(MainActivity activity);

    void inject(SplashActivity activity);

    // The repository arrives as an existing instance, so its dependencies are assigned to fields
    // instead of being passed to a constructor. Any member marked @Inject stays null until this
    // method has been called on it.
    void inject(GisRoDataRepository dataRepository);

    // Each overload injects only the members declared on its parameter's static type and that
    // type's superclasses. Java picks the overload at compile time from the argument's declared
    // type, so a presenter must be passed as its own class for fields declared in that class to be
    // set.
    void inject(AddressSearchPresenter presenter);

    void inject(AgreementPresenter presenter);

    void inject(AreaOfDutyPresenter presenter);

    void inject(AuthorizationPresenter presenter);

    void inject(BufferListPresenter presenter);

    void inject(BufferZoneToolsPresenter presenter);

    void inject(BusStopsPresenter presenter);

    void inject(CadastrInfoPresenter presenter);

    void inject(CartogramFieldsPresenter presenter);

    void inject(CartogramLegendPresenter presenter);

    void inject(CartogramListPresenter presenter);

    void inject(CartogramRangePresenter presenter);

    void inject(CartogramTablesPresenter presenter);

    void inject(ChartsPresenter presenter);

    void inject(ClusterEventsListPresenter presenter);

    void inject(ClusterNewsListPresenter presenter);

    void inject(ClusterTablesListPresenter presenter);

    void inject(ClusterUserLayersListPresenter presenter);

    void inject(CustomLayersPresenter presenter);

    void inject(EventsDetailPresenter presenter);

    void inject(EventsListPresenter presenter);

    void inject(FilterPresenter presenter);

    void inject(ImageSettingsPresenter presenter);

    void inject(LocationSearchPresenter presenter);

    void inject(LogOutPresenter presenter);

    void inject(NewsFilterPresenter presenter);

    void inject(NewsListPresenter presenter);

    void inject(NewsPresenter presenter);

    void inject(ObjectViewPresenter presenter);

    void inject(ObjectViewStatisticListPresenter presenter);

    void inject(ObjectsSearchPresenter presenter);

    void inject(PrintPresenter presenter);

    void inject(RelationsListPresenter presenter);

    void inject(RoadDistrictListPresenter presenter);

    void inject(RoadListPresenter presenter);

    void inject(RoadToolsPresenter presenter);

    void inject(RouteTransportPresenter presenter);

    void inject(SettingsPresenter presenter);

    void inject(StatisticGroupPresenter presenter);

    void inject(StatisticObjectListPresenter presenter);

    void inject(StatisticPresenter presenter);

    void inject(TableLayersPresenter presenter);

    void inject(TileLayerSelectPresenter presenter);

    void inject(TilesPresenter presenter);

    void inject(TransformCoordPresenter presenter);

    void inject(UserLayerPresenter presenter);

    void inject(UserLayerShowPresenter presenter);

    void inject(UserLayersListMapPresenter presenter);

    void inject(UserLayersListPresenter presenter);

    void inject(UserSettingsPresenter presenter);

    void inject(UtilMapToolsPresenter presenter);

    void inject(WhatsHerePresenter presenter);

    void inject(GroupTabsPresenter presenter);

    void inject(ObjectListPresenter presenter);

    void inject(TableListPresenter presenter);

    // An object passed through this overload gets only the @Inject members declared on this class
    // and above it. A subtype that declares extra injected fields needs its own overload and must
    // be passed with that declared type, otherwise those extra fields stay null.
    void inject(BaseObjectListPresenter presenter);

    void inject(WHTableListPresenter presenter);

    void inject(WHGroupTabsPresenter presenter);

    // Fragments are also created by the framework and injected in place. Dagger's generated
    // injector assigns @Inject fields directly, so such fields in these classes must not be
    // private.
    void inject(RoadDistrictListFragment fragment);

    void inject(RoadListFragment fragment);

    void inject(UserLayersGroupPresenter presenter);

    void inject(ObjectViewFragment fragment);

    void inject(UserLayersFragment fragment);

    // Dagger tells these methods apart only by parameter type, and the parameter name has no
    // effect on the generated code. Java also rejects two inject methods with the same parameter
    // type, so each type can be listed only once in this interface.
    void inject(RemoveAddTransportonMapCommandStrategy transportonMapCommandStrategy);
    void inject (MapToolsFragment mapToolsFragment);
    void inject(ImageSettingsFragment imageSettingsFragment);

    void inject(EventsPresenter presenter);
    void inject(NewsFragment fragment);

    void inject(CartogramFragment cartogramFragment);

    // The nested Util class is treated like any other target here: Dagger fills members on an
    // instance it is given and does not build one.
    void inject(MyMapView.Util util);

    // The map overlays and stylers in this run of methods get their dependencies the same way.
    // Their injected fields are null until the matching method has run on them, so injection has
    // to happen before they use those fields.
    void inject(EventsClusterer eventsClusterer);

    void inject(PlacesOfEventClusterer eventsClusterer);

    void inject(NewsContainer newsContainer);

    void inject(StareObjectFolderOverlay stareObjectFolderOverlay);

    void inject(PlacesStyler style);

    void inject(EventsStyler style);

    void inject(TablesClusterer tablesClusterer);

    void inject(NewsStyler style);

    void inject(CartogramStyler style);

    // Dialog fragments follow the same rule as the other fragments: the framework creates them,
    // and this call fills their members on the existing instance.
    void inject(UserLayerFragmentDialog fragment);

    void inject(ClusterNewsListFragment clusterNewsListFragment);

    void inject(ClusterTablesListFragment clusterTablesListFragment);

    void inject(WhatsHereFragment whatsHereFragment);

    void inject(NewsViewFragment newsViewFragment);

    void inject(CartogramLegendFragment cartogramLegendFragment);

    // This is another overload declared on a base class. A subclass instance passed here has only
    // the members of this class and its supertypes injected, and any @Inject field declared in the
    // subclass is left unset.
    void inject(BaseStatisticFragment baseStatisticFragment);

    void inject(CartogramLegendEditFragment cartogramLegendEditFragment);

    void inject(RouteTransportFragment routeTransportFragment);

    void inject(GroupTabsFragment groupTabsFragment);
    void inject(TableListFragment tableListFragment);

    // Both this overload and the GroupTabsFragment one exist. Which one runs is fixed at compile
    // time by the argument's declared type, and only that type's members and those of its
    // supertypes are injected.
    void inject(BaseGroupTabsFragment baseGroupTabsFragment);

    void inject(WHTableListFragment whTableListFragment);

    // Presenter and fragment types are separate injection targets. Listing one of them does not
    // make Dagger inject the other unless a caller also passes that object to its own overload.
    void inject(ClusterPhotosListPresenter presenter);

    void inject(ClusterPhotosListFragment clusterPhotosListFragment);

    void inject(PrintPreviewFragment printPreviewFragment);

    void inject(StatsFragment statsFragment);

    // Activities added later follow the same rules as MainActivity: they are injected in place,
    // before first use of their injected fields.
    void inject(QrScannActivity qrScannActivity);

    void inject(PdfActivity pdfActivity);
    // The last overload covers the authorization fragment. As with every method here, this
    // declaration alone injects nothing; a caller has to pass the instance in, and the graph is
    // only checked for the bindings that the listed types actually request.
    void inject(AuthorizationFragment authorizationFragment);

}
