/*
 * Supplies the "secret" SharedPreferences by fetching the Application from its provider and
 * passing it to NetModule.providesSecretSharedPreferences. The module opens the file through the
 * application context, so the Application provider must be bound before this is used. Each get()
 * repeats the lookup without caching.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesSecretSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesSecretSharedPreferencesFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSecretSharedPreferences(module, applicationProvider.get());
  }

  public static NetModule_ProvidesSecretSharedPreferencesFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSecretSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSecretSharedPreferences(NetModule instance,
      Application application) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providesSecretSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
