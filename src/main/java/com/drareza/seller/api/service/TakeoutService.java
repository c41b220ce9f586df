/*
 * Declares the Retrofit calls for a shop's takeout orders: a count, a paged list filtered by
 * status, details, and the actions receive, cancel, shop cancel, make dishes and send. There are
 * two cancel calls: cancelTakeout posts to /cancel and shopCancelTakeout posts to /shopCancel, so
 * picking the wrong one reaches a different server action.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TakeoutOrderModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TakeoutService {

    /**
     * 外卖订单数量
     *
     * @param shopId
     * @return
     */
    @GET("/cate/takeOutOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> takeoutOrderCount(@Query("shopId") String shopId);

    /**
     * @param start
     * @param limit
     * @param shopId
     * @param status
     * @return 外卖订单列表
     */
    @GET("/cate/takeOutOrder/byShop")
    Observable<HttpResult<ListModel<TakeoutOrderModel>>> takeoutOrderList(@Query("start") int start,
                                                                          @Query("limit") int limit,
                                                                          @Query("shopId") String shopId,
                                                                          @Query("status") Constant
                                                                                  .OrderStatus status);

    /**
     * @param orderId
     * @param shopId  外卖订单详情
     * @return
     */
    @GET("/cate/takeOutOrder/{orderId}/4seller")
    Observable<HttpResult<TakeoutOrderModel>> takeoutOrderDetails(@Path("orderId") String orderId,
                                                                  @Query("shopId") String shopId);

    //确认外卖订单

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/takeOutOrder/{id}/receive")
    Observable<HttpResult> receiveTakeout(@Path("id") String id, @Body Object object);

    //取消订单

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/takeOutOrder/{id}/cancel")
    Observable<HttpResult> cancelTakeout(@Path("id") String id, @Body Object object);

    //取消订单

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/takeOutOrder/{id}/shopCancel")
    Observable<HttpResult> shopCancelTakeout(@Path("id") String id, @Body Object object);

    //做完

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/takeOutOrder/{id}/makeDishes")
    Observable<HttpResult> makeDishesTakeout(@Path("id") String id, @Body Object object);

    //商家配送

    /**
     * @param id
     * @param object
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/takeOutOrder/{id}/send")
    Observable<HttpResult> sendTakeout(@Path("id") String id, @Body Object object);
}
