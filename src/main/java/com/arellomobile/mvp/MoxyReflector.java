/*
 * Looks up helper objects by their owning class in three static HashMaps that the static
 * initializer fills once, when the class is first initialized, so each lookup is a plain map read
 * with no reflection. One map pairs presenter classes with view-state providers, one pairs
 * activity and fragment classes with ordered lists of presenter binders, and one pairs strategy
 * classes with a single strategy instance each. The three public methods only read these maps, so
 * the set of known classes is fixed once loading ends. A class that is missing from the matching
 * map yields null. Values are typed Object, so each caller casts them to the type it expects.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.AddressSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AddressSearchFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.AgreementFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AgreementFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.AreaOfDutyFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AreaOfDutyFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.BufferListTablesFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.BufferListTablesFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.BusStopsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.BusStopsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.CadastrInfoFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.CadastrInfoFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterEventsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterEventsListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterNewsListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterPhotosListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterTablesListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterUserLayersListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterUserLayersListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageSettingsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.LogOutFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.LogOutFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.MapToolsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewStatisticListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewStatisticListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectsSearchFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectsSearchFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.RouteTransportFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.RouteTransportFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.SettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.SettingsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.TileLayerSelectFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TileLayerSelectFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.TransformCoordFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TransformCoordFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersGroupFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserSettingsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserSettingsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.WhatsHereFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFirstStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramFirstStepFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendEditFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramLegendFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramSecondStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramSecondStepFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramThirdStepFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.cartogram.CartogramThirdStepFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsDetailFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsDetailFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.events.EventsListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFilterFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFilterFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.NewsListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsDetailsPresenter;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsDetailsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.news.details.NewsViewFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.ChartsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.ChartsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.PrintPreviewFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.RelationsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.objectcard.RelationsFragment$RelationsListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadDistrictListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadDistrictListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection.RoadListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticGroupFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.statistic.StatisticObjectListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.FilterFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.FilterFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.TableListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseGroupTabsFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseObjectListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base.BaseTableListFragment$$PresentersBinder;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AddressSearchPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AgreementPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AreaOfDutyPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.AuthorizationPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BufferZoneToolsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.BusStopsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CadastrInfoPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramFieldsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramLegendPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramRangePresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTablesPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CartogramTypesPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ChartsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClickOnMapPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterEventsListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterNewsListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterPhotosListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterTablesListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ClusterUserLayersListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.CustomLayersPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.FilterPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ImageSettingsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LegendPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LocationSearchPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.LogOutPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.MeasurementToolsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsFilterPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.NewsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectViewStatisticListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.ObjectsSearchPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.PrintPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RelationsListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadDistrictListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RoadToolsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.RouteTransportPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.SettingsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticGroupPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticObjectListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.StatisticPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TableLayersPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TileLayerSelectPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TilesPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.TransformCoordPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UpdateTransportLocationPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UpdateTransportLocationPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayerShowPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersGroupPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListMapPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserLayersListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UserSettingsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.UtilMapToolsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.WhatsHerePresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.GroupTabsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.ObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.ObjectListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.TableListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHGroupTabsPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHObjectListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHObjectListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here.WHTableListPresenter$$ViewStateProvider;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddPicturesStrategy;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveAddTransportonMapCommandStrategy;
import com.obtadex.datumgroup.gis_ro_new.strategy.RemoveShowRoadCommandStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All fields and methods are static, so every caller shares one registry. Keys are matched by
 * exact Class object: Class does not override equals, so HashMap compares keys by identity. A
 * subclass of a registered class is therefore not found unless it has an entry of its own, and a
 * class with the same simple name in another package is a different key.
 */
