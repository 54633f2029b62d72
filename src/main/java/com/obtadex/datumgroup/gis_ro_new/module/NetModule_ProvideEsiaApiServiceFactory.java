/*
 * Supplies EsiaApi instances by fetching a Gson and a Cache and passing them to
 * NetModule.provideEsiaApiService. It asks for a Cache rather than an OkHttpClient because that
 * module method builds its own client, so it does not depend on the shared client or the token
 * interceptor. Each get() repeats the whole build.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideEsiaApiServiceFactory implements Factory<EsiaApi> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  public NetModule_ProvideEsiaApiServiceFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EsiaApi get() {
    // Because every call builds a fresh client and Retrofit instance, callers needing one EsiaApi
    // must rely on scoping outside this class.
    return provideEsiaApiService(module, gsonProvider.get(), cacheProvider.get());
  }

  public static NetModule_ProvideEsiaApiServiceFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider) {
    return new NetModule_ProvideEsiaApiServiceFactory(module, gsonProvider, cacheProvider);
  }

  public static EsiaApi provideEsiaApiService(NetModule instance, Gson gson, Cache cache) {
    // A null from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideEsiaApiService(gson, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
