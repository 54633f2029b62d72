/*
 * Dagger members injector for ClusterUserLayersListPresenter. It holds providers for the bus and
 * the repository. In injectMembers it takes one value from each and writes it straight into the
 * presenter's package-visible fields, bus first and then repository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClusterUserLayersListPresenter_MembersInjector implements MembersInjector<ClusterUserLayersListPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public ClusterUserLayersListPresenter_MembersInjector(Provider<RxBus> busProvider, Provider<GisRoDataRepository> repositoryProvider) {  
      this.busProvider = busProvider;
      this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ClusterUserLayersListPresenter> create(Provider<RxBus> busProvider, Provider<GisRoDataRepository> repositoryProvider) {  
      return new ClusterUserLayersListPresenter_MembersInjector(busProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ClusterUserLayersListPresenter instance) {  
    injectBus(instance, busProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The static injectBus and injectRepository each set a single field from a value passed in,
   * without going through the providers.
   */
  public static void injectBus(ClusterUserLayersListPresenter instance, RxBus bus) {  
    instance.bus = bus;
  }

  public static void injectRepository(ClusterUserLayersListPresenter instance, GisRoDataRepository repository) {  
    instance.repository = repository;
  }
}
