/*
 * Gives UtilMapToolsPresenter its data repository: each injectMembers call takes one
 * GisRoDataRepository from the provider and writes it into the presenter through injectRepository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilMapToolsPresenter_MembersInjector implements MembersInjector<UtilMapToolsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public UtilMapToolsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UtilMapToolsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new UtilMapToolsPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UtilMapToolsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UtilMapToolsPresenter instance,
      GisRoDataRepository repository) {
    // This is a direct field write, so the presenter's repository field must stay non-private and
    // in this package for the assignment to compile.
    instance.repository = repository;
  }
}
