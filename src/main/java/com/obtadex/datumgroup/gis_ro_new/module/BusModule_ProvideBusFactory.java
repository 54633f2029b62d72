/*
 * Produces RxBus values for injection by delegating to BusModule.provideBus. Each get() call
 * invokes the module again and caches nothing, so sharing one bus depends on how callers scope
 * this provider.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideBusFactory implements Factory<RxBus> {
  private final BusModule module;

  public BusModule_ProvideBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideBus(module);
  }

  public static BusModule_ProvideBusFactory create(BusModule module) {
    return new BusModule_ProvideBusFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static RxBus provideBus(BusModule instance) {
    return Preconditions.checkNotNull(instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
