/*
 * Sets the package-private repository field of RelationsListPresenter from a provider given at
 * construction.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationsListPresenter_MembersInjector
    implements MembersInjector<RelationsListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public RelationsListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RelationsListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new RelationsListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RelationsListPresenter instance) {
    // Each injection calls get on the provider again, so sharing depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so the field can be set without first creating an injector.
   */
  public static void injectRepository(
      RelationsListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
