/*
 * Dagger members injector for QrScannActivity. injectMembers takes one repository from the
 * provider and assigns it to the activity's repository field, which is the field the scan result
 * is later written into.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrScannActivity_MembersInjector implements MembersInjector<QrScannActivity> {
    private final Provider<GisRoDataRepository> repositoryProvider;

    public QrScannActivity_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<QrScannActivity> create(Provider<GisRoDataRepository> repositoryProvider) {
        return new QrScannActivity_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(QrScannActivity instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Static setter that works without an injector instance. The target field must stay
     * non-private for this direct assignment.
     */
    public static void injectRepository(QrScannActivity instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
