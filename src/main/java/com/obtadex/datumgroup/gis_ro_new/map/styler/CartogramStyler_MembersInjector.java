/*
 * Assigns the two injected fields of a CartogramStyler from providers. injectMembers asks the
 * repository provider and then the preferences provider for a value and hands each to its static
 * setter, which writes the field directly. CartogramStyler's constructor depends on this having
 * run before it reads the repository's cached legend.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramStyler_MembersInjector implements MembersInjector<CartogramStyler> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CartogramStyler_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CartogramStyler> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CartogramStyler_MembersInjector(repositoryProvider, preferencesProvider);
  }

  /**
   * Each call asks both providers again, so whether the same instances come back depends on how
   * those providers are bound.
   */
  @Override
  public void injectMembers(CartogramStyler instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The static setters allow a single field to be assigned without going through the providers.
   */
  public static void injectRepository(CartogramStyler instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(CartogramStyler instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
