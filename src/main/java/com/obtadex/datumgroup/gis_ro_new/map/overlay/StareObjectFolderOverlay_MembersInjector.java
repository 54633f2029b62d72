/*
 * Assigns the application and repository fields of a StareObjectFolderOverlay from providers. Each
 * injectMembers call takes one value from each provider and writes the package-visible fields
 * directly through the static inject methods.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StareObjectFolderOverlay_MembersInjector implements MembersInjector<StareObjectFolderOverlay> {
  private final Provider<Application> applicationProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public StareObjectFolderOverlay_MembersInjector(Provider<Application> applicationProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StareObjectFolderOverlay> create(
      Provider<Application> applicationProvider, Provider<GisRoDataRepository> repositoryProvider) {
    return new StareObjectFolderOverlay_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(StareObjectFolderOverlay instance) {
    // The two assignments are independent; the application is set before the repository.
    injectApplication(instance, applicationProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectApplication(StareObjectFolderOverlay instance, Application application) {
    instance.application = application;
  }

  public static void injectRepository(StareObjectFolderOverlay instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
