/*
 * Assigns the single injected repository field of a NewsStyler. injectMembers fetches a value from
 * the provider and hands it to the static setter, which writes the field directly. NewsStyler's
 * constructor triggers this before storing its fragment, so setIcon can read the repository's news
 * icons.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsStyler_MembersInjector implements MembersInjector<NewsStyler> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public NewsStyler_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewsStyler> create(Provider<GisRoDataRepository> repositoryProvider) {
    return new NewsStyler_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NewsStyler instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(NewsStyler instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
