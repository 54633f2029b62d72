/*
 * Sets BufferZoneToolsPresenter's repository and application fields from two providers. The
 * constructor and create only store the providers. injectMembers fetches one value from each
 * provider per call and assigns repository, then application. Each static inject method sets one
 * field directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BufferZoneToolsPresenter_MembersInjector implements MembersInjector<BufferZoneToolsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public BufferZoneToolsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BufferZoneToolsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new BufferZoneToolsPresenter_MembersInjector(repositoryProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BufferZoneToolsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectRepository(BufferZoneToolsPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectApplication(BufferZoneToolsPresenter instance,
      Application application) {
    // The field is written directly, so it must be visible from this package.
    instance.application = application;
  }
}
