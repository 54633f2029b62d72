/*
 * Fills NewsFragment's repository and preferences fields for Dagger. The injector holds one
 * Provider per field. injectMembers asks each provider for an instance and writes it straight into
 * the fragment. The static helpers do these plain field writes, so both fields must stay
 * non-private and in this package.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NewsFragment_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
                                      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new NewsFragment_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Whether get returns a new or a shared instance depends on each provider's binding.
    // NewsFragment calls inject in both onCreateView and onResume, so these writes repeat on every
    // resume.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(NewsFragment instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(NewsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
