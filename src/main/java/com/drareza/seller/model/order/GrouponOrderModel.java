/*
 * Represents a group-buy order with its goods lines, shop and payment type, and offers static
 * calls to list, fetch, complete and search such orders. Completing and searching both take the
 * shop id from the store held by SellerApplication, so a store must be loaded first. The display
 * getters read only the first goods line and treat a null or empty list as blank text or zero.
 * Requests run on the IO scheduler and results arrive on the main thread.
 */
package com.drareza.seller.model.order;

import com.base.library.model.HttpResult;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.shop.StoreInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrouponOrderModel extends BaseOrderModel {

    public String addBy;
    public String platfrom;
    public List<GoodsModel> goodsList;
    public StoreInfoModel shop;
    public DictModel payType;

    public long serialNum;
    public String commentStatus;

    public static Subscription orderList(int Start, int Limit, String shopId, Constant.OrderStatus status, Subscriber<HttpResult<ListModel<GrouponOrderModel>>> subscriber){
        return APIService.createGrouponService()
                .orderList(Start, Limit, shopId, status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    public static Subscription orderDetails(String orderId, Subscriber<HttpResult<GrouponOrderModel>> subscriber){
        return APIService.createGrouponService()
                .orderDetails(orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    public static Subscription orderComplete(String orderId, Subscriber<HttpResult> subscriber){

        // The current store's id goes in the request body as a map, separate from the order id
        // argument.
        Map<Object, Object> map = new HashMap<>();
        map.put("shopId", SellerApplication.getInstance().getStore().info.id);

        return APIService.createGrouponService()
                .orderComplete(orderId, map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    //根据条形码或者消费码获取订单信息
    public static Subscription searchOrder(String serialNum, Subscriber<HttpResult<GrouponOrderModel>> subscriber){
        // The current store's id scopes the lookup, and the serial text is passed as given.
        return APIService.createGrouponService()
                .searchOrder(SellerApplication.getInstance().getStore().info.id, serialNum)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }


    public String getGoodsName() {
        // Only the first goods line is read, and a null or empty list gives an empty string.
        // getGoodsPrice and getGoodsCount follow the same rule.
        return goodsList == null || goodsList.size() == 0 ? "" : goodsList.get(0).name;
    }

    public String getGoodsPrice() {
        return goodsList == null || goodsList.size() == 0 ? "" : goodsList.get(0).getPrice();
    }

    public String getGoodsCount() {
        return goodsList == null || goodsList.size() == 0 ? "" : goodsList.get(0).getCount();
    }

    public String getSerialNum() {
        // Serial number converted to text for display.
        return serialNum + "";
    }

    public int getCount() {
        // Numeric count of the first goods line, or 0 when there is none.
        return goodsList == null || goodsList.size() == 0 ? 0 : goodsList.get(0).count;
    }


}
