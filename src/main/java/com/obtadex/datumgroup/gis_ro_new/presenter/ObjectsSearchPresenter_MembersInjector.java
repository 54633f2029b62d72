/*
 * Sets the package-private repository field of ObjectsSearchPresenter from a provider, which is
 * asked again on each injectMembers call.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectsSearchPresenter_MembersInjector implements MembersInjector<ObjectsSearchPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public ObjectsSearchPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ObjectsSearchPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new ObjectsSearchPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ObjectsSearchPresenter instance) {
    // The provider is queried once per injection, so whether presenters share one repository
    // depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it sits in the presenter's
   * package because the field has no access modifier.
   */
  public static void injectRepository(
      ObjectsSearchPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
