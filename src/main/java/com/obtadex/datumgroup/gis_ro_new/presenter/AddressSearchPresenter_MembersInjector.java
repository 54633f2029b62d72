/*
 * Fills the package-visible repository field of an AddressSearchPresenter with a value from the
 * provider it was built with. The static injectRepository sets the field directly, without a
 * provider.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchPresenter_MembersInjector implements MembersInjector<AddressSearchPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public AddressSearchPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddressSearchPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new AddressSearchPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddressSearchPresenter instance) {
    // The provider is queried on every injectMembers call, so whether presenters share one
    // repository depends on the provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AddressSearchPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
