/*
 * Sets the repository field of UserLayerFragmentDialog: injectMembers takes one
 * GisRoDataRepository from the provider given at construction and passes it to injectRepository,
 * which assigns it to the field directly.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLayerFragmentDialog_MembersInjector implements MembersInjector<UserLayerFragmentDialog> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public UserLayerFragmentDialog_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserLayerFragmentDialog> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new UserLayerFragmentDialog_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserLayerFragmentDialog instance) {
    // Each call asks the provider again, so whether dialogs share one repository depends on the
    // provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserLayerFragmentDialog instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
