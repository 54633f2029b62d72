/*
 * Dagger members injector for CartogramFieldsPresenter. It keeps providers for the
 * GisRoDataRepository, the SharedPreferences and the Application. injectMembers takes one value
 * from each provider and assigns it straight to the matching package-private field of the
 * presenter. The static inject methods let component code set a single field, so this class must
 * stay in the presenter's package. Both presenter constructors rely on this running first, since
 * loadTables uses the repository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartogramFieldsPresenter_MembersInjector implements MembersInjector<CartogramFieldsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public CartogramFieldsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CartogramFieldsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Application> applicationProvider) {
    return new CartogramFieldsPresenter_MembersInjector(repositoryProvider, preferencesProvider, applicationProvider);
  }

  // The order here is repository, preferences, application. Each provider is asked once per
  // presenter, and nothing is checked for null.
  @Override
  public void injectMembers(CartogramFieldsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectRepository(CartogramFieldsPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(CartogramFieldsPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(CartogramFieldsPresenter instance, Application application) {
    instance.application = application;
  }
}
