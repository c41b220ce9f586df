/*
 * Holds one dish as received from and sent to the goods service, with display helpers for data
 * binding and static calls that list, fetch, create, edit, delete, sort and change the status of
 * dishes. Display getters read the plain public fields. A dish with hasSku shows a price range
 * from minPrice and maxPrice; any other dish shows its single price. Each static call builds the
 * goods service, runs the request on the IO scheduler and delivers the HttpResult to the given
 * subscriber on the Android main thread. It returns the Subscription so the caller can
 * unsubscribe.
 */
package com.drareza.seller.model.order;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.library.model.HttpResult;
import com.google.gson.annotations.SerializedName;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.oss.QiNiuModel;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DishModel extends BaseObservable implements Serializable {

    public boolean hasSku;
    public String id;
    /**
     * Serialized under the JSON key attachList. getCover and getImages read from it, and it starts
     * as an empty list on a newly constructed object.
     */
    @SerializedName("attachList")
    public List<QiNiuModel> attaches = new ArrayList<>();
    public String desc;
    public String descEng;
    public String name;
    public String nameEng;
    public String types;
    public Integer count;
    public int sort;
    public Double price;
    public Double oprice;
    public Integer ver;
    public Integer status;
    public List<SkuModel>skuList;
    /**
     * Private, so it is only exposed as a joined string through getSpecValuesName and
     * getOrderSkuName.
     */
    private List<SpecModel.SpecValuesModel>specValues;
    public List<SpecModel> dishesSpecList;
    public Constant.DishType type;
    public boolean isDelete;
    public String shopId;

    public boolean editSpec;

    public double minPrice;
    public double maxPrice;

    public boolean hideCount;

    public boolean showMoreSku;

    /**
     * Cache filled by getImages from the attachment URLs. It is not rebuilt while it holds
     * entries.
     */
    public List<String> images;

    @Bindable
    public boolean isHasSku() {
        return hasSku;
    }

    /**
     * Calls notifyPropertyChanged so views bound to isHasSku refresh. Writing the public field
     * directly skips this notification.
     */
    public void setHasSku(boolean hasSku) {
        this.hasSku = hasSku;
        notifyPropertyChanged(7);
    }

    /**
     * Joins the spec value names with a slash, e.g. the names Large and Spicy give "Large/Spicy".
     * A null or empty list gives an empty string.
     */
    public String getSpecValuesName(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        if(specValues==null)
            return stringBuilder.toString();
        for (int i=0;i<specValues.size();i++){
            if(i==0)
                stringBuilder.append(specValues.get(i).getName());
            else stringBuilder.append("/"+specValues.get(i).getName());
        }
        return stringBuilder.toString();
    }

    /**
     * Same joining as getSpecValuesName, but over the names in dishesSpecList.
     */
    public String getDishesSpecListName(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        if(dishesSpecList==null)
            return stringBuilder.toString();
        for (int i=0; i< dishesSpecList.size(); i++){
            if(i==0)
                stringBuilder.append(dishesSpecList.get(i).getName());
            else stringBuilder.append("/"+ dishesSpecList.get(i).getName());
        }
        return stringBuilder.toString();
    }

    /**
     * True only when more than three SKUs exist, e.g. four entries give true and three give false.
     */
    public boolean hasMoreSku(){
        return skuList !=null&& skuList.size()>3;
    }

    public String getOrderSkuName(){
        return specValues==null||specValues.size()==0?"":getSpecValuesName();
    }
    /**
     * Number of SKUs as text, or an empty string when the list is null.
     */
    public String getSkuListNumber(){
        return skuList==null?"":skuList.size()+"";
    }

    public String getOPricePlainText(){
        return oprice==null?"":CommonMethods.parsePrice(oprice.doubleValue());
    }
    public String getPricePlainText(){
        return price==null?"":CommonMethods.parsePrice(price.doubleValue());
    }
    /**
     * With hasSku the text comes from minPrice and maxPrice. Equal values give a single "$"
     * amount; different ones give "$min - $max", e.g. 10 and 15 give "$"+parsePrice(10)+" -
     * $"+parsePrice(15). Without SKUs it formats price, or returns an empty string when price is
     * null.
     */
    public String getPrice(){
        if(hasSku){
            return minPrice==maxPrice?"$"+CommonMethods.parsePrice(minPrice):"$"+CommonMethods.parsePrice(minPrice)+" - "+"$"+CommonMethods.parsePrice(maxPrice);
        }
        return price==null?"":"$"+CommonMethods.parsePrice(price.doubleValue());
    }

    /**
     * A null price counts as 0, so order totals can still be computed.
     */
    public double getOrderDishPrice(){
        return price==null?0:price;
    }

    public String getPriceAndCount() {

        // Line total is the price (0 when null) times count, formatted by parsePrice with a dollar
        // sign.
        return "$"+CommonMethods.parsePrice(getOrderDishPrice()*count);
    }

    public String getCount() {
        return "x"+count;
    }

    public String getCover() {
        return attaches != null && attaches.size() > 0 ? attaches.get(0).getThumbnail() : "";
    }

    /**
     * Builds the URL list from the attachments on the first call that finds images null or empty,
     * then keeps returning that same cached list. With no attachments it returns a new empty list
     * and leaves the cache untouched.
     */
    public List<String> getImages(){

        if (attaches != null && attaches.size() > 0) {
            if(images==null||images.size()<=0) {
                images=new ArrayList<String>();
                for (QiNiuModel attach : attaches) {
                    images.add(attach.getUrl());
                }
            }
            return images;
        }
        else{
            return new ArrayList<>();
        }
    }

    public String getOPrice() {
        return "$"+CommonMethods.parsePrice(oprice);
    }

    public String getName() {
        // Returns nameEng when the app language equals the English constant's string form,
        // otherwise the default name.
        return Constant.Language.en.toString().equals(SellerApplication.getInstance().getLanguage())? nameEng : name;
    }

    /**
     * Always returns the default-language name, unlike getName.
     */
    public String getDishName() {
        return name;
    }

    public void setDishName(String name) {
        this.name = name;
    }


    public enum Status{
        S_DOWN,
        S_UP
    }

    /**
     * Lists dishes for the given id and status; the other static calls follow the same scheduling
     * pattern.
     */
    public static Subscription list(String id, String status, Subscriber<HttpResult<List<DishModel>>> subscriber){
        return APIService.createCateGoodsService()
                .dishList(id, status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription detail(String id, Subscriber<HttpResult<DishModel>> subscriber){
        return  APIService.createCateGoodsService()
                .dishDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription add(DishModel dish, Subscriber<HttpResult<DishModel>> subscriber){
        return APIService.createCateGoodsService()
                .addDish(dish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription edit(DishModel dish, Subscriber<HttpResult<DishModel>> subscriber){
        // The dish id, turned into text, addresses the dish to edit, and the whole dish object is
        // sent as the body.
        return APIService.createCateGoodsService()
                .editDish(dish.id + "", dish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription deleteDish(DishModel dish, Subscriber<HttpResult<DishModel>> subscriber){
        return APIService.createCateGoodsService()
                .deleteDish(dish.id + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static Subscription sort(List<Object> dishes, Subscriber<HttpResult> subscriber){
        return APIService.createCateGoodsService()
                .dishSort(dishes)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    public static Subscription status(DishModel dish, Subscriber<HttpResult> subscriber){
        return APIService.createCateGoodsService()
                .status(dish.id + "", dish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     *
     * @param shopId 店铺id
     * @param status 商品是否上架(DishModel.Status.S_DOWN or DishModel.Status.S_UP)
     * @param typeId 商品类别
     */
    public static Subscription byStatus(@NonNull String shopId, @NonNull String status, @Nullable String typeId, Subscriber<HttpResult<List<DishModel>>> subscriber){
        // typeId may be null, per its annotation, and is passed to the service unchanged.
        return APIService.createCateGoodsService()
                .byStatus(shopId, status, typeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
