/*
 * Fills the four injected fields of GisRoDataRepository (preferences, Gson, DbUtil and the
 * bearer-token interceptor) from Dagger Providers. A component builds the injector through create,
 * passing one Provider per dependency. It then calls injectMembers on an existing repository,
 * which asks each Provider for a value and writes it straight into the matching field. The static
 * inject methods do the same single-field assignments without needing an injector instance.
 */
package com.obtadex.datumgroup.gis_ro_new.repository;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GisRoDataRepository_MembersInjector implements MembersInjector<GisRoDataRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DbUtil> dbUtilProvider;

  private final Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider;

  public GisRoDataRepository_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<DbUtil> dbUtilProvider,
      Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.dbUtilProvider = dbUtilProvider;
    this.bearerTokenInterceptorProvider = bearerTokenInterceptorProvider;
  }

  public static MembersInjector<GisRoDataRepository> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<DbUtil> dbUtilProvider,
      Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider) {
    return new GisRoDataRepository_MembersInjector(
        preferencesProvider, gsonProvider, dbUtilProvider, bearerTokenInterceptorProvider);
  }

  @Override
  public void injectMembers(GisRoDataRepository instance) {
    // Fields are set in the order preferences, Gson, DbUtil, interceptor. Each get() runs at this
    // call, so a Provider that builds a new object per get() gives every injected repository its
    // own instance.
    injectPreferences(instance, preferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDbUtil(instance, dbUtilProvider.get());
    injectBearerTokenInterceptor(instance, bearerTokenInterceptorProvider.get());
  }

  /**
   * Assigns the field directly, so GisRoDataRepository must keep these fields visible to this
   * package rather than private.
   */
  public static void injectPreferences(
      GisRoDataRepository instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(GisRoDataRepository instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDbUtil(GisRoDataRepository instance, DbUtil dbUtil) {
    instance.dbUtil = dbUtil;
  }

  public static void injectBearerTokenInterceptor(
      GisRoDataRepository instance, BearerTokenInterceptor bearerTokenInterceptor) {
    instance.bearerTokenInterceptor = bearerTokenInterceptor;
  }
}
