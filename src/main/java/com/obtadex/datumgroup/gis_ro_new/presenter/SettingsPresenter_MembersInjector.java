/*
 * Sets the injected fields of a SettingsPresenter. The constructor stores the two providers;
 * injectMembers takes one SharedPreferences and one Application from them and writes each into the
 * presenter's package-visible field. The static inject methods do the single writes and can be
 * called directly with ready values.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public SettingsPresenter_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Application> applicationProvider) {
    return new SettingsPresenter_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Preferences are written before the application, and each value is taken from its provider on
    // this call.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectPreferences(SettingsPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(SettingsPresenter instance, Application application) {
    instance.application = application;
  }
}
