/*
 * Sets the repository, preferences and bus fields of a ClusterNewsListPresenter from Dagger
 * providers. The constructor or create keeps one provider per dependency. injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes the field
 * directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClusterNewsListPresenter_MembersInjector implements MembersInjector<ClusterNewsListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  /**
   * The providers are stored as given and are only asked for values later, when injectMembers
   * runs.
   */
  public ClusterNewsListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ClusterNewsListPresenter> create(Provider<GisRoDataRepository> repositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    return new ClusterNewsListPresenter_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(ClusterNewsListPresenter instance) {
    // Each get() asks the binding for an instance; whether it is shared or fresh depends on how
    // the dependency is bound. The three setters do not depend on one another.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller that already holds the value can set the field without going through a
   * provider.
   */
  public static void injectRepository(ClusterNewsListPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(ClusterNewsListPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(ClusterNewsListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
