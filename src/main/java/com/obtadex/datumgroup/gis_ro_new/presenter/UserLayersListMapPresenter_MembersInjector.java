/*
 * Fills the repository field of a UserLayersListMapPresenter from a Provider once the presenter
 * already exists. create wraps the provider, and injectMembers asks it for one repository per call
 * and passes that to the static injectRepository, which can also be called on its own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLayersListMapPresenter_MembersInjector implements MembersInjector<UserLayersListMapPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public UserLayersListMapPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserLayersListMapPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {
    return new UserLayersListMapPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserLayersListMapPresenter instance) {
    // A fresh get() runs on each call, so whether two presenters share one repository depends on
    // how the provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserLayersListMapPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
