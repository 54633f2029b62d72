/*
 * Fills a BaseObjectListPresenter's repository, bus and preferences fields from three providers.
 * injectMembers sets all three in that order, while each static inject method sets one field and
 * can be called on its own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseObjectListPresenter_MembersInjector implements MembersInjector<BaseObjectListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BaseObjectListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider, Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only wraps the providers; nothing is read from them until injectMembers.
   */
  public static MembersInjector<BaseObjectListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseObjectListPresenter_MembersInjector(
        repositoryProvider, busProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseObjectListPresenter instance) {
    // Fields are assigned directly, which works because the presenter declares them non-private.
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(
      BaseObjectListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  /**
   * bus has package-level access in the presenter, which is why this assignment must live in the
   * same package.
   */
  public static void injectBus(BaseObjectListPresenter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPreferences(
      BaseObjectListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
