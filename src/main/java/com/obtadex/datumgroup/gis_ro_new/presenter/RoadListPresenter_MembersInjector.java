/*
 * Fills the bus, preferences and repository fields of a RoadListPresenter from three providers.
 * injectMembers asks each provider for one value per call and assigns it. The static inject
 * methods each set one field on their own, and create only wraps the constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadListPresenter_MembersInjector implements MembersInjector<RoadListPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public RoadListPresenter_MembersInjector(Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoadListPresenter> create(Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    return new RoadListPresenter_MembersInjector(busProvider, preferencesProvider, repositoryProvider);
  }

  /**
   * Fetches from every provider on each call; whether two calls get the same instance depends on
   * how each provider was built.
   */
  @Override
  public void injectMembers(RoadListPresenter instance) {
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the package-private bus field directly, which only works from inside the presenter
   * package.
   */
  public static void injectBus(RoadListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(RoadListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(RoadListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
