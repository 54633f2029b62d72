/*
 * Sets the repository and preferences fields of a BaseTableListPresenter from two providers, in
 * that order. The static inject methods are public so injectors of subclasses can fill these
 * inherited fields without repeating the assignments.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTableListPresenter_MembersInjector implements MembersInjector<BaseTableListPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BaseTableListPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A static factory equivalent to the constructor, returning the injector through its interface
   * type.
   */
  public static MembersInjector<BaseTableListPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BaseTableListPresenter_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseTableListPresenter instance) {
    // Each call pulls a value from both providers; the presenter holds only the values, not the
    // providers.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRepository(
      BaseTableListPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(
      BaseTableListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
