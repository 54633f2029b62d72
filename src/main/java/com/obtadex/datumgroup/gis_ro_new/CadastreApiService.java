/*
 * Declares a second Retrofit interface for a cadastre service: feature lookup by text or id, and
 * map image export for a bounding box, each returned as an RxJava Observable.
 */
package com.obtadex.datumgroup.gis_ro_new;

import com.obtadex.datumgroup.gis_ro_new.model.rest.CadastrGeneralData;
import com.obtadex.datumgroup.gis_ro_new.model.rest.CadastrInfo;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CadastreApiService {

    /**
     * tolerance is fixed at 1024; only the search text varies.
     */
    @GET("/api/features/1?tolerance=1024")
    Observable<CadastrGeneralData> getCadastrGeneralData(@Query("text") String text);

    @GET("/api/features/1/{id}")
    Observable<CadastrInfo> getCadastrInfo(@Path("id") String id);


    /**
     * The fixed query asks for layers 0 to 24 as a transparent 1024 by 1024 PNG; only bbox varies.
     */
    @GET("/arcgis/rest/services/PKK6/Cadastre/" +
            "MapServer/export?" +
            "&service=WMS&request=GetMap&" +
            "layers=show:0%2C1%2C2%2C3%2C4%2C5%2C6%2C7%2C8%2C9%2C10%2C11%2C12%2C13%2C14%2C15%2C16%2C17%2C" +
            "18%2C19%2C20%2C21%2C22%2C23%2C24&dpi=160&format=png32&transparent=true&bboxSR=102100&imageSR=102100&size=1024%2C1024&f=image")
    Observable<ResponseBody> getCadastrMapImage(@Query("bbox") String bbox);

    /**
     * Unlike the full map export, the caller supplies the image size and a layerDefs JSON object,
     * and only layers 6 and 7 are requested.
     */
    @GET("/arcgis/rest/services/Cadastre/CadastreSelected/" +
            "MapServer/export/?" +
            "layers=show:6,7&dpi=96&format=png32&transparent=true&bboxSR=3857&imageSR=3857&f=image")
    Observable<ResponseBody> getCadastrObjectImage(@Query("layerDefs") JsonObject text,
                                                   @Query("bbox") String bbox,
                                                   @Query("size") String size);

}
