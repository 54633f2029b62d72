/*
 * Sets the GisRoDataRepository field of RemoveAddTransportonMapCommandStrategy from a Dagger
 * Provider. create wraps the Provider in an injector, and injectMembers asks it for a repository
 * on each call. injectRepository writes the field directly, which requires that field to be
 * visible in this package.
 */
package com.obtadex.datumgroup.gis_ro_new.strategy;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAddTransportonMapCommandStrategy_MembersInjector implements MembersInjector<RemoveAddTransportonMapCommandStrategy> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public RemoveAddTransportonMapCommandStrategy_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RemoveAddTransportonMapCommandStrategy> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new RemoveAddTransportonMapCommandStrategy_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RemoveAddTransportonMapCommandStrategy instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      RemoveAddTransportonMapCommandStrategy instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
