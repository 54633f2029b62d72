/*
 * Dagger members injector for CadastrInfoPresenter. It keeps providers for the cadastre API
 * service, the Application and Gson. injectMembers pulls one value from each provider and assigns
 * it directly to the presenter's package-private field. The presenter's constructors run this
 * through the net component before init, which needs the Application. The static methods allow a
 * single field to be set from component code.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;

import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CadastrInfoPresenter_MembersInjector implements MembersInjector<CadastrInfoPresenter> {
  private final Provider<CadastreApiService> cadastreApiServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public CadastrInfoPresenter_MembersInjector(
      Provider<CadastreApiService> cadastreApiServiceProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.cadastreApiServiceProvider = cadastreApiServiceProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CadastrInfoPresenter> create(
      Provider<CadastreApiService> cadastreApiServiceProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new CadastrInfoPresenter_MembersInjector(cadastreApiServiceProvider, applicationProvider, gsonProvider);
  }

  // The order here is service, application, gson. Each provider is asked once for each presenter
  // injected.
  @Override
  public void injectMembers(CadastrInfoPresenter instance) {
    injectCadastreApiService(instance, cadastreApiServiceProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectCadastreApiService(CadastrInfoPresenter instance,
      CadastreApiService cadastreApiService) {
    instance.cadastreApiService = cadastreApiService;
  }

  // The presenter reads this field in init to load its asset files, so it must be set before init
  // runs.
  public static void injectApplication(CadastrInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(CadastrInfoPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
