/*
 * Dagger members injector for MapToolsFragment. It holds providers for the event bus, data
 * repository and shared preferences. injectMembers takes one value from each provider and writes
 * it into the fragment's bus, repository and preferences fields, in that order. The static inject
 * methods make the same assignments one at a time without needing an instance.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapToolsFragment_MembersInjector implements MembersInjector<MapToolsFragment> {

    private final Provider<RxBus> busProvider;
    private final Provider<GisRoDataRepository> repositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public MapToolsFragment_MembersInjector(
            Provider<RxBus> busProvider,
            Provider<GisRoDataRepository> repositoryProvider,
            Provider<SharedPreferences> preferencesProvider){
        this.busProvider = busProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<MapToolsFragment> create(
             Provider<RxBus> busProvider,
             Provider<GisRoDataRepository> repositoryProvider,
             Provider<SharedPreferences> preferencesProvider) {
        return new MapToolsFragment_MembersInjector(busProvider, repositoryProvider, preferencesProvider);
    }

    /**
     * Calls get on each provider at every injection, so an unscoped provider may yield a different
     * object for each fragment.
     */
    @Override
    public void injectMembers(MapToolsFragment instance) {
        injectBus(instance, busProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * These assignments write the fields directly, so the fields must be non-private and in this
     * package.
     */
    public static void injectBus(MapToolsFragment instance, RxBus bus){
        instance.bus = bus;
    }

    public static void injectRepository(MapToolsFragment instance, GisRoDataRepository repository){
        instance.repository = repository;
    }

    public static void injectPreferences(MapToolsFragment instance, SharedPreferences preferences){
        instance.preferences = preferences;
    }

}
