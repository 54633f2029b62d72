/*
 * Fills the injected repository and preferences fields of a UserSettingsPresenter from two
 * Providers. create and the constructor only store them. injectMembers takes one value from each
 * provider and passes it to a static setter that writes the package-private field directly; either
 * setter can also be called alone.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsPresenter_MembersInjector implements MembersInjector<UserSettingsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserSettingsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<UserSettingsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserSettingsPresenter_MembersInjector(repositoryProvider, preferencesProvider);
  }

  /**
   * UserSettingsPresenter needs both fields before loading, since loadLayers reads the user id
   * from preferences and queries the repository.
   */
  @Override
  public void injectMembers(UserSettingsPresenter instance) {
    // The setters touch separate fields, so the order of these calls does not change the result.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(UserSettingsPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(UserSettingsPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
