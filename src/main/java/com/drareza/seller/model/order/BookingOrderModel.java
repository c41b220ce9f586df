/*
 * Holds a table-booking order. It adds the guest, party and dish details to the base order, builds
 * display and print strings, and wraps the booking service calls. Each network method runs on the
 * IO scheduler, delivers on the main thread, and returns its Subscription. The price getters
 * compute totals from dishes with DoubleArith, whose string-based math keeps binary rounding out
 * of sums such as 0.1 + 0.2.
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

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookingOrderModel extends BaseOrderModel {

    public String bookingName = "";
    public String bookingPhone = "";
    public Constant.Sex sex;
    public boolean isRoom;
    public int peopleNum;
    public String appointmentAt;
    public long appointmentStamp;
    public int totalCount;
    public boolean isBook = true;
    public DictModel payType;
    public List<DishModel> dishes;

    /**
     * The due charge minus discountAmount: 30 due and 5 discount gives the formatted value of 25.
     */
    public String getStoreAmount() {
        return CommonMethods.parsePriceChar(DoubleArith.sub(getDueCharge(), discountAmount));
    }

    /**
     * Returns a blank UserModel rather than null, so bindings can read its fields.
     */
    public UserModel getAddUser() {
        return addUser == null ? new UserModel() : addUser;
    }

    /**
     * Joins the booking name, the sex label from getSex and the phone with single spaces.
     */
    public String getBookingInfo() {
        return bookingName + " " + getSex() + " " + bookingPhone;
    }

    public String getRoom() {
        return isRoom ? SellerApplication.getAppContext().getString(R.string.print_yes) : SellerApplication.getAppContext().getString(R.string.print_no);
    }

    public String getPeopleNum() {
        return peopleNum + "";
    }

    /**
     * Wraps the localized male or female label in full-width parentheses.
     */
    public String getSex() {
        String sexStr = "";
        switch (sex) {
            case S_MALE:
                sexStr = "（" + SellerApplication.getAppContext().getString(R.string.print_sex_male) + "）";
                break;
            case S_FEMALE:
                sexStr = "（" + SellerApplication.getAppContext().getString(R.string.print_sex_female) + "）";
                break;
        }

        return sexStr;
    }

    public String getAppointmentAt() {
        // The date formatted from appointmentStamp, a space, then the appointmentAt text.
        return CommonMethods.parseTimeV3(appointmentStamp) + " " + appointmentAt;
    }

    /**
     * Always asks for T_BOOK orders, filtered by shop and status, one page of limit items at a
     * time.
     */
    public static Subscription bookingOrderList(int page, int limit, String shopId, Constant.OrderStatus status, Subscriber<HttpResult<ListModel<BookingOrderModel>>> subscriber) {
        return APIService.createBookingService().bookingOrderList(page, limit, shopId, status, Constant.OrderType.T_BOOK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription bookingOrderDetails(String id, Subscriber<HttpResult<BookingOrderModel>> subscriber) {
        return APIService.createBookingService().bookingOrderDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription receiveBooking(String orderNumber, Subscriber<HttpResult> subscriber) {
        return APIService.createBookingService().receive(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription cancelBooking(String orderNumber, Subscriber<HttpResult> subscriber) {
        return APIService.createBookingService().shopCancelBooking(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription completeBooking(String orderNumber, Subscriber<HttpResult> subscriber) {
        return APIService.createBookingService().shopCompleteBooking(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * With no over-amount promotion, this shows the plain dish total. With either promotion it
     * subtracts discountAmount: 28 and 5 gives "$" plus the formatted 23.
     */
    public String getDishPriceSting() {
        if (overToReduce == null && overToDiscount == null) {
            return "$" + CommonMethods.parsePrice(getDishPriceV2());
        } else {
            return "$" + CommonMethods.parsePrice(DoubleArith.sub(getDishPriceV2(), discountAmount));
        }
    }

    /**
     * Sums price times count for each dish, treating a null price as "0". 12.5×2 plus 3×1 gives
     * 28. A null dish list gives 0.
     */
    public double getDishPriceV2() {
        double price = 0;
        if (dishes != null)
            for (DishModel dish : dishes) {
                price += DoubleArith.mul(dish.price == null ? "0" : dish.price + "", dish.count + "");
            }

        return price;

    }

    /**
     * Chinese mode shows the rate in tenths from getDiscountRate. Other languages show the
     * percentage off from getDiscountRateV2, followed by "%".
     */
    public String getDiscountRateString() {
        return SellerApplication.getAppContext().getString(R.string.order_discount_rate, SellerApplication.getAppContext().isZH() ? getDiscountRate() : getDiscountRateV2() + "%");
    }

    /**
     * discountRate 0.8 becomes 8.0 before formatting.
     */
    public String getDiscountRate() {
        return CommonMethods.parseDiscountRate(discountRate * 10);
    }

    /**
     * discountRate 0.8 becomes 100 − 80 = 20, the percentage off.
     */
    public String getDiscountRateV2() {
        return CommonMethods.parseDiscountRate(100 - discountRate * 100);
    }

    public String getDiscountMoney() {
        return "-＄" + CommonMethods.parsePrice(discountMoney);
    }

    public String getRedEnvelopeMoney() {
        return "-＄" + CommonMethods.parsePrice(redEnvelopeAmount);
    }
}
