/*
 * Supplies GisRoDataRepository instances by fetching the Application, ApiService and EsiaApi from
 * their providers and passing them to RepositoryModule.providesRepository. Resolving ApiService
 * and EsiaApi through their providers pulls in the networking graph (Gson, cache, client and
 * Retrofit setup) the first time the repository is requested. create() only stores the four
 * references, and nothing is built until get(). Each get() call resolves all three dependencies
 * and builds a new repository, so a single shared repository depends on scoping outside this
 * class.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRepositoryFactory implements Factory<GisRoDataRepository> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EsiaApi> esiaApiProvider;

  public RepositoryModule_ProvidesRepositoryFactory(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<EsiaApi> esiaApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.esiaApiProvider = esiaApiProvider;
  }

  @Override
  public GisRoDataRepository get() {
    // Arguments are evaluated left to right, application, then ApiService, then EsiaApi; if any
    // provider throws, the later ones are not queried and the module is not called.
    return providesRepository(module, applicationProvider.get(), apiServiceProvider.get(), esiaApiProvider.get());
  }

  public static RepositoryModule_ProvidesRepositoryFactory create(RepositoryModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<EsiaApi> esiaApiProvider) {
    return new RepositoryModule_ProvidesRepositoryFactory(module, applicationProvider, apiServiceProvider, esiaApiProvider);
  }

  public static GisRoDataRepository providesRepository(RepositoryModule instance,
      Application application, ApiService apiService, EsiaApi esiaApi) {
    // A null from the module becomes a NullPointerException with the given message, so callers
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.providesRepository(application, apiService, esiaApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
