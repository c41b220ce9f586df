/*
 * Holds a goods category and provides its network calls. Each static method builds a request on
 * the category service, runs it on the IO scheduler, delivers the result on the main thread, and
 * returns the Subscription so the caller can unsubscribe. The count fields start at 0 rather than
 * null.
 */
package com.drareza.seller.model.goods.cate;

import com.base.library.model.HttpResult;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryModel implements Serializable {
    public String id;
    public String name;
    public String nameEng;
    public int sort;
    public Integer count = 0;
    public Integer downCount = 0;
    public Integer upCount = 0;

    public String shopId;
    public boolean isDelete;
    public boolean isChecked;

    /**
     * Returns nameEng only when the app language is exactly "en"; "en_US" and every other value
     * get name.
     */
    public String getName() {
        if (Constant.Language.en.toString().equals(SellerApplication.getInstance().getLanguage())) {
            return nameEng;
        } else {
            return name;
        }
    }

    public static Subscription list(String id, Subscriber<HttpResult<List<CategoryModel>>> subscriber) {
        return APIService.createCateGoodsService().categoryList(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription add(String id, CategoryModel categoryModel, Subscriber<HttpResult<CategoryModel>> subscriber) {
        return APIService.createCateGoodsService().addCategory(id, categoryModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription edit(String id, CategoryModel categoryModel, Subscriber<HttpResult<CategoryModel>> subscriber) {
        // Passes the category's own id and the separate id argument, so categoryModel.id must be
        // set before an edit.
        return APIService.createCateGoodsService().editCategory(categoryModel.id, id, categoryModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends the whole list in one request, so the list order and each model's sort field are what
     * the server receives.
     */
    public static Subscription sort(List<CategoryModel> models, Subscriber<HttpResult> subscriber) {
        return APIService.createCateGoodsService().categorySort(models).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
