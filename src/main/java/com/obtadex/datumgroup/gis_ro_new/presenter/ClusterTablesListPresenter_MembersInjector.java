/*
 * Sets the repository field of a ClusterTablesListPresenter from a Dagger provider. injectMembers
 * asks the stored provider for a value and passes it to the static setter, which writes the field
 * directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClusterTablesListPresenter_MembersInjector implements MembersInjector<ClusterTablesListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public ClusterTablesListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ClusterTablesListPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {
    return new ClusterTablesListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ClusterTablesListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set the field without a provider.
   */
  public static void injectRepository(ClusterTablesListPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
