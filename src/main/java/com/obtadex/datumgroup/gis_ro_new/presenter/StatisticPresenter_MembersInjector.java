/*
 * Gives StatisticPresenter its GisRoDataRepository through Dagger. create wraps a Provider,
 * injectMembers takes one repository from it on each call, and injectRepository assigns it
 * directly to the presenter's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticPresenter_MembersInjector implements MembersInjector<StatisticPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public StatisticPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StatisticPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new StatisticPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(StatisticPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      StatisticPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
