/*
 * Fills CartogramListPresenter's four injected fields. The constructor and create only keep the
 * providers. injectMembers pulls one value from each provider and writes repository, bus,
 * preferences and appContext in that order. Each static inject method assigns one field directly,
 * so a caller can set a single dependency without touching the others.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramListPresenter_MembersInjector implements MembersInjector<CartogramListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Application> appContextProvider;

  public CartogramListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<CartogramListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> appContextProvider) {
    return new CartogramListPresenter_MembersInjector(repositoryProvider, busProvider, preferencesProvider, appContextProvider);}

  @Override
  public void injectMembers(CartogramListPresenter instance) {
    // A separate get on each provider per injectMembers call; nothing here caches the values
    // between calls.
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectRepository(CartogramListPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the bus field, which the presenter later uses both to receive search events and to send
   * its attached event.
   */
  public static void injectBus(CartogramListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(CartogramListPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppContext(CartogramListPresenter instance, Application appContext) {
    instance.appContext = appContext;
  }
}
