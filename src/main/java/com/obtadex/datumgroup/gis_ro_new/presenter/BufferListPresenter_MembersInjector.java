/*
 * Sets BufferListPresenter's repository, preferences and bus fields from three providers. The
 * constructor and create only store the providers. injectMembers asks each provider for one value
 * per call and assigns them in the order repository, preferences, bus. The static inject methods
 * each set a single field directly and can be called on their own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BufferListPresenter_MembersInjector implements MembersInjector<BufferListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public BufferListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BufferListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    return new BufferListPresenter_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
  }

  /**
   * A new value is fetched from each provider on every call. Whether those values are shared
   * instances depends on the providers passed in.
   */
  @Override
  public void injectMembers(BufferListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(BufferListPresenter instance,
      GisRoDataRepository repository) {
    // The field is written directly, so it must be visible from this package.
    instance.repository = repository;
  }

  public static void injectPreferences(BufferListPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(BufferListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
