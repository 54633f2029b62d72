/*
 * Sets the preferences and repository fields of a TileLayerSelectPresenter from two Dagger
 * providers. The constructor or create captures the providers. injectMembers pulls one instance
 * from each provider and passes it to the static inject methods, which assign the package-visible
 * fields directly.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileLayerSelectPresenter_MembersInjector
        implements MembersInjector<TileLayerSelectPresenter> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<GisRoDataRepository> repositoryProvider;

    public TileLayerSelectPresenter_MembersInjector(
            Provider<SharedPreferences> preferencesProvider,
            Provider<GisRoDataRepository> repositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TileLayerSelectPresenter> create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<GisRoDataRepository> repositoryProvider) {
        return new TileLayerSelectPresenter_MembersInjector(preferencesProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(TileLayerSelectPresenter instance) {
        // The presenter's constructor reads preferences right after injection, so this assignment
        // must finish before that read; a null from the provider would make the read fail.
        injectPreferences(instance, preferencesProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * The static setters can also be used on their own to put a chosen instance into a single
     * field.
     */
    public static void injectPreferences(
            TileLayerSelectPresenter instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectRepository(
            TileLayerSelectPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
