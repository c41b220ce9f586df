/*
 * Declares a mixed set of Retrofit calls: the shop list, booking and dine-in order lists, details
 * and counts, a receive action, an order count across all types, and a form-encoded live execute
 * request. The booking and meal method pairs hit the same /cate/eatinOrder paths and deserialize
 * into OrderModel. Their lists are a plain List rather than the ListModel used by the
 * BookingService and DineinService variants, so results from the two families are not
 * interchangeable.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.OrderModel;
import com.drareza.seller.model.shop.StoreInfoModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every call returns a cold RxJava Observable; execute is the only one without the HttpResult
 * wrapper.
 */
public interface OrderService {
    //获取店铺列表
    @POST("/common/shop/get_shops_list")
    Observable<HttpResult<List<StoreInfoModel>>> shopList(@Body Object object);



    /*
        预订单分类
     */
    //预订单订单列表
    @GET("/cate/eatinOrder/byShop")
    Observable<HttpResult<List<OrderModel>>> bookingOrderList(@Query("start") int start,
                                                              @Query("limit") int limit,
                                                              @Query("shopId") String shopId,
                                                              @Query("status") Constant.OrderStatus status,
                                                              @Query("type") Constant.OrderType type);

    /**
     * Sends the same request as mealOrderDetails below; the id alone decides which order comes
     * back.
     */
    @GET("/cate/eatinOrder/{id}/byShop")
    Observable<HttpResult<OrderModel>> bookingOrderDetails(@Path("id") String orderId);

    /**
     * Counts orders of one type; orderCount further down uses a different path with no type
     * filter.
     */
    @GET("/cate/eatinOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> bookingOrderCount(@Query("shopId") String shopId,
                                                              @Query("type") Constant.OrderType type);

    /**
     * Uses the same receive path as BookingService.receive, but this variant sends a body and
     * expects a string map back; the POST carries shjMethod:PUT.
     */
    @Headers("shjMethod:PUT")
    @POST("/cate/eatinOrder/{id}/receive")
    Observable<HttpResult<Map<String, String>>> confirm(@Path
            ("id") String id, @Body Object object);

    /*
        堂食分类
     */
    //堂食订单列表
    @GET("/cate/eatinOrder/byShop")
    Observable<HttpResult<List<OrderModel>>> mealOrderList(@Query("start") int start,
                                                              @Query("limit") int limit,
                                                              @Query("shopId") String shopId,
                                                              @Query("status") Constant.OrderStatus status,
                                                              @Query("type") Constant.OrderType type);

    //堂食订单详情
    @GET("/cate/eatinOrder/{id}/byShop")
    Observable<HttpResult<OrderModel>> mealOrderDetails(@Path("id") String orderId);

    //堂食订单数量
    @GET("/cate/eatinOrder/count/byShop")
    Observable<HttpResult<OrderCountModel>> mealOrderCount(@Query("shopId") String shopId,
                                                           @Query("type") Constant.OrderType type);

    /**
     * Returns a whole-shop count keyed only by shop id.
     */
    @GET("/cate/wholeType/count")
    Observable<HttpResult<OrderCountModel>> orderCount(@Query("shopId") String shopId);


    @POST("/live/execute")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<Map<String, String>> execute(@Field("activityCategory") String activityCategory,
                                            @Field("activityName") String activityName,
                                            @Field("codeRateTypes") String codeRateTypes,
                                            @Field("endTime") String endTime,
                                            @Field("liveNum") String liveNum,
                                            @Field("method") String method,
                                            @Field("playMode") String playMode,
                                            @Field("startTime") String startTime,
                                            @Field("timestamp") String timestamp,
                                            @Field("userid") String userid,
                                            @Field("ver") String ver,
                                            @Field("sign") String sign);
}
