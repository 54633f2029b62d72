/*
 * Produces DbUtil values by taking a Gson from its provider and handing it to
 * DbModule.provideUtil. create() only stores the module and provider; no work happens until get()
 * is called, and every call repeats it.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUtilFactory implements Factory<DbUtil> {
  private final DbModule module;

  private final Provider<Gson> gsonProvider;

  public DbModule_ProvideUtilFactory(DbModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DbUtil get() {
    // The Gson is fetched first, so if its provider fails, the module method is never reached.
    return provideUtil(module, gsonProvider.get());
  }

  public static DbModule_ProvideUtilFactory create(DbModule module, Provider<Gson> gsonProvider) {
    return new DbModule_ProvideUtilFactory(module, gsonProvider);
  }

  public static DbUtil provideUtil(DbModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUtil(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
