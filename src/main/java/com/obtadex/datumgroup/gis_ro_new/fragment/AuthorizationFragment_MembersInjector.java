/*
 * Fills AuthorizationFragment's injected SharedPreferences field. It holds a provider and, on each
 * injectMembers call, takes one value from that provider and assigns it to the fragment's
 * package-private preferences field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierReferencedAsFullyQualifiedName")
public final class AuthorizationFragment_MembersInjector implements MembersInjector<AuthorizationFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AuthorizationFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthorizationFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AuthorizationFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AuthorizationFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so that a value can be assigned without an injector instance; it writes straight into
   * the fragment field.
   */
  public static void injectPreferences(AuthorizationFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
