/*
 * Dagger members injector for BusStopsPresenter. It holds one provider each for the repository,
 * the SharedPreferences and the RxBus. injectMembers takes one value from each provider and writes
 * it straight into the presenter's field, in the order repository, preferences, bus. The static
 * inject methods let component code set a single field without an injector instance. They assign
 * package-private fields directly, so this class must stay in the presenter's package.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusStopsPresenter_MembersInjector implements MembersInjector<BusStopsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public BusStopsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BusStopsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    return new BusStopsPresenter_MembersInjector(repositoryProvider, preferencesProvider,
        busProvider);
  }

  // Calls get on each provider once per injected presenter. Whether that yields a shared or a new
  // object is up to the provider bindings.
  @Override
  public void injectMembers(BusStopsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  // Plain field assignment; a null argument is stored as given.
  public static void injectRepository(BusStopsPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(BusStopsPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(BusStopsPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
