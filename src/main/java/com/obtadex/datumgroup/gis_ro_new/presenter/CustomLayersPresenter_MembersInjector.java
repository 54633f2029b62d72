/*
 * Dagger members injector for CustomLayersPresenter, keeping one provider per dependency: the
 * application, the repository, the cadastre API service and the shared preferences. injectMembers
 * draws a value from every provider each time it runs and assigns the fields in that order. Each
 * injected presenter therefore gets whatever its providers hand out at that moment. The four
 * static inject methods write the fields directly, so those fields must stay visible to this
 * package.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomLayersPresenter_MembersInjector implements MembersInjector<CustomLayersPresenter> {
  private final Provider<Application> mApplicationProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<CadastreApiService> cadastreApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CustomLayersPresenter_MembersInjector(Provider<Application> mApplicationProvider, Provider<GisRoDataRepository> repositoryProvider, Provider<CadastreApiService> cadastreApiProvider, Provider<SharedPreferences> preferencesProvider) {  
      this.mApplicationProvider = mApplicationProvider;
      this.repositoryProvider = repositoryProvider;
      this.cadastreApiProvider = cadastreApiProvider;
      this.preferencesProvider = preferencesProvider;
  }

  /**
   * The factory entry point, which only wraps the four providers in a new injector.
   */
  public static MembersInjector<CustomLayersPresenter> create(Provider<Application> mApplicationProvider, Provider<GisRoDataRepository> repositoryProvider, Provider<CadastreApiService> cadastreApiProvider, Provider<SharedPreferences> preferencesProvider) {  
      return new CustomLayersPresenter_MembersInjector(mApplicationProvider, repositoryProvider, cadastreApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CustomLayersPresenter instance) {  
    // Each get call may build a new object or return a shared one, depending on how that provider
    // is bound.
    injectMApplication(instance, mApplicationProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCadastreApi(instance, cadastreApiProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMApplication(CustomLayersPresenter instance, Application mApplication) {  
    instance.mApplication = mApplication;
  }

  public static void injectRepository(CustomLayersPresenter instance, GisRoDataRepository repository) {  
    instance.repository = repository;
  }

  public static void injectCadastreApi(CustomLayersPresenter instance, CadastreApiService cadastreApi) {  
    instance.cadastreApi = cadastreApi;
  }

  public static void injectPreferences(CustomLayersPresenter instance, SharedPreferences preferences) {  
    instance.preferences = preferences;
  }
}
