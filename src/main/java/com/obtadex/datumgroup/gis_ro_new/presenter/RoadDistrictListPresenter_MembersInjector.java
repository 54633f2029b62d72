/*
 * Fills the three injected fields of RoadDistrictListPresenter: the repository, the shared
 * preferences and the bus. Each value comes from its own provider. create and the constructor only
 * store the providers. injectMembers fetches one value from each provider and writes it through
 * the matching static method, always in the same order. The presenter's constructor relies on bus
 * and preferences being set, because it subscribes to the bus right after injecting.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadDistrictListPresenter_MembersInjector
    implements MembersInjector<RoadDistrictListPresenter> {
  /**
   * Each provider is queried once per injectMembers call.
   */
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public RoadDistrictListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RoadDistrictListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    return new RoadDistrictListPresenter_MembersInjector(
        repositoryProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(RoadDistrictListPresenter instance) {
    // All three fields are set before injectMembers returns, so the order among them does not
    // matter to the presenter.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(
      RoadDistrictListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the public preferences field that the bus filter reads on each search event.
   */
  public static void injectPreferences(
      RoadDistrictListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * bus has no access modifier, so this static setter works only from within the presenter's
   * package.
   */
  public static void injectBus(RoadDistrictListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
