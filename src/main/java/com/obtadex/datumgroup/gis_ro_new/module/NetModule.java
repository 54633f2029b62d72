/*
 * Builds the networking objects for one component: a private preference store, a 10 MiB HTTP
 * cache, a token interceptor, a Gson with custom deserializers and one shared OkHttpClient.
 * ApiService and CadastreApiService are Retrofit proxies over that same client and Gson, and they
 * differ only in the base address given to the constructor. EsiaApi gets a separate client that
 * reuses the cache but does not pass requests through the token interceptor. Dagger orders
 * construction from the parameters: the cache and interceptor come before the client, and Gson and
 * the client come before the services.
 */
package com.obtadex.datumgroup.gis_ro_new.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.obtadex.datumgroup.gis_ro_new.ApiService;
import com.obtadex.datumgroup.gis_ro_new.CadastreApiService;
import com.obtadex.datumgroup.gis_ro_new.EsiaApi;
import com.obtadex.datumgroup.gis_ro_new.model.WhatsHere;
import com.obtadex.datumgroup.gis_ro_new.model.rest.ChartsAttribute;
import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;
import com.obtadex.datumgroup.gis_ro_new.model.rest.YandexSearch;
import com.obtadex.datumgroup.gis_ro_new.model.rest.wraper.ArrayWrapper;
import com.obtadex.datumgroup.gis_ro_new.network.interceptor.BearerTokenInterceptor;
import com.obtadex.datumgroup.gis_ro_new.util.deserializer.ChartsAttributeDeserializer;
import com.obtadex.datumgroup.gis_ro_new.util.deserializer.StatDataDeserializer;
import com.obtadex.datumgroup.gis_ro_new.util.deserializer.WhatsHereDeserializer;
import com.obtadex.datumgroup.gis_ro_new.util.deserializer.YandexSearchDeserializer;
import com.obtadex.datumgroup.gis_ro_new.util.deserializer.YandexSearchResultDeserializer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    /**
     * The three base addresses are fixed when the module is constructed, so pointing the services
     * at another server means building a new module.
     */
    private final String serverAddress;
    private final String cadastrServerAddress;
    private final String esiaServerAddress;

    public NetModule(String serverAddress, String cadastrServerAddress, String esiaServerAddress) {
        this.serverAddress = serverAddress;
        this.cadastrServerAddress = cadastrServerAddress;
        this.esiaServerAddress = esiaServerAddress;
    }

    @Provides
    @Singleton
    SharedPreferences providesSecretSharedPreferences(Application application) {
        // MODE_PRIVATE keeps the "secret" preference file readable only by this app, and going
        // through the application context ties it to the process rather than to a screen.
        return application.getApplicationContext().getSharedPreferences("secret", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 gives 10,485,760 bytes; OkHttp evicts older entries in the app cache
        // directory once stored responses pass this size.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    BearerTokenInterceptor provideBearerTokenInterceptor() {
        return new BearerTokenInterceptor();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so
        // WhatsHereDeserializer is used only when this exact Pair type is requested.
        gsonBuilder.registerTypeAdapter(
                new TypeToken<Pair<WhatsHere, SparseArray<ArrayWrapper<VectorLayer>>>>() {
                }.getType(), new WhatsHereDeserializer());
        // Adapters registered this way match their exact class only, so subclasses of these types
        // do not pick up the custom deserializers.
        gsonBuilder.registerTypeAdapter(StatData.class, new StatDataDeserializer());
        gsonBuilder.registerTypeAdapter(YandexSearch.class, new YandexSearchDeserializer());
        gsonBuilder.registerTypeAdapter(YandexSearch.Result.class, new YandexSearchResultDeserializer());
        gsonBuilder.registerTypeAdapter(ChartsAttribute.class, new ChartsAttributeDeserializer());
        // Fields without @SerializedName map to lower-case underscored keys, so a field named
        // roadName reads "road_name". Disabling HTML escaping writes characters such as < and =
        // literally instead of as unicode escapes.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping();
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, BearerTokenInterceptor tokenInterceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so the BASIC logger, which
        // prints only request and response lines, sees each request before the token interceptor
        // does.
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.addInterceptor(tokenInterceptor);

        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        // A read timeout of 0 disables the limit, so a slow response waits until the server
        // answers or the connection drops; only connecting is capped at 10 seconds.
        clientBuilder.readTimeout(0, TimeUnit.SECONDS);
        return clientBuilder.build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Gson gson, OkHttpClient client) {
        // The RxJava2 adapter lets interface methods return reactive types, and the converter uses
        // the Gson above, so its deserializers and naming policy apply to every response. Retrofit
        // rejects a base address whose path does not end in a slash.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(serverAddress)
                .client(client)
                .build()
                .create(ApiService.class);
    }

    @Provides
    @Singleton
    CadastreApiService provideCadastreApiService(Gson gson, OkHttpClient client) {
        // Same setup as ApiService, sharing the client with its cache and token interceptor, but
        // aimed at the cadastre address.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(cadastrServerAddress)
                .client(client)
                .build()
                .create(CadastreApiService.class);
    }


    @Provides
    @Singleton
    EsiaApi provideEsiaApiService(Gson gson, Cache cache) {
        // This client has the same timeouts and shares the cache, but no token interceptor is
        // added, so EsiaApi requests never pass through BearerTokenInterceptor.
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(0, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();

        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(esiaServerAddress)
                .client(client)
                .build()
                .create(EsiaApi.class);
    }
}
