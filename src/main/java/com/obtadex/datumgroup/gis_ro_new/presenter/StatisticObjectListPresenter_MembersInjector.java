/*
 * Fills the four injected fields of StatisticObjectListPresenter for Dagger. Each Provider is held
 * from construction. injectMembers asks each Provider for a value and assigns it through the
 * matching static method, in the order repository, bus, preferences, application context. The
 * static methods can also set a single field on their own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticObjectListPresenter_MembersInjector implements MembersInjector<StatisticObjectListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Application> appContextProvider;

  public StatisticObjectListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<StatisticObjectListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> appContextProvider) {
    // Only wraps the constructor, so both ways of creating the injector give the same result.
    return new StatisticObjectListPresenter_MembersInjector(repositoryProvider, busProvider, preferencesProvider, appContextProvider);
  }

  @Override
  public void injectMembers(StatisticObjectListPresenter instance) {
    // Calls get on every injection, so whether a presenter receives a shared or a new instance
    // depends on how each Provider is bound.
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectRepository(StatisticObjectListPresenter instance,
      GisRoDataRepository repository) {
    // Direct assignment works because this class is in the presenter's package: repository, bus
    // and preferences are package-private, and appContext is protected.
    instance.repository = repository;
  }

  public static void injectBus(StatisticObjectListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(StatisticObjectListPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppContext(StatisticObjectListPresenter instance, Application appContext) {
    instance.appContext = appContext;
  }
}
