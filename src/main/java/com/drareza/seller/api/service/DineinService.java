/*
 * Declares the Retrofit calls for a shop's dine-in orders: a paged list filtered by status and
 * order type, counts per type, details by id, and receive, complete and shop-cancel actions. Its
 * paths are identical to BookingService's. The two differ only in the result model, which is
 * DishOrderModel here, and in the type the caller passes, so a server change to /cate/eatinOrder
 * affects both.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderCountModel;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method returns a cold RxJava Observable. The three actions are POSTs tagged shjMethod:PUT,
 * and they return an HttpResult whose payload is not typed.
 */
public interface DineinService {

    //堂食订单列表
    @GET("/cate/eatinOrder/byShop")
    Observable<HttpResult<ListModel<DishOrderModel>>> dineinOrderList(@Query("start") int start,
                                                                      @Query("limit") int limit,
                                                                      @Query("shopId") String storeId,
                                                                      @Query("status") Constant.OrderStatus status,
                                                                      @Query("type") Constant.OrderType type);

    //堂食订单数量
    @GET("/cate/eatinOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> dineinOrderCount(@Query("shopId") String storeId,
                                                            @Query("type") Constant.OrderType type);

    //堂食订单详情
    @GET("/cate/eatinOrder/{id}/byShop")
    Observable<HttpResult<DishOrderModel>> dineinOrderDetails(@Path("id") String id);

    //确认堂食
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/receive")
    Observable<HttpResult> receive(@Path("id") String id);

    //确认完成
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/complete")
    Observable<HttpResult>  shopCompleteDinein(@Path("id") String id);

    //取消订单
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/shopCancel")
    Observable<HttpResult> shopCancelDinein(@Path("id") String id);
}
