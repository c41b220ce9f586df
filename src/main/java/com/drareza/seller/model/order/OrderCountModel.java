/*
 * Carries order counters for a shop, as filled from the server, plus static calls that fetch them.
 * The calls use separate services or endpoints for overall, takeout, meal, booking and pickup
 * counts. The instance getters then read the matching field. Requests run on the IO scheduler and
 * results arrive on the main thread.
 */
package com.drareza.seller.model.order;

import com.base.library.model.HttpResult;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;

import java.io.Serializable;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCountModel implements Serializable {

    public int bookCount;
    public int completeCount;
    public int mealCount;
    public int takeoutCount;
    public int pickupCount;


    public int ingCount;
    public int ingTwoCount;
    public int cancleCount;
    public int ugetGoodsCount;
    public int waitEatCount;
    public int waitReceiveCount;
    public int uwaitReceiveCount;


    /**
     * Shares its name with a static fetch below but takes no arguments, so the two are overloads;
     * this one only reads mealCount.
     */
    public int getMealOrderCount() {
        return mealCount;
    }

    public int getTakeoutOrderCount() {
        return takeoutCount;
    }

    public int getBookingOrderCount() {
        return bookCount;
    }

    public int getPickUpOrderCount() {
        return pickupCount;

    }

    public static Subscription getOrderCount(String shopId, Subscriber<HttpResult<OrderCountModel>> subscriber) {
        return APIService.createOrderService()
                .orderCount(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }



    public static Subscription getTakeoutOrderCount(String shopId, Subscriber<HttpResult<OrderCountModel>> subscriber) {
        return APIService.createTakeoutService()
                .takeoutOrderCount(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public static Subscription getMealOrderCount(String shopId, Subscriber<HttpResult<OrderCountModel>> subscriber) {
        // Passes the eat-in type to the order service for the meal count.
        return APIService.createOrderService()
                .mealOrderCount(shopId, Constant.OrderType.T_EATIN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public static Subscription getBookingOrderCount(String shopId, Subscriber<HttpResult<OrderCountModel>> subscriber) {
        // Same order service as the meal count, but with the booking type.
        return APIService.createOrderService()
                .bookingOrderCount(shopId, Constant.OrderType.T_BOOK)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public static Subscription getPickUpOrderCount(String shopId, Subscriber<HttpResult<OrderCountModel>> subscriber) {
        // Uses the pickup service rather than the order service.
        return APIService.createPickupService()
                .pickUpOrderCount(shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

}
