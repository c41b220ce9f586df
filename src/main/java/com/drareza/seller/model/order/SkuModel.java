/*
 * Represents one SKU of a dish, a priced combination of spec values, and carries static calls that
 * create, edit and delete specs, spec values and SKUs through the category-goods service. Display
 * getters localize through SellerApplication. getName picks the Chinese or English name and falls
 * back to joining the spec value names with "/". Price is a nullable Double: setPrice maps an
 * empty input to null, and getPrice turns null back into an empty string. Extending BaseObservable
 * lets data binding observe the model, and implementing Serializable allows it to be written out
 * as a serialized object.
 */
package com.drareza.seller.model.order;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.base.library.model.HttpResult;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SkuModel extends BaseObservable implements Serializable {
    public String id;
    /**
     * Null means no price has been entered; getPrice and getPriceChar show an empty string for it.
     */
    public Double price;
    public double oprice;
    public String dishName;
    /**
     * Ids of the chosen spec values; specValueList holds the full objects that
     * getSpecValueListName reads for naming.
     */
    public List<String> specValueIdList;

    public List<SpecModel.SpecValuesModel> specValueList;
    public String name;
    public String nameEng;
    public int ver;
    public boolean isEnable;
    public int sort;

    public String getName() {
        // The Chinese locale reads name and other locales read nameEng; whichever one is empty
        // falls back to getSpecValueListName.
        return SellerApplication.getInstance().isZH() ? TextUtils.isEmpty(name) ? getSpecValueListName() : name : TextUtils.isEmpty(nameEng) ? getSpecValueListName() : nameEng;
    }


    public String getPrice() {
        return price == null ? "" : CommonMethods.parsePrice(price.doubleValue());
    }

    public String getPriceChar() {
        return price == null ? "" : "$" + CommonMethods.parsePrice(price.doubleValue());
    }

    public String getPriceV2() {
        return "$" + CommonMethods.parsePrice(price);
    }

    /**
     * Empty or null input clears price to null. Any other text is parsed with Double.parseDouble,
     * which throws NumberFormatException on non-numeric text.
     */
    public void setPrice(String str){
        if (!TextUtils.isEmpty(str))
        {
            price = Double.parseDouble(str);
        }else
        {
            price = null;
        }

    }


    /**
     * Joins the localized spec value names with "/", so values named Large and Spicy give
     * "Large/Spicy"; an empty list gives an empty string.
     */
    public String getSpecValueListName() {
        StringBuilder s = new StringBuilder();
        s.append("");
        for (int i = 0; i < specValueList.size(); i++) {
            if (i == 0) {
                s.append(specValueList.get(i).getName());
            } else {
                s.append("/" + specValueList.get(i).getName());
            }
        }
        return s.toString();
    }

    /**
     * Fetches every spec of the current store; the store id is read from the application's store
     * info at call time.
     */
    public static Subscription getSpec(final Subscriber<HttpResult<ListModel<SpecModel>>> subscriber) {
        return APIService.createCateGoodsService().getSpec(SellerApplication.getInstance().getStore().info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Like every call here, it runs on the io scheduler and delivers its HttpResult to the
     * Subscriber on the main thread.
     */
    public static Subscription addSpec(Object params, final Subscriber<HttpResult<SpecModel>> subscriber) {
        return APIService.createCateGoodsService().addSpec(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The spec's own id addresses the request, and the whole model is passed along with it.
     */
    public static Subscription editSpec(SpecModel params, final Subscriber<HttpResult<SpecModel>> subscriber) {
        return APIService.createCateGoodsService().editSpec(params.id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription editSpecValue(SpecModel.SpecValuesModel params, final Subscriber<HttpResult<SpecModel.SpecValuesModel>> subscriber) {
        return APIService.createCateGoodsService().editSpecValue(params.id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription addSpecValue(Object params, final Subscriber<HttpResult<SpecModel.SpecValuesModel>> subscriber) {
        return APIService.createCateGoodsService().addSpecValue(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deletion also sends the current store id, read from the application.
     */
    public static Subscription deleteSpec(String specId, final Subscriber<HttpResult> subscriber) {
        return APIService.createCateGoodsService().deleteSpec(specId, SellerApplication.getInstance().getStore().info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription deleteSpecValue(String specValueId, final Subscriber<HttpResult> subscriber) {
        return APIService.createCateGoodsService().deleteSpecValue(specValueId, SellerApplication.getInstance().getStore().info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Wraps the single id in a list under "ids", so each call deletes one SKU through a
     * list-shaped parameter.
     */
    public static Subscription deleteSku(String skuId,final Subscriber<HttpResult> subscriber){
        Map<Object, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<String>();
        ids.add(skuId);
        params.put("ids", ids);
        return APIService.createCateGoodsService().deleteSku(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Subscription editSku(SkuModel params, final Subscriber<HttpResult> subscriber) {
        return APIService.createCateGoodsService().editSku(params.id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The result type is DishModel rather than a list of SkuModel.
     */
    public static Subscription skuList(String dishId,final Subscriber<HttpResult<DishModel>> subscriber){

        return APIService.createCateGoodsService().skuList(dishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
