/*
 * Fills the repository field of a PlacesStyler from a Provider. injectMembers asks the provider
 * for a value on every call and writes it through injectRepository, which assigns the public field
 * directly. create only wraps the constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesStyler_MembersInjector implements MembersInjector<PlacesStyler> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public PlacesStyler_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlacesStyler> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new PlacesStyler_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlacesStyler instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PlacesStyler instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
