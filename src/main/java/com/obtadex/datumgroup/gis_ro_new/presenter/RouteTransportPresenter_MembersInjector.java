/*
 * Sets the injected fields of a RouteTransportPresenter. The two providers are stored at
 * construction; injectMembers takes one SharedPreferences and one GisRoDataRepository from them
 * and writes each into the presenter's public field. The static inject methods each do a single
 * field write, so they can also be called directly with ready values.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteTransportPresenter_MembersInjector implements MembersInjector<RouteTransportPresenter> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public RouteTransportPresenter_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RouteTransportPresenter> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    return new RouteTransportPresenter_MembersInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RouteTransportPresenter instance) {
    // Preferences are written before the repository; each get call returns whatever instance its
    // provider supplies.
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPreferences(RouteTransportPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(RouteTransportPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
