/*
 * Dagger members injector that copies a SharedPreferences from its provider into
 * KilometerFragment's package-visible preferences field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.searchRoadSection;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KilometerFragment_MembersInjector implements MembersInjector<KilometerFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public KilometerFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<KilometerFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new KilometerFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(KilometerFragment instance) {
    // get() is called on every injection; whether the same instance comes back depends on how the
    // provider is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(KilometerFragment instance,
      SharedPreferences preferences) {
    // Direct field write, so the preferences field cannot be private.
    instance.preferences = preferences;
  }
}
