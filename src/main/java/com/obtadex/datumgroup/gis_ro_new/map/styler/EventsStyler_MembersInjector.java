/*
 * Assigns the single injected repository field of an EventsStyler. injectMembers asks the provider
 * for a value and passes it to the static setter, which writes the field directly. EventsStyler's
 * constructor calls this through the app component, so the repository is set before any marker is
 * styled.
 */
package com.obtadex.datumgroup.gis_ro_new.map.styler;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsStyler_MembersInjector implements MembersInjector<EventsStyler> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  public EventsStyler_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventsStyler> create(
      Provider<GisRoDataRepository> repositoryProvider) {
    return new EventsStyler_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EventsStyler instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EventsStyler instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