public final class MoxyReflector {
	/**
	 * Maps a presenter class to an object that getViewState later casts to ViewStateProvider. The
	 * map is created here at its declaration. Field initializers and static blocks run in textual
	 * order, so this map already exists when the static block below starts putting entries into
	 * it.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Maps an activity or fragment class to an ordered list of binder objects. It is assigned only
	 * inside the static block, so it is null until that assignment runs and fully filled once
	 * class initialization finishes. No method shown writes to it afterwards.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Maps a strategy class to the one instance handed out for that class. getStrategy returns the
	 * same object on every call, so any state a strategy object might keep would be shared by
	 * everyone who asks for that strategy class.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// Entries can be put in any order, because HashMap keeps no insertion order and lookups go
		// by key alone. A second put with a key that is already present replaces the earlier
		// value, so a presenter class listed twice would keep only its last provider.
		sViewStateProviders.put(NewsDetailsPresenter.class, new NewsDetailsPresenter$$ViewStateProvider());
		// Each provider is instantiated exactly once, while MoxyReflector is initialized. That
		// same instance then serves every later getViewState call for its presenter class, for the
		// life of the class.
		sViewStateProviders.put(AddressSearchPresenter.class, new AddressSearchPresenter$$ViewStateProvider());
		sViewStateProviders.put(AgreementPresenter.class, new AgreementPresenter$$ViewStateProvider());
		sViewStateProviders.put(AreaOfDutyPresenter.class, new AreaOfDutyPresenter$$ViewStateProvider());
		sViewStateProviders.put(AuthorizationPresenter.class, new AuthorizationPresenter$$ViewStateProvider());
		sViewStateProviders.put(BufferListPresenter.class, new BufferListPresenter$$ViewStateProvider());
		sViewStateProviders.put(BufferZoneToolsPresenter.class, new BufferZoneToolsPresenter$$ViewStateProvider());
		sViewStateProviders.put(BusStopsPresenter.class, new BusStopsPresenter$$ViewStateProvider());
		sViewStateProviders.put(CadastrInfoPresenter.class, new CadastrInfoPresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramFieldsPresenter.class, new CartogramFieldsPresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramLegendPresenter.class, new CartogramLegendPresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramListPresenter.class, new CartogramListPresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramRangePresenter.class, new CartogramRangePresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramTablesPresenter.class, new CartogramTablesPresenter$$ViewStateProvider());
		sViewStateProviders.put(CartogramTypesPresenter.class, new CartogramTypesPresenter$$ViewStateProvider());
		sViewStateProviders.put(ChartsPresenter.class, new ChartsPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClickOnMapPresenter.class, new ClickOnMapPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClusterEventsListPresenter.class, new ClusterEventsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClusterNewsListPresenter.class, new ClusterNewsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClusterPhotosListPresenter.class, new ClusterPhotosListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClusterTablesListPresenter.class, new ClusterTablesListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClusterUserLayersListPresenter.class, new ClusterUserLayersListPresenter$$ViewStateProvider());
		sViewStateProviders.put(CustomLayersPresenter.class, new CustomLayersPresenter$$ViewStateProvider());
		sViewStateProviders.put(EventsDetailPresenter.class, new EventsDetailPresenter$$ViewStateProvider());
		sViewStateProviders.put(EventsListPresenter.class, new EventsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(EventsPresenter.class, new EventsPresenter$$ViewStateProvider());
		sViewStateProviders.put(FilterPresenter.class, new FilterPresenter$$ViewStateProvider());
		sViewStateProviders.put(ImageSettingsPresenter.class, new ImageSettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(LegendPresenter.class, new LegendPresenter$$ViewStateProvider());
		sViewStateProviders.put(LocationSearchPresenter.class, new LocationSearchPresenter$$ViewStateProvider());
		sViewStateProviders.put(LogOutPresenter.class, new LogOutPresenter$$ViewStateProvider());
		sViewStateProviders.put(MeasurementToolsPresenter.class, new MeasurementToolsPresenter$$ViewStateProvider());
		sViewStateProviders.put(NewsFilterPresenter.class, new NewsFilterPresenter$$ViewStateProvider());
		sViewStateProviders.put(NewsListPresenter.class, new NewsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(NewsPresenter.class, new NewsPresenter$$ViewStateProvider());
		sViewStateProviders.put(ObjectViewPresenter.class, new ObjectViewPresenter$$ViewStateProvider());
		sViewStateProviders.put(ObjectViewStatisticListPresenter.class, new ObjectViewStatisticListPresenter$$ViewStateProvider());
		sViewStateProviders.put(ObjectsSearchPresenter.class, new ObjectsSearchPresenter$$ViewStateProvider());
		sViewStateProviders.put(PrintPresenter.class, new PrintPresenter$$ViewStateProvider());
		sViewStateProviders.put(RelationsListPresenter.class, new RelationsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(RoadDistrictListPresenter.class, new RoadDistrictListPresenter$$ViewStateProvider());
		sViewStateProviders.put(RoadListPresenter.class, new RoadListPresenter$$ViewStateProvider());
		sViewStateProviders.put(RoadToolsPresenter.class, new RoadToolsPresenter$$ViewStateProvider());
		sViewStateProviders.put(RouteTransportPresenter.class, new RouteTransportPresenter$$ViewStateProvider());
		sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(StatisticGroupPresenter.class, new StatisticGroupPresenter$$ViewStateProvider());
		sViewStateProviders.put(StatisticListPresenter.class, new StatisticListPresenter$$ViewStateProvider());
		sViewStateProviders.put(StatisticObjectListPresenter.class, new StatisticObjectListPresenter$$ViewStateProvider());
		sViewStateProviders.put(StatisticPresenter.class, new StatisticPresenter$$ViewStateProvider());
		sViewStateProviders.put(TableLayersPresenter.class, new TableLayersPresenter$$ViewStateProvider());
		sViewStateProviders.put(TileLayerSelectPresenter.class, new TileLayerSelectPresenter$$ViewStateProvider());
		sViewStateProviders.put(TilesPresenter.class, new TilesPresenter$$ViewStateProvider());
		sViewStateProviders.put(TransformCoordPresenter.class, new TransformCoordPresenter$$ViewStateProvider());
		sViewStateProviders.put(UpdateTransportLocationPresenter.class, new UpdateTransportLocationPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserLayerPresenter.class, new UserLayerPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserLayerShowPresenter.class, new UserLayerShowPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserLayersGroupPresenter.class, new UserLayersGroupPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserLayersListMapPresenter.class, new UserLayersListMapPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserLayersListPresenter.class, new UserLayersListPresenter$$ViewStateProvider());
		sViewStateProviders.put(UserSettingsPresenter.class, new UserSettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(UtilMapToolsPresenter.class, new UtilMapToolsPresenter$$ViewStateProvider());
		sViewStateProviders.put(WhatsHerePresenter.class, new WhatsHerePresenter$$ViewStateProvider());
		// The thematic_layers presenters are keyed by their own Class objects. GroupTabsPresenter
		// here and WHGroupTabsPresenter below are therefore separate entries, each with its own
		// provider.
		sViewStateProviders.put(GroupTabsPresenter.class, new GroupTabsPresenter$$ViewStateProvider());
		sViewStateProviders.put(ObjectListPresenter.class, new ObjectListPresenter$$ViewStateProvider());
		sViewStateProviders.put(TableListPresenter.class, new TableListPresenter$$ViewStateProvider());
		// The whats_here presenters each get a provider of their own. A lookup with
		// WHObjectListPresenter.class never falls back to the ObjectListPresenter entry, despite
		// the similar names, because keys are compared by identity.
		sViewStateProviders.put(WHGroupTabsPresenter.class, new WHGroupTabsPresenter$$ViewStateProvider());
		sViewStateProviders.put(WHObjectListPresenter.class, new WHObjectListPresenter$$ViewStateProvider());
		// This is the last view-state entry. Nothing in the static block reads
		// sViewStateProviders, so that map is complete from here on, before the other two maps are
		// even created.
		sViewStateProviders.put(WHTableListPresenter.class, new WHTableListPresenter$$ViewStateProvider());
		// Created here rather than at its declaration. Any code in this block that read
		// sPresenterBinders above this line would get null and fail on its first put.
		sPresenterBinders = new HashMap<>();
		// The explicit Arrays.<Object>asList witness fixes the element type as Object, so each
		// list matches the map's List<Object> value type whatever binder classes it holds. Lists
		// from Arrays.asList are fixed-size: a caller that tries to add or remove a binder gets
		// UnsupportedOperationException. MainActivity is the only key here from the activity
		// package; every other key comes from the fragment packages.
		sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(
				new MainActivity$$PresentersBinder()
		));
		// Most view classes map to a one-element list that holds their own binder. A caller that
		// walks the list treats these the same way as the two-element entry further down.
		sPresenterBinders.put(AddressSearchFragment.class, Arrays.<Object>asList(
				new AddressSearchFragment$$PresentersBinder()
		));
		sPresenterBinders.put(AgreementFragment.class, Arrays.<Object>asList(
				new AgreementFragment$$PresentersBinder()
		));
		sPresenterBinders.put(AreaOfDutyFragment.class, Arrays.<Object>asList(
				new AreaOfDutyFragment$$PresentersBinder()
		));
		sPresenterBinders.put(AuthorizationFragment.class, Arrays.<Object>asList(
				new AuthorizationFragment$$PresentersBinder()
		));
		sPresenterBinders.put(BufferListTablesFragment.class, Arrays.<Object>asList(
				new BufferListTablesFragment$$PresentersBinder()
		));
		sPresenterBinders.put(BusStopsFragment.class, Arrays.<Object>asList(
				new BusStopsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CadastrInfoFragment.class, Arrays.<Object>asList(
				new CadastrInfoFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ClusterEventsListFragment.class, Arrays.<Object>asList(
				new ClusterEventsListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ClusterNewsListFragment.class, Arrays.<Object>asList(
				new ClusterNewsListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ClusterPhotosListFragment.class, Arrays.<Object>asList(
				new ClusterPhotosListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ClusterTablesListFragment.class, Arrays.<Object>asList(
				new ClusterTablesListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ClusterUserLayersListFragment.class, Arrays.<Object>asList(
				new ClusterUserLayersListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ImageSettingsFragment.class, Arrays.<Object>asList(
				new ImageSettingsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(LogOutFragment.class, Arrays.<Object>asList(
				new LogOutFragment$$PresentersBinder()
		));
		sPresenterBinders.put(MapToolsFragment.class, Arrays.<Object>asList(
				new MapToolsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ObjectViewFragment.class, Arrays.<Object>asList(
				new ObjectViewFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ObjectViewStatisticListFragment.class, Arrays.<Object>asList(
				new ObjectViewStatisticListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ObjectsSearchFragment.class, Arrays.<Object>asList(
				new ObjectsSearchFragment$$PresentersBinder()
		));
		sPresenterBinders.put(RouteTransportFragment.class, Arrays.<Object>asList(
				new RouteTransportFragment$$PresentersBinder()
		));
		sPresenterBinders.put(SettingsFragment.class, Arrays.<Object>asList(
				new SettingsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(TileLayerSelectFragment.class, Arrays.<Object>asList(
				new TileLayerSelectFragment$$PresentersBinder()
		));
		sPresenterBinders.put(TransformCoordFragment.class, Arrays.<Object>asList(
				new TransformCoordFragment$$PresentersBinder()
		));
		sPresenterBinders.put(UserLayerFragmentDialog.class, Arrays.<Object>asList(
				new UserLayerFragmentDialog$$PresentersBinder()
		));
		sPresenterBinders.put(UserLayersFragment.class, Arrays.<Object>asList(
				new UserLayersFragment$$PresentersBinder()
		));
		sPresenterBinders.put(UserLayersGroupFragment.class, Arrays.<Object>asList(
				new UserLayersGroupFragment$$PresentersBinder()
		));
		sPresenterBinders.put(UserLayersListFragment.class, Arrays.<Object>asList(
				new UserLayersListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(UserSettingsFragment.class, Arrays.<Object>asList(
				new UserSettingsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(WhatsHereFragment.class, Arrays.<Object>asList(
				new WhatsHereFragment$$PresentersBinder()
		));
		// Keys from subpackages such as cartogram, events and news are plain Class objects. Their
		// package plays no part in the lookup beyond making each class distinct.
		sPresenterBinders.put(CartogramFirstStepFragment.class, Arrays.<Object>asList(
				new CartogramFirstStepFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CartogramLegendEditFragment.class, Arrays.<Object>asList(
				new CartogramLegendEditFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CartogramLegendFragment.class, Arrays.<Object>asList(
				new CartogramLegendFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CartogramListFragment.class, Arrays.<Object>asList(
				new CartogramListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CartogramSecondStepFragment.class, Arrays.<Object>asList(
				new CartogramSecondStepFragment$$PresentersBinder()
		));
		sPresenterBinders.put(CartogramThirdStepFragment.class, Arrays.<Object>asList(
				new CartogramThirdStepFragment$$PresentersBinder()
		));
		sPresenterBinders.put(EventsDetailFragment.class, Arrays.<Object>asList(
				new EventsDetailFragment$$PresentersBinder()
		));
		sPresenterBinders.put(EventsFragment.class, Arrays.<Object>asList(
				new EventsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(EventsListFragment.class, Arrays.<Object>asList(
				new EventsListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(NewsFilterFragment.class, Arrays.<Object>asList(
				new NewsFilterFragment$$PresentersBinder()
		));
		sPresenterBinders.put(NewsFragment.class, Arrays.<Object>asList(
				new NewsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(NewsListFragment.class, Arrays.<Object>asList(
				new NewsListFragment$$PresentersBinder()
		));
		// NewsViewFragment's binder lives in this map, while NewsDetailsPresenter from the same
		// details package has its provider in the view-state map. The two maps are read
		// independently: this one by view class, the other by presenter class.
		sPresenterBinders.put(NewsViewFragment.class, Arrays.<Object>asList(
				new NewsViewFragment$$PresentersBinder()
		));
		sPresenterBinders.put(ChartsFragment.class, Arrays.<Object>asList(
				new ChartsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(PrintPreviewFragment.class, Arrays.<Object>asList(
				new PrintPreviewFragment$$PresentersBinder()
		));
		// The key is the nested class RelationsFragment.RelationsListFragment, whose binary name
		// contains the $ seen in the binder's type.
		// getPresenterBinders(RelationsListFragment.class) finds this list, but
		// getPresenterBinders(RelationsFragment.class) returns null, because the outer class has
		// no entry.
		sPresenterBinders.put(RelationsFragment.RelationsListFragment.class, Arrays.<Object>asList(
				new RelationsFragment$RelationsListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(RoadDistrictListFragment.class, Arrays.<Object>asList(
				new RoadDistrictListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(RoadListFragment.class, Arrays.<Object>asList(
				new RoadListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(StatisticFragment.class, Arrays.<Object>asList(
				new StatisticFragment$$PresentersBinder()
		));
		sPresenterBinders.put(StatisticGroupFragment.class, Arrays.<Object>asList(
				new StatisticGroupFragment$$PresentersBinder()
		));
		sPresenterBinders.put(StatisticListFragment.class, Arrays.<Object>asList(
				new StatisticListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(StatisticObjectListFragment.class, Arrays.<Object>asList(
				new StatisticObjectListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(FilterFragment.class, Arrays.<Object>asList(
				new FilterFragment$$PresentersBinder()
		));
		// This is the only list with two binders. Its order is fixed by the asList arguments:
		// index 0 is the TableListFragment binder and index 1 is a BaseTableListFragment binder. A
		// caller that iterates from the start handles them in that order. Reordering the arguments
		// changes the order that callers see.
		sPresenterBinders.put(TableListFragment.class, Arrays.<Object>asList(
				new TableListFragment$$PresentersBinder(),
				new BaseTableListFragment$$PresentersBinder()
		));
		// BaseGroupTabsFragment, BaseObjectListFragment and BaseTableListFragment each have an
		// entry of their own, so a lookup with any of these exact classes returns a one-element
		// list. The BaseTableListFragment binder in TableListFragment's list above is a separate
		// instance from the one registered for BaseTableListFragment itself.
		sPresenterBinders.put(BaseGroupTabsFragment.class, Arrays.<Object>asList(
				new BaseGroupTabsFragment$$PresentersBinder()
		));
		sPresenterBinders.put(BaseObjectListFragment.class, Arrays.<Object>asList(
				new BaseObjectListFragment$$PresentersBinder()
		));
		sPresenterBinders.put(BaseTableListFragment.class, Arrays.<Object>asList(
				new BaseTableListFragment$$PresentersBinder()
		));
		// Created last, so it stays null while the earlier entries are put. getStrategy can only
		// be reached after class initialization completes, so it sees the filled map.
		sStrategies = new HashMap<>();
		// The first five keys are the strategy types imported from
		// com.arellomobile.mvp.viewstate.strategy. Each one is instantiated once here and reused.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SingleStateStrategy.class, new SingleStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
		// These three strategy types come from the app's own strategy package. They sit in the
		// same map as the library types, so getStrategy serves both kinds through a single lookup.
		sStrategies.put(RemoveAddPicturesStrategy.class, new RemoveAddPicturesStrategy());
		sStrategies.put(RemoveAddTransportonMapCommandStrategy.class, new RemoveAddTransportonMapCommandStrategy());
		sStrategies.put(RemoveShowRoadCommandStrategy.class, new RemoveShowRoadCommandStrategy());
	}

	/**
	 * Returns the view-state object for an exact presenter class, or null when that class has no
	 * provider. Example: getViewState(LogOutPresenter.class) finds the LogOutPresenter provider
	 * and returns whatever its getViewState() yields. getViewState(Object.class) returns null, and
	 * so does getViewState(null), because HashMap.get(null) looks for a null key and none was put.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// Casting a null map result is allowed, so a missing key reaches the check below instead
		// of failing here. The cast relies on every value in sViewStateProviders being a
		// ViewStateProvider; a value of another type would throw ClassCastException at this point,
		// not when it was put.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		// Checked before calling into the provider, so an unknown presenter class returns null
		// instead of throwing NullPointerException.
		if (viewStateProvider == null) {
			return null;
		} else {
			// The provider is shared for its presenter class. Whether each call yields a fresh
			// view state or a reused one depends only on that provider's getViewState.
			return viewStateProvider.getViewState();
		}
	}

	/**
	 * Returns the stored list itself, not a copy, so every caller asking about the same class
	 * receives the same fixed-size list. The result is null for a class without an entry,
	 * including subclasses of registered fragments and a null argument. Example:
	 * TableListFragment.class yields two binders, MainActivity.class yields one, and String.class
	 * yields null.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * Returns the single instance registered for the given strategy class, or null when there is
	 * none. Example: two calls with SkipStrategy.class return the same object, so comparing them
	 * with == gives true. A class never put in the static block, even one that extends a
	 * registered strategy, returns null.
	 */
	public static Object getStrategy(Class<?> strategy) {
		return sStrategies.get(strategy);
	}
}
