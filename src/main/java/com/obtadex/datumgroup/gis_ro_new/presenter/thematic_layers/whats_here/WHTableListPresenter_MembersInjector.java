/*
 * Fills a WHTableListPresenter's repository, preferences and bus fields from three providers.
 * injectMembers reuses BaseTableListPresenter_MembersInjector for the two inherited fields and
 * then sets bus itself.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.whats_here;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter_MembersInjector;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WHTableListPresenter_MembersInjector implements MembersInjector<WHTableListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public WHTableListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  /**
   * Only stores the providers; values are read on each injectMembers call.
   */
  public static MembersInjector<WHTableListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    return new WHTableListPresenter_MembersInjector(
        repositoryProvider, preferencesProvider, busProvider);
  }

  @Override
  public void injectMembers(WHTableListPresenter instance) {
    // Inherited fields go through the base injector's static methods, keeping their assignment in
    // one place.
    BaseTableListPresenter_MembersInjector.injectRepository(
        instance, repositoryProvider.get());
    BaseTableListPresenter_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * bus is package-private in the presenter, so only same-package code such as this can assign it.
   */
  public static void injectBus(WHTableListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
