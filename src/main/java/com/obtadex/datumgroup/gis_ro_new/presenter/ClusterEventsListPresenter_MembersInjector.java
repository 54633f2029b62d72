/*
 * Sets the preferences, repository and bus fields of a ClusterEventsListPresenter from Dagger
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

public final class ClusterEventsListPresenter_MembersInjector implements MembersInjector<ClusterEventsListPresenter> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  /**
   * The providers are stored as given and are only asked for values later, when injectMembers
   * runs.
   */
  public ClusterEventsListPresenter_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ClusterEventsListPresenter> create(Provider<SharedPreferences> preferencesProvider, Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider) {
    return new ClusterEventsListPresenter_MembersInjector(preferencesProvider, repositoryProvider, busProvider);
  }

  @Override
  public void injectMembers(ClusterEventsListPresenter instance) {
    // Each get() asks the binding for an instance; whether it is shared or fresh depends on how
    // the dependency is bound. The three setters do not depend on one another.
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller that already holds the value can set the field without going through a
   * provider.
   */
  public static void injectPreferences(ClusterEventsListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(ClusterEventsListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectBus(ClusterEventsListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
