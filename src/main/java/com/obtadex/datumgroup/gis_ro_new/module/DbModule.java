/*
 * Provides one DbUtil per component, built with whatever Gson the graph binds, such as the one
 * NetModule configures.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DbModule {

    @Provides
    @Singleton
    public DbUtil provideUtil(Gson gson) {
        return new DbUtil(gson);
    }
}
