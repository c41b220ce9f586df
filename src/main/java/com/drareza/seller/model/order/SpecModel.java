/*
 * Describes a dish spec and its values, with localized names chosen by the app language, plus a
 * call that loads a dish's specs. SpecValuesModel is the nested value type. Both classes have an
 * isAdd constructor that fills fixed Chinese and English labels for an add entry. Values compare
 * and hash by id alone, so collections treat two values with the same id as one even when their
 * other fields differ.
 */
package com.drareza.seller.model.order;

import android.text.TextUtils;

import com.base.library.model.HttpResult;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecModel implements Serializable {
    public Constant.SpecType type;
    public String id;
    public String shopId;
    public String name;
    public String nameEng;
    public Integer ver;
    public List<SpecValuesModel> specValues;
    public boolean isAdd;
    public boolean isChecked;
    public boolean isDelete;

    public List<SpecValuesModel> usedSpecValues;


    /**
     * Builds an add placeholder with fixed labels in both languages and no id.
     */
    public SpecModel(boolean isAdd) {
        this.isAdd = isAdd;
        this.name = "新增";
        this.nameEng = "Add";
    }

    public SpecModel() {
    }

    public String getName() {
        // Returns nameEng, which may be null, whenever the app is not in Chinese.
        return SellerApplication.getInstance().isZH() ? name : nameEng;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public static Subscription dishesSpec(String dishId, final Subscriber<HttpResult<List<SpecModel>>> subscriber) {

        return APIService.createCateGoodsService().dishesSpec(dishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public static class SpecValuesModel implements Serializable {
        public String id;
        public String name;
        public String nameEng;
        public Double price;
        public Integer ver;
        public boolean isAdd;
        public Constant.SpecType type;
        public String shopId;
        public String dishSpecId;
        public int dishSpecVer;
        public boolean isChecked;
        public boolean isSelected;
        public int order;
        public boolean delete;

        public String getName() {
            return SellerApplication.getInstance().isZH() ? name : nameEng;
        }

        /**
         * Hashes by id only, matching equals; id must be non-null before the object goes into a
         * hash set or map.
         */
        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            boolean equals = false;
            if (object instanceof SpecValuesModel) {
                SpecValuesModel specValuesModel = (SpecValuesModel) object;
                equals = id.equals(specValuesModel.id);
            }
            return equals;
        }

        public SpecValuesModel(boolean isAdd) {
            this.isAdd = isAdd;
            this.name = "新增";
            this.nameEng = "Add";
        }

        /**
         * Starts a new value under a spec. Its id is an empty string rather than null, so equals
         * and hashCode can run on it.
         */
        public SpecValuesModel(String specId) {
            this.dishSpecId = specId;
            this.id = "";
        }

        public SpecValuesModel() {
        }

        /**
         * Same empty-to-null rule as SkuModel.setPrice.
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
        public String getPrice() {
            return price == null ? "" : CommonMethods.parsePrice(price.doubleValue());
        }
    }


}
