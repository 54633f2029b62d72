/*
 * Fills the two injected fields of a UserLayerPresenter from a pair of providers. injectMembers
 * asks each provider for one instance and assigns it through the static setters, which can also be
 * called on their own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLayerPresenter_MembersInjector implements MembersInjector<UserLayerPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserLayerPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<UserLayerPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserLayerPresenter_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UserLayerPresenter instance) {
    // The repository is assigned before the preferences. Each get call may return a new or a
    // shared instance, as that provider decides.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(UserLayerPresenter instance, GisRoDataRepository repository) {
    // Writes the field directly, which works because the presenter's fields are package-private
    // and this class is in the same package.
    instance.repository = repository;
  }

  public static void injectPreferences(
      UserLayerPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
