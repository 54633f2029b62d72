package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsPresenter_MembersInjector implements MembersInjector<EventsPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public EventsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {  
      this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventsPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {  
      return new EventsPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EventsPresenter instance) {  
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the field directly, with no provider involved.
   */
  public static void injectRepository(EventsPresenter instance, GisRoDataRepository repository) {  
    instance.repository = repository;
  }
}
