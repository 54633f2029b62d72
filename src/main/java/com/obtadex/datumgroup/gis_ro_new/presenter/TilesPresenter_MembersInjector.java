/*
 * Sets the appContext and repository fields of a TilesPresenter from two Dagger providers. The
 * constructor or create stores the providers. injectMembers takes one value from each and passes
 * it to the static inject methods, which assign the package-visible fields.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TilesPresenter_MembersInjector implements MembersInjector<TilesPresenter> {
    private final Provider<Application> appContextProvider;

    private final Provider<GisRoDataRepository> repositoryProvider;

    public TilesPresenter_MembersInjector(
            Provider<Application> appContextProvider,
            Provider<GisRoDataRepository> repositoryProvider) {
        this.appContextProvider = appContextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TilesPresenter> create(
            Provider<Application> appContextProvider,
            Provider<GisRoDataRepository> repositoryProvider) {
        return new TilesPresenter_MembersInjector(appContextProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(TilesPresenter instance) {
        // Both fields must be set before the presenter's first attachView, because
        // loadTileResources reads strings from appContext and calls the repository.
        injectAppContext(instance, appContextProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectAppContext(TilesPresenter instance, Application appContext) {
        instance.appContext = appContext;
    }

    public static void injectRepository(
            TilesPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
