/*
 * Fills NewsFilterPresenter's injected fields. injectMembers takes one value from each Provider
 * and assigns repository, then bus, through the static helpers, which write the package-private
 * fields directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFilterPresenter_MembersInjector implements MembersInjector<NewsFilterPresenter> {

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  public NewsFilterPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NewsFilterPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider) {
    return new NewsFilterPresenter_MembersInjector(repositoryProvider, busProvider);
  }

  /**
   * Calls get on each provider once per injection. The presenter's constructor reads repository
   * right after injection, so repository must be set by then.
   */
  @Override
  public void injectMembers(NewsFilterPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(
      NewsFilterPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectBus(NewsFilterPresenter instance, RxBus bus) {
    instance.bus = bus;
  }
}
