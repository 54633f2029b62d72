/*
 * Dagger members injector for EventsListPresenter. Each injectMembers call draws one repository
 * from the provider and writes it into the presenter's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListPresenter_MembersInjector implements MembersInjector<EventsListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public EventsListPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {  
      this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventsListPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {  
      return new EventsListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EventsListPresenter instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static form that sets the field from a given repository, skipping the provider.
   */
  public static void injectRepository(EventsListPresenter instance, GisRoDataRepository repository) {  
    instance.repository = repository;
  }
}
