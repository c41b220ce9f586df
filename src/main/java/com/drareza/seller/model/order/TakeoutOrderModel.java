/*
 * Holds a takeout order's data, formats it for display and issues the takeout network calls. It
 * follows the pickup order model but also tracks the delivery fee. getDishPriceV2 gives the dish
 * total, the store amount takes both the due fee and discountAmount off the due charge, and
 * getDishPrice removes the real fee from the real charge. Appointment helpers read
 * appointmentStamp in seconds together with the appointmentAt text and the isRightNow flag. Each
 * static call runs on the io scheduler and delivers its HttpResult to the given Subscriber on the
 * Android main thread.
 */
package com.drareza.seller.model.order;

import com.base.library.model.HttpResult;
import com.google.gson.annotations.SerializedName;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.DoubleArith;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeoutOrderModel extends BaseOrderModel {

    /**
     * Gson reads either JSON key, address or receiver, into this field and writes it as address.
     */
    @SerializedName(value = "address", alternate = {"receiver"})
    public AddressModel receiver;

    public DictModel payType;

    public Double dueDistributionCharge;
    public Double realDistributionCharge;
    public Double distance;

    public List<DishModel> dishes;

    /**
     * When true, getAppointmentAt shows only the start of the appointment range, followed by the
     * immediate-delivery text.
     */
    public boolean isRightNow;

    public boolean isMake;

    public long appointmentStamp;
    public String appointmentAt;


    /**
     * Due charge minus due delivery fee minus discountAmount, each step through DoubleArith; for
     * example 50 - 5 - 8 = 37 before formatting.
     */
    public String getStoreAmount() {
        return CommonMethods.parsePriceChar(DoubleArith.sub(DoubleArith.sub(Double.valueOf(getDueCharge()), Double.valueOf(getDueFee())), Double.valueOf(discountAmount)));
    }


    public String getDiscountMoney() {

        return "-＄" + CommonMethods.parsePrice(discountMoney);
    }

    /**
     * The V2 getters use an ASCII dollar sign where the other versions use a full-width one.
     */
    public String getDiscountMoneyV2() {

        return "-$" + CommonMethods.parsePrice(discountMoney);
    }

    public String getRedEnvelopeMoney() {
        return "-＄" + CommonMethods.parsePrice(redEnvelopeAmount);
    }


    public String getRedEnvelopeMoneyV2() {
        return "-$" + CommonMethods.parsePrice(redEnvelopeAmount);
    }

    /**
     * Rate times ten for Chinese text: 0.8 gives 8.0.
     */
    public String getDiscountRate() {
        return CommonMethods.parseDiscountRate(discountRate * 10);
    }

    /**
     * Percentage taken off: 0.8 gives 100 - 80.0 = 20.0.
     */
    public String getDiscountRateV2() {
        return CommonMethods.parseDiscountRate(100 - (discountRate * 100));
    }

    /**
     * Only the non-Chinese branch gets "%", since + binds before the conditional.
     */
    public String getDiscountRateString() {
        return SellerApplication.getAppContext().getString(R.string.order_discount_rate, SellerApplication.getAppContext().isZH() ? getDiscountRate() : getDiscountRateV2() + "%");
    }


    /**
     * Prefixes the date from parseTimeV3 and a space. For an immediate order only the text before
     * the first "~" is kept, so a range "A~B" shows A plus the immediate-delivery label. Without a
     * "~", the whole appointmentAt is kept.
     */
    public String getAppointmentAt() {

        String s = "";
        s += CommonMethods.parseTimeV3(appointmentStamp) + " ";
        if (isRightNow) {
            s += appointmentAt.split("~")[0] + SellerApplication.getAppContext().getString(R.string.immediate_delivery);
        } else {
            s += appointmentAt;
        }

        return s;
    }

    @Override
    public String getRealChargeString() {
        return "$" + CommonMethods.parsePrice(getRealCharge());
    }

    /**
     * True only when the appointment falls after 23:59:59 today in local time; any moment today or
     * earlier gives false.
     */
    public boolean isFuture() {

        boolean isFutrue = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate;
        try {
            // Builds today's end-of-day text from the current calendar fields, adding 1 to the
            // 0-based month. An unpadded month and day still parse with this numeric pattern.
            String s = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " 23:59:59";
            endDate = format.parse(s);
            // appointmentStamp is in seconds, so it is scaled to milliseconds.
            Date startDate = new Date(appointmentStamp * 1000);

            long l = endDate.getTime() - startDate.getTime();
            if (l >= 0) {
                isFutrue = false;
            } else {
                isFutrue = true;
            }
        } catch (ParseException e) {
            // On a parse failure the method falls through and returns false.
            e.printStackTrace();
        }
        return isFutrue;
    }

    public String getIngTwoYougoStatusText() {

        // Picks the waiting text only for status S_U_WAITRECEIVE; every other status gets the
        // other receive text.
        if (status == Constant.OrderStatus.S_U_WAITRECEIVE) {
            return SellerApplication.getAppContext().getString(R.string.order_wait_yougo_receive);
        } else {
            return SellerApplication.getAppContext().getString(R.string.order_yougo_receive);
        }
    }


    public String getIngTwoMakeStatusText() {

        // isMake chooses between the cooking label and the start-cooking label.
        if (isMake) {
            return SellerApplication.getAppContext().getString(R.string.order_cooking);
        } else {
            return SellerApplication.getAppContext().getString(R.string.order_start_cook);
        }
    }

    public String getId() {
        return id;
    }

    /**
     * A null charge displays as "0.00", and getFee counts it as 0 in arithmetic.
     */
    public String getFeeString() {
        return realDistributionCharge == null ? "0.00" : CommonMethods.parsePrice(realDistributionCharge.doubleValue());
    }

    public double getFee() {
        return realDistributionCharge == null ? 0d : realDistributionCharge;
    }


    /**
     * The due fee follows the same rule, and getStoreAmount subtracts it.
     */
    public String getDueFeeString() {
        return dueDistributionCharge == null ? "0.00" : CommonMethods.parsePrice(dueDistributionCharge.doubleValue());
    }

    public double getDueFee() {
        return dueDistributionCharge == null ? 0d : dueDistributionCharge;
    }


    public String getDishPriceSting() {


        // Discount is taken off only when a reduce or discount rule is attached.
        if (overToReduce != null || overToDiscount != null) {
            return "$" + CommonMethods.parsePrice(DoubleArith.sub(Double.valueOf(getDishPriceV2()), Double.valueOf(discountAmount)).doubleValue());
        } else {
            return "$" + CommonMethods.parsePrice(getDishPriceV2());
        }
    }

    /**
     * Always the undiscounted dish sum, unlike getDishPriceSting.
     */
    public String getDueDishPriceSting() {
        return "$" + CommonMethods.parsePrice(getDishPriceV2());
    }

    public String getRealDishPriceSting() {
        return "$" + CommonMethods.parsePrice(getDishPrice());
    }

    /**
     * Sums price times count; null prices count as 0 and a null list yields 0.
     */
    public double getDishPriceV2() {

        double price = 0d;

        if (dishes != null) {

            for (DishModel dish : dishes) {

                double a = 0d;
                a = DoubleArith.mul(dish.price == null ? "0" : dish.price + "", dish.count + "");
                price += a;
            }
        }

        return price;
    }

    /**
     * The real dish cost is the real charge minus the real fee, passed through parsePrice and
     * parsed back so the number matches the displayed text. For example, a 42.0 charge and a 5.0
     * fee give 37.0.
     */
    public double getDishPrice() {
        return Double.parseDouble(CommonMethods.parsePrice(DoubleArith.sub(Double.valueOf(getRealCharge()), Double.valueOf(getFee()))));
    }

    /**
     * A distance whose text starts with "0." is under one kilometre and is shown in metres inside
     * full-width brackets. For example, 0.5 gives (500.0m), 2.5 gives (2.5km) and null gives
     * (0km).
     */
    public String getDistance() {
        if (distance == null) {
            return "（0km）";
        }
        if (distance.toString().startsWith("0.")) {
            return "（" + distance * 1000 + "m）";
        } else {
            return "（" + distance + "km）";
        }
    }


    /**
     * Same metre-or-kilometre rule without the brackets.
     */
    public String getDistanceV2() {
        if (distance == null) {
            return "0km";
        }
        if (distance.toString().startsWith("0.")) {
            return distance * 1000 + "m";
        } else {
            return distance + "km";
        }
    }

    /**
     * Loads one page of a store's takeout orders filtered by status; offset and count choose the
     * page.
     */
    public static Subscription takeoutOrderList(int offset, int count, String storeId, Constant.OrderStatus status, final Subscriber<HttpResult<ListModel<TakeoutOrderModel>>> subscriber) {

        return APIService.createTakeoutService().takeoutOrderList(offset, count, storeId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    public static Subscription takeoutOrderDetails(String orderId, String storeId, final Subscriber<HttpResult<TakeoutOrderModel>> subscriber) {

        return APIService.createTakeoutService().takeoutOrderDetails(orderId, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Store-side state changes send the store id under shopId, alongside the order id.
     */
    public static Subscription receiveTakeout(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createTakeoutService().receiveTakeout(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription cancelTakeout(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createTakeoutService().cancelTakeout(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Unlike the other calls, this one sends no shopId. Both amounts are sent as Double.toString
     * text, so 12.5 becomes "12.5", and both must be non-null.
     */
    public static Subscription shopCancelTakeout(String orderId, Double shopAmount, Double userAmount, final Subscriber<HttpResult> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("shopAmount", shopAmount.toString());
        map.put("userAmount", userAmount.toString());

        return APIService.createTakeoutService().shopCancelTakeout(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Same shopId map pattern, sent through makeDishesTakeout.
     */
    public static Subscription makeDishesTakeout(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createTakeoutService().makeDishesTakeout(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Same shopId map pattern, sent through sendTakeout.
     */
    public static Subscription sendTakeout(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createTakeoutService().sendTakeout(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
