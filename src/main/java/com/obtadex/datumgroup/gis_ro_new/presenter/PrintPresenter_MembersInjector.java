/*
 * Sets the package-private repository field of PrintPresenter from a provider supplied at
 * construction.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintPresenter_MembersInjector implements MembersInjector<PrintPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public PrintPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PrintPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new PrintPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PrintPresenter instance) {
    // The provider is asked on every injection, so its scope decides whether instances are shared.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectRepository(PrintPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
