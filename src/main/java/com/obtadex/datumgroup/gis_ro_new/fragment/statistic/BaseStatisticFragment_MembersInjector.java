/*
 * Sets the preferences field on a statistic fragment: injectMembers takes one SharedPreferences
 * from the stored provider on each call and passes it to the static injectPreferences, which only
 * assigns the public field.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.statistic;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStatisticFragment_MembersInjector implements MembersInjector<BaseStatisticFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BaseStatisticFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseStatisticFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseStatisticFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseStatisticFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one preferences
    // object depends on how the provider was bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BaseStatisticFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
