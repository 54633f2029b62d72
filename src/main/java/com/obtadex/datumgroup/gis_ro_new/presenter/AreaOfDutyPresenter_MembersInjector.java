/*
 * Sets three fields of an AreaOfDutyPresenter, the repository, bus and preferences, from the
 * providers passed at creation. The presenter's constructor reads bus and preferences right after
 * its inject call. injectMembers sets all three before it returns, so that constructor finds them
 * assigned. Each static inject method assigns one field directly, so a caller can set any field
 * alone without a provider.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaOfDutyPresenter_MembersInjector implements MembersInjector<AreaOfDutyPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AreaOfDutyPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider, Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AreaOfDutyPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AreaOfDutyPresenter_MembersInjector(repositoryProvider, busProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AreaOfDutyPresenter instance) {
    // Each provider is queried once per call, in the order repository, bus, preferences. A
    // provider that throws leaves the fields after it unset.
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(AreaOfDutyPresenter instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectBus(AreaOfDutyPresenter instance, RxBus bus) {
    // bus and repository are package-visible fields, while preferences is public, so this class
    // reaches them from the same package.
    instance.bus = bus;
  }

  public static void injectPreferences(AreaOfDutyPresenter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
