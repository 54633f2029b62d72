/*
 * Supplies ApiService instances by pulling a Gson and an OkHttpClient from their providers and
 * passing both to NetModule.provideApiService. get() repeats this on every call and keeps nothing,
 * so reuse of one service depends on how callers scope this provider. create() only wires up the
 * providers, and the static provideApiService can be called directly with ready objects.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideApiServiceFactory(NetModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Gson is fetched before the client, matching the module method's parameter order; a failure
    // in either provider stops the call before the module runs.
    return provideApiService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideApiServiceFactory create(NetModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideApiServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message instead of being
   * handed to injected code.
   */
  public static ApiService provideApiService(NetModule instance, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideApiService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
