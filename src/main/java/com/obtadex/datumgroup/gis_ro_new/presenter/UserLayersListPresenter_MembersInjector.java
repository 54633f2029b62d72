/*
 * Fills the injected repository, bus and preferences fields of a UserLayersListPresenter from
 * three Providers. create and the constructor only store the providers. injectMembers takes one
 * value from each provider and hands it to a matching static setter that writes the field
 * directly; those fields are package-private or public, which is what lets the setters reach them
 * from this package.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLayersListPresenter_MembersInjector implements MembersInjector<UserLayersListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Nothing is fetched here: each provider is queried only when injectMembers runs.
   */
  public UserLayersListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider, Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<UserLayersListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserLayersListPresenter_MembersInjector(repositoryProvider, busProvider, preferencesProvider);
  }

  /**
   * The presenter's tableId constructor relies on this having filled bus and preferences before it
   * subscribes.
   */
  @Override
  public void injectMembers(UserLayersListPresenter instance) {
    // None of the setters reads another field, so the order of these three calls does not change
    // the result.
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(UserLayersListPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectBus(UserLayersListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(UserLayersListPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
