/*
 * Fills the three injected fields of LocationSearchPresenter: its GisRoDataRepository,
 * SharedPreferences and Application. The constructor and create store one Provider per field.
 * injectMembers asks each provider for a value on every call and hands it to the matching static
 * setter.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchPresenter_MembersInjector implements MembersInjector<LocationSearchPresenter> {
    private final Provider<GisRoDataRepository> repositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Application> applicationProvider;

    public LocationSearchPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider,
                                                   Provider<SharedPreferences> preferencesProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<LocationSearchPresenter> create(Provider<GisRoDataRepository> repositoryProvider,
                                                                 Provider<SharedPreferences> preferencesProvider, Provider<Application> applicationProvider) {
        return new LocationSearchPresenter_MembersInjector(repositoryProvider, preferencesProvider, applicationProvider);
    }


    /**
     * Fields are set in the order repository, preferences, application. Provider.get runs on every
     * injection, so whether instances are shared depends on the providers given.
     */
    @Override
    public void injectMembers(LocationSearchPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Each static setter assigns its field directly, so those fields in LocationSearchPresenter
     * must stay non-private and in this package. A setter can be called on its own to set one
     * field without any Provider.
     */
    public static void injectRepository(LocationSearchPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }

    public static void injectPreferences(LocationSearchPresenter instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectApplication(LocationSearchPresenter instance, Application application) {
        instance.application = application;
    }
}
