/*
 * Declares the Retrofit calls for a shop's eat-in booking orders: a paged list, counts, details,
 * and receive, complete and cancel actions keyed by order id. Each returns a cold RxJava
 * Observable, so nothing is sent until it is subscribed, and each subscription sends the request
 * again.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.OrderCountModel;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BookingService {

    /**
     * Same path as DineinService.dineinOrderList; the type query, sent as the enum's toString(),
     * is what selects bookings, and a null status or type is left out of the URL.
     */
    @GET("/cate/eatinOrder/byShop")
    Observable<HttpResult<ListModel<BookingOrderModel>>> bookingOrderList(@Query("start") int start,
                                                                          @Query("limit") int limit,
                                                                          @Query("shopId") String shopId,
                                                                          @Query("status") Constant.OrderStatus status,
                                                                          @Query("type") Constant.OrderType type);

    @GET("/cate/eatinOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> bookingOrderCount(@Query("shopId") String shopId,
                                                              @Query("type") Constant.OrderType type);

    @GET("/cate/eatinOrder/{id}/byShop")
    Observable<HttpResult<BookingOrderModel>> bookingOrderDetails(@Path("id") String orderId);

    //确认叫号
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/receive")
    Observable<HttpResult> receive(@Path("id") String orderId);

    //完成
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/complete")
    Observable<HttpResult> shopCompleteBooking(@Path("id") String orderId);

    /**
     * Sent as a POST tagged shjMethod:PUT, like receive and complete above; the raw HttpResult
     * carries no typed data.
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/shopCancel")
    Observable<HttpResult> shopCancelBooking(@Path("id") String orderId);
}
