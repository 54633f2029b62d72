/*
 * Assigns the repository field of a TablesClusterer from a provider, taking one value per
 * injectMembers call.
 */
package com.obtadex.datumgroup.gis_ro_new.map.overlay;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TablesClusterer_MembersInjector implements MembersInjector<TablesClusterer> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public TablesClusterer_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TablesClusterer> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new TablesClusterer_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TablesClusterer instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TablesClusterer instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
