/*
 * Supplies OkHttpClient instances by fetching the Cache and BearerTokenInterceptor from their
 * providers and passing them to NetModule.provideOkHttpClient. The client's logging, token
 * handling, cache and timeouts all come from that module method; this class only resolves its
 * inputs. get() repeats the lookup and build on every call and holds no instance.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<BearerTokenInterceptor> tokenInterceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider,
      Provider<BearerTokenInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is fetched before the interceptor; if either provider throws, the exception
    // propagates and no client is built.
    return provideOkHttpClient(module, cacheProvider.get(), tokenInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<BearerTokenInterceptor> tokenInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache,
      BearerTokenInterceptor tokenInterceptor) {
    // Fails with a NullPointerException carrying the given message if the module returns null, so
    // the services never receive a null client.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, tokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
