/*
 * Dagger members injector for MainActivity. It keeps providers for the data repository, the shared
 * preferences and the RxBus, and injectMembers pulls one instance from each and writes it into the
 * activity's matching field. The static create factory and the static inject methods let generated
 * component code build the injector or set a single field directly.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<GisRoDataRepository> repositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<RxBus> busProvider;

    public MainActivity_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<RxBus> busProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<GisRoDataRepository> repositoryProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<RxBus> busProvider) {
        return new MainActivity_MembersInjector(repositoryProvider, preferencesProvider, busProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Each get call runs at injection time, so the provider's scoping decides whether the
        // activity receives a shared instance or a fresh one. Fields are set in the order
        // repository, preferences, bus.
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectBus(instance, busProvider.get());
    }

    /**
     * This assigns straight to the activity's field, so that field must not be private.
     */
    public static void injectRepository(MainActivity instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }

    public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectBus(MainActivity instance, RxBus bus) {
        instance.bus = bus;
    }
}
