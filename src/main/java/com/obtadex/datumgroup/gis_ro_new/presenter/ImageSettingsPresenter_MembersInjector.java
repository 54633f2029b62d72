/*
 * Sets the repository field of an ImageSettingsPresenter. A single Provider is stored at
 * construction, and every injectMembers call asks it for a value and hands that to
 * injectRepository.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSettingsPresenter_MembersInjector implements MembersInjector<ImageSettingsPresenter> {
    private final Provider<GisRoDataRepository> repositoryProvider;

    public ImageSettingsPresenter_MembersInjector(Provider<GisRoDataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ImageSettingsPresenter> create(Provider<GisRoDataRepository> repositoryProvider) {
        return new ImageSettingsPresenter_MembersInjector(repositoryProvider);
    }


    @Override
    public void injectMembers(ImageSettingsPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Writes the field directly, so ImageSettingsPresenter must keep repository non-private and in
     * this package. Tests or other code can call this alone to set the field.
     */
    public static void injectRepository(ImageSettingsPresenter instance, GisRoDataRepository repository) {
        instance.repository = repository;
    }
}
