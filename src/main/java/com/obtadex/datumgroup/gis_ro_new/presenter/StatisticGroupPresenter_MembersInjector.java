/*
 * Sets StatisticGroupPresenter's repository field for Dagger. The instance keeps a Provider, and
 * on each injectMembers call it takes a repository from it and assigns it through the static
 * injectRepository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticGroupPresenter_MembersInjector implements MembersInjector<StatisticGroupPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public StatisticGroupPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StatisticGroupPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new StatisticGroupPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(StatisticGroupPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(StatisticGroupPresenter instance,
      GisRoDataRepository repository) {
    // Direct assignment works because repository is a public field on the presenter.
    instance.repository = repository;
  }
}
