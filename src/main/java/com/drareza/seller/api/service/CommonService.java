/*
 * Declares Retrofit calls shared across the app: a dictionary lookup, a token map and an app
 * version check.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.ApkVersionModel;
import com.drareza.seller.model.common.DictModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonService {

    @POST("/common/dic/list")
    Observable<HttpResult<List<DictModel>>> dic(@Body Object object);

    /**
     * The deleteAfterDays=1 query is fixed in the path string, so every call sends it and callers
     * cannot change it.
     */
    @GET("/cate/qiniu?deleteAfterDays=1")
    Observable<HttpResult<Map<String, String>>> getQiniuToken();

    /**
     * All four queries are strings, and a null one is dropped from the URL.
     */
    @GET("/common/version/checkVersion")
    Observable<HttpResult<ApkVersionModel>> version(
            @Query("platform") String platform,
            @Query("ver") String ver,
            @Query("channelNo") String channelNo,
            @Query("type") String type);


}
