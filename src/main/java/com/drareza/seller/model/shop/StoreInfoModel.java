/*
 * Describes one shop and formats its fields for display, mapping the status and role enums to
 * localized strings and colors through the application context. Two static calls, listing shops
 * for a user and changing a shop's status, subscribe on an I/O thread and deliver the HttpResult
 * to the given subscriber on the Android main thread. Each returns the Subscription so the caller
 * can cancel it. A data-binding adapter loads the logo image.
 */
package com.drareza.seller.model.shop;

import android.databinding.BindingAdapter;
import android.support.annotation.ColorInt;

import com.base.library.model.HttpResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺信息
 *
 */
public class StoreInfoModel implements Serializable {
  public String brief = "";
  public String name = "";

  public Constant.StoreStatus status;
  public Constant.RoleType role;
  public double perCapita;
  public String people;
  public String id = "";
  public Constant.StoreType type;
  public String briefEng = "";
  public String notice = "";
  public String noticeEng = "";
  public int merchantId;
  public String nameEng;
  public List<Long> dict;
  public List<BusinessHours> businessHours;

  public String phone;
  /**
   * Kept as Object; StoreModel.modifyShopInfo sends it only when it holds a QiNiuModel.
   */
  public Object logo;
  public Object address;

  public StoreInfoModel(String id) {
    this.id = id;
  }

  public StoreInfoModel() {
  }


  /**
   * Sends userId under the key "id", together with role, to the order service's shop list.
   */
  public static Subscription getStoreList(String userId, String role, Subscriber<HttpResult<List<StoreInfoModel>>> mListener) {
    Map<Object, Object> maps = new HashMap<>();
    maps.put("id", userId);
    maps.put("role", role);
    return APIService.createOrderService().shopList(maps)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mListener);
  }


  public String getPerCapita() {
    return CommonMethods.parsePrice(perCapita);
  }

  public String getStatusText() {
    // A null status gives an empty string; open, stop and ban get their own text, and any other
    // status falls through to the pending text.
    return status == null ? "" : (status == Constant.StoreStatus.TYPE_OPEN ?
      SellerApplication.getAppContext().getString(R.string.shop_status_open) :
      (status == Constant.StoreStatus.TYPE_STOP ?
        SellerApplication.getAppContext().getString(R.string.shop_status_stop) :
        (status == Constant.StoreStatus.TYPE_BAN ?
          SellerApplication.getAppContext().getString(R.string.shop_status_ban)
          : SellerApplication.getAppContext().getString(R.string.shop_status_pending))));
  }

  public String getStatusTextV2() {
    // Gives the opposite state's v2 text: open maps to shop_status_stop_v2 and stopped maps to
    // shop_status_open_v2. Any other status, or null, gives an empty string.
    return status == null ? "" : (status == Constant.StoreStatus.TYPE_OPEN ?
      SellerApplication.getAppContext().getString(R.string.shop_status_stop_v2) :
      (status == Constant.StoreStatus.TYPE_STOP ?
        SellerApplication.getAppContext().getString(R.string.shop_status_open_v2) : ""));
  }

  @ColorInt
  public int getStatusColor() {

    // Only an open shop gets green; null and every other status get primary_color.
    return status == null ? SellerApplication.getAppContext().getResources().getColor(R.color.primary_color) : (status == Constant.StoreStatus.TYPE_OPEN ?
      SellerApplication.getAppContext().getResources().getColor(R.color.green_11B57C) :
      (status == Constant.StoreStatus.TYPE_STOP ?
        SellerApplication.getAppContext().getResources().getColor(R.color.primary_color) :
        (status == Constant.StoreStatus.TYPE_BAN ?
          SellerApplication.getAppContext().getResources().getColor(R.color.primary_color)
          : SellerApplication.getAppContext().getResources().getColor(R.color.primary_color))));
  }

  public String getRole() {
    // A null role, or any role besides admin, shopOwner and clerk, gives an empty string.
    return role == null ? "" : role == Constant.RoleType.admin ? SellerApplication.getAppContext().getString(R.string.mine_role_admin) : (role == Constant.RoleType.shopOwner ? SellerApplication.getAppContext().getString(R.string.mine_role_shopowner) : (role == Constant.RoleType.clerk ? SellerApplication.getAppContext().getString(R.string.mine_role_clerk) : ""));
  }

  /**
   * 修改店铺状态
   *
   * @param storeStatus
   * @param mSubscriber
   * @return
   */
  public static Subscription modifyShopStatus(String shopId, Constant.StoreStatus storeStatus, Subscriber<HttpResult> mSubscriber) {
    Map<String, String> params = new HashMap<>();
    params.put("id", shopId);
    // The enum's constant name is sent as the status, so storeStatus must not be null.
    params.put("status", storeStatus.name());
    return APIService.createStoreService().modifyStatus(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mSubscriber);
  }


  /**
   * Data binding calls this for any SimpleDraweeView with a shopLogo attribute, passing the bound
   * URL and 200 to CommonMethods.loadImage.
   */
  @BindingAdapter(value = {"shopLogo"})
  public static void getshopLogo(SimpleDraweeView iv, String imageUrl) {
    CommonMethods.loadImage(iv, imageUrl, 200);
  }


}
