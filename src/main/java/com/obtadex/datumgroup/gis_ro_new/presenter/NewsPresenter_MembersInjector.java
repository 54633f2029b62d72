/*
 * Fills NewsPresenter's injected fields. injectMembers takes one value from each Provider and
 * assigns repository, preferences and bus in that order through the static helpers. The
 * presenter's constructor uses bus and preferences immediately, so both must be set by then.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RxBus> busProvider;

  public NewsPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RxBus> busProvider) {
    return new NewsPresenter_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
  }

  /**
   * Calls get on each provider once per injection; this class keeps no instance of its own.
   */
  @Override
  public void injectMembers(NewsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(NewsPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(NewsPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBus(NewsPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
