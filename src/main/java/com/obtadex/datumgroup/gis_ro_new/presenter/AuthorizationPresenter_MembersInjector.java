/*
 * Assigns the repository and preferences fields of an AuthorizationPresenter from the providers
 * given at creation. Both fields are protected, and this class sets them from the same package.
 * The static inject methods each set one field directly, so a caller may set either one alone.
 * injectMembers fills both, and the presenter's constructor relies on them being set before
 * onFirstViewAttach calls the repository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationPresenter_MembersInjector implements MembersInjector<AuthorizationPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AuthorizationPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthorizationPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AuthorizationPresenter_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AuthorizationPresenter instance) {
    // The repository provider is queried before the preferences provider, and each is queried once
    // per call. If the first get throws, preferences is left unset.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(AuthorizationPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(AuthorizationPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
