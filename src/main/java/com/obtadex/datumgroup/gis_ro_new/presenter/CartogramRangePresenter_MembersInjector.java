/*
 * Sets CartogramRangePresenter's single injected field: injectMembers takes a repository from the
 * stored provider and assigns it through injectRepository. create and the constructor only keep
 * the provider.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramRangePresenter_MembersInjector implements MembersInjector<CartogramRangePresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public CartogramRangePresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CartogramRangePresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new CartogramRangePresenter_MembersInjector(repositoryProvider);}

  @Override
  public void injectMembers(CartogramRangePresenter instance) {
    // Each injectMembers call asks the provider again instead of reusing an earlier value.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CartogramRangePresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
