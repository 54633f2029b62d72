/*
 * Gives WhatsHerePresenter its repository and event bus: each injectMembers call takes one
 * instance from each provider and assigns them, repository first, through the static helpers.
 * Those helpers also let a caller set a field without a provider.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatsHerePresenter_MembersInjector implements MembersInjector<WhatsHerePresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<RxBus> busProvider;

  public WhatsHerePresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
      Provider<RxBus> busProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WhatsHerePresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<RxBus> busProvider) {
    return new WhatsHerePresenter_MembersInjector(repositoryProvider, busProvider);
  }

  @Override
  public void injectMembers(WhatsHerePresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectRepository(WhatsHerePresenter instance,
      GisRoDataRepository repository) {
    // This is a plain field write, so it works only while the presenter's fields stay non-private
    // and in this package.
    instance.repository = repository;
  }

  public static void injectBus(WhatsHerePresenter instance, RxBus bus) {
    // The same direct write as injectRepository, here for the bus field.
    instance.bus = bus;
  }
}
