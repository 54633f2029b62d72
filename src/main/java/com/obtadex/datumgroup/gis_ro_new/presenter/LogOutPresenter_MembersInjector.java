/*
 * Fills LogOutPresenter's injected fields. injectMembers takes one value from each Provider and
 * assigns repository, then application, through the static helpers, which write the
 * package-private fields directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutPresenter_MembersInjector implements MembersInjector<LogOutPresenter> {

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LogOutPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Does the same as the constructor: the providers are stored and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<LogOutPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new LogOutPresenter_MembersInjector(repositoryProvider, applicationProvider);
  }

  /**
   * Calls get on each provider once per injection, so the providers decide whether instances are
   * shared.
   */
  @Override
  public void injectMembers(LogOutPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectRepository(LogOutPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectApplication(LogOutPresenter instance, Application application) {
    instance.application = application;
  }
}
