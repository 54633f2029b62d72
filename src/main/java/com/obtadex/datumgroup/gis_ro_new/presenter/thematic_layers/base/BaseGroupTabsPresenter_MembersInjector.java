/*
 * Supplies a BaseGroupTabsPresenter with its data repository and Application by reading one value
 * from each held Provider and writing it straight into the presenter's fields. The create method
 * and the constructor only store the providers, so nothing is fetched until injectMembers runs.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGroupTabsPresenter_MembersInjector implements MembersInjector<BaseGroupTabsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public BaseGroupTabsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<BaseGroupTabsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<Application> appProvider) {
    return new BaseGroupTabsPresenter_MembersInjector(repositoryProvider, appProvider);
  }

  @Override
  public void injectMembers(BaseGroupTabsPresenter instance) {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    injectRepository(instance, repositoryProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectRepository(
      BaseGroupTabsPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectApp(BaseGroupTabsPresenter instance, Application app) {
    instance.app = app;
  }
}
