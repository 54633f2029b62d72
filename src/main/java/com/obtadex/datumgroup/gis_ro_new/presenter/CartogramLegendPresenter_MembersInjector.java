/*
 * Fills CartogramLegendPresenter's injected fields: injectMembers takes one value from each
 * provider and writes repository first, then appContext, by direct field assignment. create and
 * the constructor only store the two providers, and the static inject methods let a caller set a
 * single field without the other.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramLegendPresenter_MembersInjector implements MembersInjector<CartogramLegendPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<Application> appContextProvider;

  public CartogramLegendPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<Application> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<CartogramLegendPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<Application> appContextProvider) {
    return new CartogramLegendPresenter_MembersInjector(repositoryProvider, appContextProvider);}

  @Override
  public void injectMembers(CartogramLegendPresenter instance) {
    // Each injectMembers call asks both providers again, so whether instances repeat depends on
    // the providers' scope.
    injectRepository(instance, repositoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectRepository(CartogramLegendPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectAppContext(CartogramLegendPresenter instance,
      Application appContext) {
    instance.appContext = appContext;
  }
}
