/*
 * Supplies CadastreApiService instances by fetching a Gson and an OkHttpClient and passing them to
 * NetModule.provideCadastreApiService. These are the same kinds of dependencies the ApiService
 * factory uses, so both services end up on the same client whenever those providers hand out one
 * shared instance. Nothing is cached in this class, and each get() call asks both providers and
 * the module again.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideCadastreApiServiceFactory implements Factory<CadastreApiService> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideCadastreApiServiceFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CadastreApiService get() {
    // Providers are queried in parameter order, Gson then client, before the module builds the
    // Retrofit proxy.
    return provideCadastreApiService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideCadastreApiServiceFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideCadastreApiServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static CadastreApiService provideCadastreApiService(NetModule instance, Gson gson,
      OkHttpClient client) {
    // Converts a null from the module into a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideCadastreApiService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
