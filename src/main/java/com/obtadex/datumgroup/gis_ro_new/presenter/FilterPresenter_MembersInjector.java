/*
 * Sets the repository field of a FilterPresenter. The constructor and create both just store one
 * Provider, and each injectMembers call asks it for a value and passes that to injectRepository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPresenter_MembersInjector implements MembersInjector<FilterPresenter> {
    private final Provider<GisRoDataRepository> repositoryProvider;

    public FilterPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FilterPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {
        return new FilterPresenter_MembersInjector(repositoryProvider);
    }


    @Override
    public void injectMembers(FilterPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Assigns the field directly, so FilterPresenter's repository must stay non-private and in
     * this package. It can also be called on its own to set the field without a Provider.
     */
    public static void injectRepository(FilterPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
