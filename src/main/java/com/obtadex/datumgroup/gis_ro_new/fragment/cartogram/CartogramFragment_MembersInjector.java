/*
 * Dagger members injector for the CartogramFragment base class. injectMembers asks the provider
 * for SharedPreferences and stores them in the preferences field, which subclasses such as
 * CartogramFirstStepFragment use for the search type. The static injectPreferences does the same
 * assignment for callers that already hold preferences.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.cartogram;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartogramFragment_MembersInjector implements MembersInjector<CartogramFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CartogramFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CartogramFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new CartogramFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CartogramFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(CartogramFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
