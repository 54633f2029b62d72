/*
 * Dagger members injector for BaseTableListFragment that sets its public bus and repository
 * fields, each from its own provider. injectMembers takes one instance from each provider per call
 * and assigns bus first, then repository. The static inject methods do the plain field writes and
 * can also be called on their own.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTableListFragment_MembersInjector implements MembersInjector<BaseTableListFragment> {

  private final Provider<RxBus> busProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  /**
   * Providers are stored instead of values, so each injectMembers call asks them again for
   * instances.
   */
  public BaseTableListFragment_MembersInjector(
      Provider<RxBus> busProvider, Provider<GisRoDataRepository> repositoryProvider) {
    this.busProvider = busProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BaseTableListFragment> create(
      Provider<RxBus> busProvider, Provider<GisRoDataRepository> repositoryProvider) {
    return new BaseTableListFragment_MembersInjector(busProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(BaseTableListFragment instance) {
    // Each provider is asked separately, so a failure in the repository provider leaves bus
    // already set.
    injectBus(instance, busProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectBus(BaseTableListFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectRepository(BaseTableListFragment instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
