/*
 * Dagger module that hands out the Application given to its constructor; @Singleton scopes the
 * binding so that a component supplies one instance.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
