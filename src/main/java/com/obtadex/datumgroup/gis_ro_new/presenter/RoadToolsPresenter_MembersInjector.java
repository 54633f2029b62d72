/*
 * Fills the mApplication and repository fields of a RoadToolsPresenter from two providers.
 * injectMembers takes one value from each provider per call and assigns them in that order. The
 * static inject methods set one field each and can be called on their own, and create only wraps
 * the constructor. They write the fields directly, which works because the fields are
 * package-private.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadToolsPresenter_MembersInjector implements MembersInjector<RoadToolsPresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public RoadToolsPresenter_MembersInjector(Provider<Application> mApplicationProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoadToolsPresenter> create(
      Provider<Application> mApplicationProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    return new RoadToolsPresenter_MembersInjector(mApplicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RoadToolsPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectMApplication(RoadToolsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectRepository(RoadToolsPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
