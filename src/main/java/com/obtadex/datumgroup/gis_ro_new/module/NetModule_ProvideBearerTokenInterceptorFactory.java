/*
 * Supplies BearerTokenInterceptor instances by calling NetModule.provideBearerTokenInterceptor,
 * which needs no other dependencies. Each get() builds through the module again with no caching
 * here.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideBearerTokenInterceptorFactory implements Factory<BearerTokenInterceptor> {
  private final NetModule module;

  public NetModule_ProvideBearerTokenInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public BearerTokenInterceptor get() {
    return provideBearerTokenInterceptor(module);
  }

  public static NetModule_ProvideBearerTokenInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideBearerTokenInterceptorFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module ever returns null.
   */
  public static BearerTokenInterceptor provideBearerTokenInterceptor(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideBearerTokenInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
