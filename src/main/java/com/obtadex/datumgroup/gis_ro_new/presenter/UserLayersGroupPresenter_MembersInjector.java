/*
 * Fills the three injected fields of a UserLayersGroupPresenter from providers. injectMembers
 * takes one instance from each provider and assigns the repository, preferences and bus in that
 * order. It uses static setters that can also be called on their own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLayersGroupPresenter_MembersInjector implements MembersInjector<UserLayersGroupPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public UserLayersGroupPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<UserLayersGroupPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<RxBus> busProvider) {
    return new UserLayersGroupPresenter_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(UserLayersGroupPresenter instance) {
    // Each get call may return a new or a shared instance, as its provider decides. There is one
    // call per field per injection.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(
      UserLayersGroupPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(
      UserLayersGroupPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(UserLayersGroupPresenter instance, RxBus bus) {
    // A direct field write, possible because bus is package-private and this class shares the
    // presenter's package.
    instance.bus = bus;
  }
}
