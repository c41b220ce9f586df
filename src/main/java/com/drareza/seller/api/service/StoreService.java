/*
 * Declares the Retrofit calls for shop management: shop details and edits, listing, adding and
 * removing staff, changing the business status, and sales and amount statistics over date ranges.
 * Each returns a cold RxJava Observable wrapped in HttpResult.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.shop.AmountStatisticsModel;
import com.drareza.seller.model.shop.GoodsStatisticsModel;
import com.drareza.seller.model.shop.StatisticsModel;
import com.drareza.seller.model.shop.StoreModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The edits and the staff removal are POSTs whose shjMethod header names PUT or DELETE; adding
 * staff is a plain POST.
 */
public interface StoreService {


    /**
     * Loads one shop by the id placed in the seller path.
     */
    @GET("/common/shop/seller/{id}")
    Observable<HttpResult<StoreModel>> shopDetails(@Path("id") String id);

    /**
     * @param object 商家信息（id，营业时间，简介等）
     * @return 修改商家信息
     */
    @Headers("shjMethod:PUT")
    @POST("/common/shop")
    Observable<HttpResult> modifyShopInfo(@Body Object object);

    /**
     * Lists the staff of the given shop as UserModel entries.
     */
    @GET("/common/shop/personnel/{shopId}")
    Observable<HttpResult<List<UserModel>>> persons(@Path("shopId") String shopId);

    /**
     * A plain POST with no shjMethod header. deletePersons below posts to /common/shop instead,
     * the same path as modifyShopInfo, and only its DELETE header tells those two apart.
     */
    @POST("/common/shop/personnel")
    Observable<HttpResult> addPersons(@Body Object object);

    /**
     * @param object 员工id
     * @return 员工删除
     */
    @Headers("shjMethod:DELETE")
    @POST("/common/shop")
    Observable<HttpResult> deletePersons(@Body Object object);

    /**
     * Returns totals for one shop with no date range.
     */
    @GET("/cate/wholeType/4seller/amountStatistics")
    Observable<HttpResult<AmountStatisticsModel>> amountStatistics(@Query("shopId") String shopId);

    //商家端热销菜品

    /**
     * @param shopId
     * @param beginTime 时间格式 2016-12-01
     * @param endTime
     * @param start
     * @param limit
     * @return 热销菜品
     */
    @GET("/cate/wholeType/4seller/goodsStatistics")
    Observable<HttpResult<List<GoodsStatisticsModel>>> goodsStatistics(@Query("shopId") String shopId,
                                                                       @Query("beginTime") String beginTime,
                                                                       @Query("endTime") String endTime,
                                                                       @Query("start") int start,
                                                                       @Query("limit") int limit);

    //修改营业状态

    /**
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/common/shop/modify/status")
    Observable<HttpResult> modifyStatus(@Body Object object);

    /**
     * @param shopId
     * @param beginTime 时间  格式  "beginTime": "2016-12-01"
     * @param endTime
     * @param start
     * @param limit
     * @return 销售额统计
     */
    @GET("/cate/wholeType/4seller/saleStatistics")
    Observable<HttpResult<List<StatisticsModel>>> saleStatistics(@Query("shopId") String shopId,
                                                                 @Query("beginTime") String beginTime,
                                                                 @Query("endTime") String endTime,
                                                                 @Query("start") int start,
                                                                 @Query("limit") int limit);

    /**
     * An overload of saleStatistics without start and limit, so the request carries only the shop
     * id and the two dates, and any paging is left to the server.
     */
    @GET("/cate/wholeType/4seller/saleStatistics")
    Observable<HttpResult<List<StatisticsModel>>> saleStatistics(@Query("shopId") String shopId,
                                                                 @Query("beginTime") String beginTime,
                                                                 @Query("endTime") String endTime);
}
