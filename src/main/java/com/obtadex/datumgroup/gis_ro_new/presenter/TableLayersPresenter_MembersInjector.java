/*
 * Fills the two injectable fields of a TableLayersPresenter, mApplication and repository, from
 * Dagger providers. The constructor or create stores one provider per field. injectMembers then
 * takes one value from each provider and passes it to the matching static inject method, which
 * writes it straight into the presenter's package-visible field.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableLayersPresenter_MembersInjector implements MembersInjector<TableLayersPresenter> {
    private final Provider<Application> mApplicationProvider;

    private final Provider<GisRoDataRepository> repositoryProvider;

    public TableLayersPresenter_MembersInjector(
            Provider<Application> mApplicationProvider, Provider<GisRoDataRepository> repositoryProvider) {
        this.mApplicationProvider = mApplicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TableLayersPresenter> create(
            Provider<Application> mApplicationProvider,
            Provider<GisRoDataRepository> repositoryProvider) {
        return new TableLayersPresenter_MembersInjector(mApplicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(TableLayersPresenter instance) {
        // A new get() is made on every injection, so whether presenters share one repository
        // depends on how its provider is scoped.
        injectMApplication(instance, mApplicationProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * The static setters can also be called alone, for example to set one field by hand.
     */
    public static void injectMApplication(
            TableLayersPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectRepository(
            TableLayersPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
