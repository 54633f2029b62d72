/*
 * Supplies one GisRoDataRepository per component, built from the Application and the Retrofit
 * ApiService and EsiaApi; CadastreApiService is not passed in.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    GisRoDataRepository providesRepository(Application application, ApiService apiService, EsiaApi esiaApi) {
        return new GisRoDataRepository(application, apiService, esiaApi);
    }
}
