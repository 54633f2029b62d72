/*
 * Fills NewsListPresenter's injected fields. injectMembers takes one value from each Provider and
 * assigns repository, bus and preferences in that order through the static helpers. The
 * presenter's constructor subscribes to bus and passes preferences to the search check, so all
 * three must be set before then.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public NewsListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new NewsListPresenter_MembersInjector(repositoryProvider, busProvider, preferencesProvider);
  }

  /**
   * Calls get on each provider once per injection, so the providers decide whether the instances
   * are shared with other presenters.
   */
  @Override
  public void injectMembers(NewsListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(
      NewsListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectBus(NewsListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(
      NewsListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
