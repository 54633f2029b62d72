/*
 * Retrofit interface for two JSON GET calls to ESIA: one fetches a person's profile by oid and
 * sends the given Authorization header, the other logs out by client id; both return the raw
 * response body as an RxJava Observable.
 */
package com.obtadex.datumgroup.gis_ro_new;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EsiaApi {
    //Скачать профиль пользователя
    @Headers("Accept: application/json")
    @GET("/rs/prns/{oid}")
    Observable<ResponseBody> getInfo(@Header("Authorization") final String authHeader, @Path("oid") String path);

    //Выйти из ЕСИА
    @Headers("Accept: application/json")
    @GET("/idp/ext/Logout")
    Observable<ResponseBody> logout(@Query("client_id") final String clientId);
}
