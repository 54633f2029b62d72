/*
 * Dagger members injector for CartogramTablesPresenter. It holds one Provider per @Inject field,
 * and injectMembers takes a value from each provider and assigns it to the presenter's
 * package-private field. The static inject methods set a single field on a given instance without
 * building an injector.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramTablesPresenter_MembersInjector implements MembersInjector<CartogramTablesPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public CartogramTablesPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CartogramTablesPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    return new CartogramTablesPresenter_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(CartogramTablesPresenter instance) {
    // Each call to injectMembers calls get on all three providers, in the order repository,
    // preferences, bus.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(CartogramTablesPresenter instance,
      GisRoDataRepository repository) {
    // Writing the field directly works only because the injector sits in the same package as the
    // presenter, which is why these fields are not private.
    instance.repository = repository;
  }

  public static void injectPreferences(CartogramTablesPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(CartogramTablesPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
