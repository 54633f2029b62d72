/*
 * Dagger members injector for StatsFragment. injectMembers takes an RxBus and a SharedPreferences
 * from its two providers and writes them into the fragment's package-visible fields, which is why
 * those fields cannot be private. StatsFragment triggers this injection from onCreate through the
 * app's network component.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public StatsFragment_MembersInjector(
      Provider<RxBus> busProvider, Provider<SharedPreferences> preferencesProvider) {
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StatsFragment> create(
      Provider<RxBus> busProvider, Provider<SharedPreferences> preferencesProvider) {
    return new StatsFragment_MembersInjector(busProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // Each call asks the providers again, so whether the instances are shared depends on how the
    // providers are scoped.
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectBus(StatsFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(StatsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
