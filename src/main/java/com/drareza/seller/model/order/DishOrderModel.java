/*
 * Describes a dine-in order with its dishes, table, party size and meal time, and adds price and
 * discount text helpers on top of BaseOrderModel. Static calls list, fetch, accept, cancel and
 * complete dine-in orders. Dish totals are summed from each dish's price times count. Discount
 * fields inherited from the base class are either subtracted from that total or shown as rates.
 * Network calls run on the IO scheduler and report to the subscriber on the main thread.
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

public class DishOrderModel extends BaseOrderModel{

    public String tableNum;
    public String peopleNum;
    public List<DishModel> dishes;
    public DictModel payType;
    public long mealAt;
    /**
     * Due charge minus discountAmount, computed with DoubleArith rather than plain double
     * subtraction and formatted by parsePriceChar.
     */
    public String getStoreAmount(){
        return CommonMethods.parsePriceChar(DoubleArith.sub(getDueCharge(),discountAmount));
    }
    public UserModel getAddUser(){
        // Returns an empty UserModel when none is set, so getUseInfo can read the name and phone
        // without a null check.
        return addUser==null?new UserModel():addUser;
    }

    public String getUseInfo(){
        return getAddUser().getUserName()+"    "+getAddUser().getPhone();
    }

    public String bookingName;


    public String getMealAt() {
        return CommonMethods.parseTime(mealAt);
    }


    public static Subscription dineinOrderList(int Start, int Limit, String shopId, Constant.OrderStatus status, Subscriber<HttpResult<ListModel<DishOrderModel>>> subscriber){
        // The order type is fixed to eat-in, so the request asks only for dine-in orders.
        return APIService.createDineinService()
                .dineinOrderList(Start, Limit, shopId, status, Constant.OrderType.T_EATIN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription dineinOrderDetails(String orderId, Subscriber<HttpResult<DishOrderModel>> subscriber){
        return APIService.createDineinService()
                .dineinOrderDetails(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription receiveDinein(String orderId, Subscriber<HttpResult> subscriber){
        return APIService.createDineinService()
                .receive(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription cancelDinein(String orderId, Subscriber<HttpResult> subscriber){
        return APIService.createDineinService()
                .shopCancelDinein(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription completeDinein(String orderId, Subscriber<HttpResult> subscriber){
        return APIService.createDineinService()
                .shopCompleteDinein(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //dish price deduct the sum discount
    public String getDishPriceSting() {
        // If both overToReduce and overToDiscount are null, the plain dish sum is shown; otherwise
        // discountAmount is subtracted. For example, dishes 2×12.5 and 1×3 sum to 28, and a
        // discount of 5 shows 23, formatted by parsePrice.
        return overToReduce == null && overToDiscount == null ? "$"+CommonMethods.parsePrice(getDishPriceV2()) : "$"+
                CommonMethods.parsePrice(DoubleArith.sub(getDishPriceV2(),discountAmount).doubleValue());
    }
    //sum
    public double getDishPriceV2() {
        // Each product is computed by DoubleArith from string forms. A null price counts as "0",
        // and a null dish list gives 0.
        double sum = 0;
        if (dishes == null) {
            return sum;
        } else {
            for (DishModel dish : dishes) {
                sum += DoubleArith.mul(dish.price == null ? "0" : dish.price + "", dish.count + "");
            }
            return sum;
        }
    }

    public String getDiscountRateString() {
        // In a Chinese locale the order_discount_rate string is filled with getDiscountRate;
        // otherwise it gets getDiscountRateV2 followed by a percent sign.
        return SellerApplication.getAppContext().getString(R.string.order_discount_rate, SellerApplication.getAppContext().isZH() ? getDiscountRate() : getDiscountRateV2() + "%");
    }
    //折扣率
    public String getDiscountRate() {
        // Scales the rate by ten, e.g. a discountRate of 0.85 gives 8.5.
        return CommonMethods.parseDiscountRate(discountRate * 10);
    }
    //折扣
    public String getDiscountRateV2() {
        // Shows the share taken off as a percentage, e.g. 0.85 gives 100 - 85 = 15.
        return CommonMethods.parseDiscountRate(100 - discountRate * 100);
    }


    public String getDiscountMoney() {
        // Prefixed with a minus and a full-width dollar sign, unlike the plain "$" used by the
        // other price getters.
        return "-＄" + CommonMethods.parsePrice(discountMoney);
    }

    public String getRedEnvelopeMoney() {
        return "-＄" + CommonMethods.parsePrice(redEnvelopeAmount);
    }
}
