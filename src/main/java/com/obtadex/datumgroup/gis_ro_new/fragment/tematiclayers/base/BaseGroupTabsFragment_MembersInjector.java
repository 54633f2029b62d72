/*
 * Dagger members injector that fills the preferences field of a BaseGroupTabsFragment from a
 * SharedPreferences provider. injectMembers fetches one value per call, and the static
 * injectPreferences does the plain field write.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGroupTabsFragment_MembersInjector implements MembersInjector<BaseGroupTabsFragment> {

  private final Provider<SharedPreferences> preferencesProvider;

  public BaseGroupTabsFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseGroupTabsFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseGroupTabsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseGroupTabsFragment instance) {
    // Calling get on each injection lets the provider's own scoping decide whether fragments share
    // one instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BaseGroupTabsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
