/*
 * Dagger members injector for CartogramLegendEditFragment. injectMembers gets a value from each
 * provider when it is called, sets the inherited preferences through CartogramFragment's injector
 * and then sets the repository field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramLegendEditFragment_MembersInjector implements MembersInjector<CartogramLegendEditFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public CartogramLegendEditFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A static factory that only wraps the two providers. No value is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<CartogramLegendEditFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    return new CartogramLegendEditFragment_MembersInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CartogramLegendEditFragment instance) {
    // The preferences are injected before the repository, and each get() call can return whatever
    // the provider supplies at that moment.
    CartogramFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so other code can set the repository directly. It writes the package-private field that
   * showOnMap and setRanges read.
   */
  public static void injectRepository(CartogramLegendEditFragment instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
