/*
 * Bundles a shop's full detail record (info, address, hours, attachments and dictionary lists)
 * with the static requests for the shop's detail, staff, statistics and edits. Each request builds
 * its parameters, subscribes on an I/O thread and observes on the Android main thread, so results
 * reach the caller's Subscriber on the UI thread. It then hands back the Subscription.
 * getBusinessHours folds equal hour entries into one, and the two text getters pick labels out of
 * shopBusiness.
 */
package com.drareza.seller.model.shop;

import com.base.library.model.HttpResult;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.AddressModel;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.oss.QiNiuModel;
import com.drareza.seller.utils.ListUtils;

import java.io.Serializable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺信息
 *
 */
public class StoreModel implements Serializable {


  public List<Map<String, Object>> serviceFac;
  public StoreInfoModel info;
  public QiNiuModel attache;
  public AddressModel address;
  public List<BusinessHours> businessHours;
  public List<DictModel> shopType;
  public List<DictModel> shopBusiness;
  public List<QiNiuModel> attaches;
  public List<DictModel> cateShopType;
  public List<DictModel> payType;


  /**
   * 获取店铺详情
   *
   * @param mListener
   */
  public static Subscription getStoreDetails(String shopId, Subscriber<HttpResult<StoreModel>> mListener) {
    // Requests the detail for shopId; the reply arrives on the main thread as an HttpResult
    // wrapping a StoreModel.
    return APIService.createStoreService().shopDetails(shopId).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mListener);
  }


  /**
   * 获取店铺员工列表
   *
   * @param mSubscriber
   * @return
   */
  public static Subscription persons(String shopId, Subscriber<HttpResult<List<UserModel>>> mSubscriber) {
    // Returns the shop's staff as a list of UserModel records.
    return APIService.createStoreService().persons(shopId).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }


  /**
   * 删除店铺员工方法
   *
   * @param shopId
   * @param userId
   * @param mSubscriber
   * @return
   */
  public static Subscription deletePersons(String shopId, String userId, Subscriber<HttpResult> mSubscriber) {
    // Both deletePersons and addPersons key the shop as "shopId", while
    // StoreInfoModel.modifyShopStatus uses "id".
    Map<Object, Object> params = new HashMap<>();
    params.put("shopId", shopId);
    params.put("userId", userId);
    return APIService.createStoreService().deletePersons(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }


  /**
   * 添加店铺员工
   *
   * @param shopId
   * @param phone
   * @param isAdmin
   * @param mSubscriber
   * @return
   */
  public static Subscription addPersons(String shopId, String phone, boolean isAdmin, Subscriber<HttpResult> mSubscriber) {
    Map<Object, Object> params = new HashMap<>();
    params.put("shopId", shopId);
    params.put("phone", phone);
    // The flag travels as the string "1" or "0", not as a boolean.
    params.put("isAdmin", isAdmin ? "1" : "0");
    return APIService.createStoreService().addPersons(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }

  /**
   * 订单金额统计
   *
   * @param shopId
   * @param mSubscriber
   * @return
   */
  public static Subscription amountStatistics(String shopId, Subscriber<HttpResult<AmountStatisticsModel>> mSubscriber) {
    return APIService.createStoreService().amountStatistics(shopId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }


  /**
   * 商品统计
   *
   * @param shopId
   * @param mSubscriber
   * @return
   */
  public static Subscription goodsStatistics(String shopId, String beginTime, String endTime, int page, Subscriber<HttpResult<List<GoodsStatisticsModel>>> mSubscriber) {
    return APIService.createStoreService().goodsStatistics(shopId, beginTime, endTime, page, 10)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }

  /**
   * 销售统计
   *
   * @param shopId
   * @param beginTime
   * @param page
   * @param mSubscriber
   * @return
   */
  public static Subscription saleStatistics(String shopId, String beginTime, String endTime, int page, Subscriber<HttpResult<List<StatisticsModel>>> mSubscriber) {
    // Paged variant: passes page through unchanged and 10 as the final argument.
    return APIService.createStoreService().saleStatistics(shopId, beginTime, endTime, page, 10)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }

  /**
   * 销售统计
   *
   * @param shopId
   * @param beginTime
   * @param endTime
   * @param mSubscriber
   * @return
   */
  public static Subscription saleStatistics(String shopId, String beginTime, String endTime, Subscriber<HttpResult<List<StatisticsModel>>> mSubscriber) {
    // Unlike the paged overload, sends only the shop and the time range, with no page arguments.
    return APIService.createStoreService().saleStatistics(shopId, beginTime, endTime)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }

  /**
   * 编辑店铺信息
   *
   * @param storeModel
   * @param mSubscriber
   * @return
   */
  public static Subscription modifyShopInfo(StoreInfoModel storeModel, Subscriber<HttpResult> mSubscriber) {
    // Copies the editable StoreInfoModel fields into the request map, each under its own field
    // name. Status, role, type and people are not sent.
    Map<Object, Object> params = new HashMap<>();
    params.put("address", storeModel.address);
    params.put("brief", storeModel.brief);
    params.put("briefEng", storeModel.briefEng);
    params.put("businessHours", storeModel.businessHours);
    params.put("dict", storeModel.dict);
    params.put("id", storeModel.id);
    params.put("merchantId", storeModel.merchantId);
    params.put("name", storeModel.name);
    params.put("nameEng", storeModel.nameEng);
    params.put("notice", storeModel.notice);
    params.put("noticeEng", storeModel.noticeEng);
    params.put("perCapita", storeModel.perCapita);
    params.put("phone", storeModel.phone);
    // A logo that holds any other type, or null, leaves the logo key out of the request.
    if (storeModel.logo instanceof QiNiuModel) {
      params.put("logo", storeModel.logo);
    }
    return APIService.createStoreService().modifyShopInfo(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }

  /**
   * Merges entries that BusinessHours.equals treats as equal but whose week differs into one
   * entry, joining the weeks with commas. For example, equal entries with week "1" and "2" become
   * one entry with week "1,2". The kept objects are the list's own, so their week also changes
   * inside businessHours; a repeated call adds no week twice.
   */
  public List<BusinessHours> getBusinessHours(){

    // Collapsing into a HashSet keeps one object per group that BusinessHours equals and hashCode
    // treat as equal; businessHours must not be null.
    Set<BusinessHours> set = new HashSet<>();
    for (BusinessHours businessHour: businessHours){
      set.add(businessHour);
    }

    for( BusinessHours s: set){

      // Stays null unless a differing week is found, so an entry with no such partner keeps its
      // week string untouched.
      Set<String> weeks = null;
      for (BusinessHours businessHour: businessHours){
        if(s.equals(businessHour) && !businessHour.week.equals(s.week)){
          // Seeded with s's own weeks; the LinkedHashSet keeps first-seen order and drops repeats,
          // so "1,2" merged with "2,3" gives "1,2,3".
          if (weeks == null) weeks = new LinkedHashSet<>(Arrays.asList(s.week.split(",")));
          weeks.addAll(Arrays.asList(businessHour.week.split(",")));
        }
      }
      if (weeks != null) s.week = TextUtils.join(",", weeks);
    }

    List<BusinessHours> businessHoursList = new ArrayList<>();

    // The result follows HashSet iteration order, not the order of businessHours.
    businessHoursList.addAll(set);


    return businessHoursList;
  }

  /**
   * 获取外送
   * @return
   */
  public String getTakeoutText(){
    // Returns the value of the first shopBusiness entry whose key equals takeOut's name. At least
    // one such entry must exist, since get(0) is taken without a check.
    return ListUtils.filter(shopBusiness,(dictModel -> dictModel.key.equals(Constant.DelicacyShopBusinessType.takeOut.name()))).get(0).value;
  }

  /**
   * 获取自取
   * @return
   */
  public String getPickupText(){
    // Same lookup as getTakeoutText, keyed by pickup's name.
    return ListUtils.filter(shopBusiness,(dictModel -> dictModel.key.equals(Constant.DelicacyShopBusinessType.pickup.name()))).get(0).value;
  }
}
