/*
 * Dagger members injector for WhatsHereFragment. injectMembers asks the provider for an RxBus and
 * writes it to the fragment's package-private bus field. The static injectBus does the same
 * assignment for callers that already hold a bus.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatsHereFragment_MembersInjector implements MembersInjector<WhatsHereFragment> {
  private final Provider<RxBus> busProvider;

  public WhatsHereFragment_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<WhatsHereFragment> create(Provider<RxBus> busProvider) {
    return new WhatsHereFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(WhatsHereFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(WhatsHereFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
