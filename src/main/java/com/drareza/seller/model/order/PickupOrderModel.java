/*
 * Holds a pickup order's data, formats it for display and issues the pickup-order network calls.
 * Money getters build on fields from BaseOrderModel: getDishPriceV2 sums price times count over
 * dishes, and the discount and store amounts subtract discountAmount from those totals. Localized
 * text is resolved through SellerApplication, so the discount-rate string depends on whether the
 * app runs in Chinese. Each static method sends one request through the pickup service on the io
 * scheduler and delivers the HttpResult to the given Subscriber on the Android main thread. The
 * returned Subscription lets the caller unsubscribe.
 */
package com.drareza.seller.model.order;

import com.base.library.model.HttpResult;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.DoubleArith;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickupOrderModel extends BaseOrderModel {

    public UserModel receiver;
    public AddressModel address;

    public DictModel payType;
    public Double dueDistributionCharge;
    public Double realDistributionCharge;
    public Double distance;

    public Boolean isMake;

    public List<DishModel> dishes;


    /**
     * Appointment time in seconds; getAppointmentTimeText multiplies it by 1000, and 0 means no
     * appointment.
     */
    public long appointmentStamp;
    public String appointmentAt;

    /**
     * Store amount is the due charge minus discountAmount, subtracted with DoubleArith and then
     * formatted by parsePriceChar.
     */
    public String getStoreAmount() {
        return CommonMethods.parsePriceChar(DoubleArith.sub(Double.valueOf(getDueCharge()), Double.valueOf(discountAmount)));
    }


    public String getDiscountMoney() {
        return "-＄" + CommonMethods.parsePrice(discountMoney);
    }

    public String getRedEnvelopeMoney() {
        return "-＄" + CommonMethods.parsePrice(redEnvelopeAmount);
    }


    /**
     * Scales the rate by ten for the Chinese-style display: a discountRate of 0.8 gives 8.0 before
     * formatting.
     */
    public String getDiscountRate() {
        return CommonMethods.parseDiscountRate(discountRate * 10);
    }

    /**
     * Shows the share taken off as a percentage: a discountRate of 0.8 gives 100 - 80.0 = 20.0.
     */
    public String getDiscountRateV2() {
        return CommonMethods.parseDiscountRate(100 - (discountRate * 100));
    }

    /**
     * The "%" attaches only to the non-Chinese branch, because + is evaluated before the
     * conditional; Chinese text uses getDiscountRate with no sign.
     */
    public String getDiscountRateString() {
        return SellerApplication.getAppContext().getString(R.string.order_discount_rate, SellerApplication.getAppContext().isZH() ? getDiscountRate() : getDiscountRateV2() + "%");
    }


    public String getAppointmentAt() {
        return CommonMethods.parseTimeV2(appointmentStamp, appointmentAt);
    }

    @Override
    public String getRealChargeString(){
        return "$"+CommonMethods.parsePrice(getRealCharge());
    }


    public String getId() {
        return id;
    }

    /**
     * Returns "0.00" when no real delivery charge is set, so null never reaches parsePrice.
     */
    public String getFeeString() {

        return realDistributionCharge == null ? "0.00" : CommonMethods.parsePrice(realDistributionCharge.doubleValue());
    }

    public double getFee() {
        return realDistributionCharge == null ? 0d : realDistributionCharge;
    }


    /**
     * When either overToReduce or overToDiscount is set, discountAmount is taken off the summed
     * dish price; otherwise the plain sum is shown.
     */
    public String getDishPriceSting() {

        if (overToReduce != null || overToDiscount != null) {
            return "$" + CommonMethods.parsePrice(DoubleArith.sub(Double.valueOf(getDishPriceV2()), Double.valueOf(discountAmount)).doubleValue());
        } else {
            return "$" + CommonMethods.parsePrice(getDishPriceV2());
        }
    }

    /**
     * Sums price times count over dishes; a null price counts as 0 and a null list yields 0.
     * Example: 12.5 × 2 plus 3 × 1 gives 28.0.
     */
    public double getDishPriceV2() {

        double price = 0d;

        if (dishes != null) {

            for (DishModel dish : dishes) {

                double a = 0d;
                // Multiplies the string forms through DoubleArith rather than with plain double
                // multiplication.
                a = DoubleArith.mul(dish.price == null ? "0" : dish.price + "", dish.count + "");
                price += a;
            }
        }

        return price;
    }

    /**
     * Falls back to receiver when addUser is null, so callers get whichever user the response
     * filled.
     */
    public UserModel getAddUser(){
        return addUser == null ? receiver : addUser;
    }

    /**
     * Builds a month-day prefix for appointments in the current year and a year-month-day prefix
     * otherwise, then appends appointmentAt unchanged. Month and day are zero-padded to two
     * digits, so month 3, day 5 becomes 03-05.
     */
    public String getAppointmentTimeText() {

        String time = "";
        String date = "";
        // A zero stamp returns an empty string instead of formatting the epoch.
        if (appointmentStamp == 0)
            return date + time;

        DecimalFormat df = new DecimalFormat("00");
        Calendar c = new GregorianCalendar();
        // Converts seconds to the milliseconds that Calendar expects.
        c.setTimeInMillis(appointmentStamp * 1000);

        // Current time, used only to decide whether the year must be shown.
        Calendar c1 = Calendar.getInstance();

        if (c.get(Calendar.YEAR) != c1.get(Calendar.YEAR)) {
            date += c.get(Calendar.YEAR) + "-";
            // Calendar months are 0-based, so 1 is added before formatting.
            date += df.format(c.get(Calendar.MONTH) + 1) + "-";
            date += df.format(c.get(Calendar.DAY_OF_MONTH)) + " ";
        } else {
            date += df.format(c.get(Calendar.MONTH) + 1) + "-";
            // The same-year branch ends with two spaces, unlike the single space after a full
            // date.
            date += df.format(c.get(Calendar.DAY_OF_MONTH)) + "  ";
        }
        return date + appointmentAt;
    }

    /**
     * Loads one page of a store's pickup orders filtered by status; offset and count choose the
     * page.
     */
    public static Subscription pickupOrderList(int offset, int count, String storeId, Constant.OrderStatus status, final Subscriber<HttpResult<ListModel<PickupOrderModel>>> subscriber) {

        return APIService.createPickupService().pickUpOrderList(offset, count, storeId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    public static Subscription pickupOrderDetails(String orderId, String storeId, final Subscriber<HttpResult<PickupOrderModel>> subscriber) {

        return APIService.createPickupService().pickUpOrderDetails(orderId, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Each state-change call sends the store id under the key shopId, alongside the order id.
     */
    public static Subscription receivePickup(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createPickupService().receivePickUp(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription cancelPickup(String storeId,String orderId,  final Subscriber<HttpResult> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createPickupService().cancelPickUp(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Same shopId map pattern as receivePickup, sent through makeDishesPickUp.
     */
    public static Subscription makeDishesPickUp(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createPickupService().makeDishesPickUp(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Same shopId map pattern, sent through completeDishes.
     */
    public static Subscription completeDishes(String storeId, String orderId, final Subscriber<HttpResult> subscriber) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", storeId);

        return APIService.createPickupService().completeDishes(orderId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }




}
