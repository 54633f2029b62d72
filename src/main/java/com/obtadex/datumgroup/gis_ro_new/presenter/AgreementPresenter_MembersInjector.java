/*
 * Assigns the protected repository field of an AgreementPresenter from the provider given at
 * creation. injectRepository is static, so a caller can set the field without a provider.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementPresenter_MembersInjector implements MembersInjector<AgreementPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public AgreementPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AgreementPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new AgreementPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AgreementPresenter instance) {
    // A fresh get is made on each call, so sharing depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AgreementPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
