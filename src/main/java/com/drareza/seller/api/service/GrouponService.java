/*
 * Declares the Retrofit calls for group-buy orders as a seller sees them: a paged list filtered by
 * status, lookup by serial number, details by id, and completing an order.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.GrouponOrderModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Unlike the eat-in services there is no order-type query, so status alone filters the list.
 */
public interface GrouponService {

    /**
     * 团购订单列表
     *
     * @param start
     * @param limit
     * @param shopId
     * @param status
     * @return
     */
    @GET("/groupon/order/4seller")
    Observable<HttpResult<ListModel<GrouponOrderModel>>> orderList(@Query("start") int start,
                                                                 @Query("limit") int limit,
                                                                 @Query("shopId") String shopId,
                                                                 @Query("status") Constant.OrderStatus status);
    /**
     * Finds one order in the shop by its serial number rather than by id; a null query value is
     * omitted from the URL.
     */
    @GET("/groupon/order/bySerialNum")
    Observable<HttpResult<GrouponOrderModel>> searchOrder(@Query("shopId") String shopId,
                                                     @Query("serialNum") String serialNum);

    /**
     * 团购订单详情
     *
     * @param id
     * @return
     */
    @GET("/groupon/order/{id}/4seller")
    Observable<HttpResult<GrouponOrderModel>> orderDetails(@Path("id") String id);


    /**
     * A POST tagged shjMethod:PUT; the body is any object the converter can serialize, and
     * Retrofit rejects a null one.
     */
    @Headers("shjMethod:PUT")
    @POST("/groupon/order/{id}/complete")
    Observable<HttpResult> orderComplete(@Path("id") String id, @Body Object object);


}
