/*
 * Dagger members injector for ChartsPresenter. injectMembers takes a GisRoDataRepository from its
 * provider and writes it into the presenter's package-private repository field. The static
 * injectRepository does the same for a given instance.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsPresenter_MembersInjector implements MembersInjector<ChartsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public ChartsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChartsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new ChartsPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChartsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ChartsPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
