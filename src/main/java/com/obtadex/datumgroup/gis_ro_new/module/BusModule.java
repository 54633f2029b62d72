/*
 * Supplies one shared RxBus per component, so every injection point gets the same bus.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.util.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BusModule {

    @Provides
    @Singleton
    RxBus provideBus() {
        return new RxBus();
    }
}
