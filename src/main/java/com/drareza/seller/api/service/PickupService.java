/*
 * Declares the Retrofit calls for a shop's self-pickup orders: a count, a paged list filtered by
 * status, details by id and shop, and four order actions, namely receive, cancel, start making
 * dishes and finish dishes. Each action is a POST tagged shjMethod:PUT on its own path under
 * /cate/pickupOrder/{id}, takes an arbitrary body and returns an untyped HttpResult.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.PickupOrderModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PickupService {


    /**
     * 商家自提订单数量
     *
     * @param shopId
     * @return
     */
    @GET("/cate/pickupOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> pickUpOrderCount(@Query("shopId") String shopId);

    /**
     * @param start
     * @param limit
     * @param shopId
     * @param status
     * @return 商家自提订单列表
     */
    @GET("/cate/pickupOrder/byShop")
    Observable<HttpResult<ListModel<PickupOrderModel>>> pickUpOrderList(@Query("start") int start,
                                                                        @Query("limit") int limit,
                                                                        @Query("shopId") String shopId,
                                                                        @Query("status") Constant.OrderStatus status);

    /**
     * @param id
     * @param shopId 商家自提订单详情
     * @return
     */
    @GET("/cate/pickupOrder/{id}/4seller")
    Observable<HttpResult<PickupOrderModel>> pickUpOrderDetails(@Path("id") String id,
                                                                @Query("shopId") String shopId);

    //确认自提订单

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/pickupOrder/{id}/receive")
    Observable<HttpResult> receivePickUp(@Path("id") String id, @Body Object object);

    //取消订单

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/pickupOrder/{id}/cancel")
    Observable<HttpResult> cancelPickUp(@Path("id") String id, @Body Object object);
    //制作菜品

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/pickupOrder/{id}/makeDishes")
    Observable<HttpResult> makeDishesPickUp(@Path("id") String id, @Body Object object);

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/pickupOrder/{id}/completeDishes")
    Observable<HttpResult> completeDishes(@Path("id") String id, @Body Object object);

}
