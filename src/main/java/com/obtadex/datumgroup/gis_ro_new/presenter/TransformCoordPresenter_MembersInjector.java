/*
 * Sets the repository field of a TransformCoordPresenter from a Dagger provider. injectMembers
 * takes a new value from the provider and assigns it through the static injectRepository. The
 * presenter's constructor calls injection before any request can use the field.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransformCoordPresenter_MembersInjector
        implements MembersInjector<TransformCoordPresenter> {
    private final Provider<GisRoDataRepository> repositoryProvider;

    public TransformCoordPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TransformCoordPresenter> create(
            Provider<GisRoDataRepository> repositoryProvider) {
        return new TransformCoordPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TransformCoordPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(
            TransformCoordPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
