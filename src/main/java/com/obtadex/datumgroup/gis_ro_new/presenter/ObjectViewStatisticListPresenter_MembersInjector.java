/*
 * Fills the four injected fields of ObjectViewStatisticListPresenter, namely repository,
 * preferences, bus and appContext, from providers given at construction. create is a static
 * factory with the same arguments as the constructor. injectMembers takes one value from each
 * provider per call and assigns them in that order through the static inject methods. Each of
 * those methods sets a single field directly and can also be called on its own. The presenter's
 * constructor reads bus and preferences right after its own inject call, so both must be set by
 * then.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectViewStatisticListPresenter_MembersInjector
    implements MembersInjector<ObjectViewStatisticListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Application> appContextProvider;

  public ObjectViewStatisticListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider,
      Provider<Application> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ObjectViewStatisticListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider,
      Provider<Application> appContextProvider) {
    return new ObjectViewStatisticListPresenter_MembersInjector(
        repositoryProvider, preferencesProvider, busProvider, appContextProvider);
  }

  @Override
  public void injectMembers(ObjectViewStatisticListPresenter instance) {
    // Every field is overwritten, even if it was already set, and each provider is asked exactly
    // once per call.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectRepository(
      ObjectViewStatisticListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(
      ObjectViewStatisticListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(ObjectViewStatisticListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAppContext(ObjectViewStatisticListPresenter instance, Application appContext) {
    instance.appContext = appContext;
  }
}
