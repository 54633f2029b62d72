/*
 * Dagger members injector for EventsDetailPresenter. Each injectMembers call draws one repository
 * from the provider and writes it into the presenter's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsDetailPresenter_MembersInjector implements MembersInjector<EventsDetailPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public EventsDetailPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {  
      this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventsDetailPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {  
      return new EventsDetailPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EventsDetailPresenter instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static form that sets the field from a given repository, without using the provider.
   */
  public static void injectRepository(EventsDetailPresenter instance, GisRoDataRepository repository) {  
    instance.repository = repository;
  }
}
