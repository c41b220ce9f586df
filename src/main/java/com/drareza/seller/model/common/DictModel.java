/*
 * Holds a dictionary entry from the server and also serves as a data-binding source for order-type
 * rows. The key is matched against the names in Constant.DelicacyShopBusinessType to pick a title,
 * a count label and an icon. getValue picks the localized text, orderImage binds a drawable into a
 * SimpleDraweeView, and dic fetches the printerBottomTip entries off the main thread. key must be
 * non-null before any key-based getter is called, because each one calls key.equals.
 */
package com.drareza.seller.model.common;

import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.base.library.model.HttpResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DictModel implements Serializable {
    public long id;
    public String key;
    public String value;
    public String valueEng;
    public String name;
    public String nameEng;
    public int count;
    public boolean isChecked;
    public String icon;

    /**
     * Maps takeOut, meal, booking and pickup to their titles. Any other key, groupon included,
     * gets the take-out title.
     */
    public String getOrderText() {
        if (key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
            return SellerApplication.getAppContext().getString(R.string.dialog_order_title_take_away);
        } else if (key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
            return SellerApplication.getAppContext().getString(R.string.dialog_order_title_dish);
        } else if (key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
            return SellerApplication.getAppContext().getString(R.string.dialog_order_title_booking);
        } else if (key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
            return SellerApplication.getAppContext().getString(R.string.dialog_order_title_pick_up);
        } else {
            return SellerApplication.getAppContext().getString(R.string.dialog_order_title_take_away);
        }
    }

    /**
     * For the four known keys, a zero count gives "" so no badge text shows, and 3 gives "3". Any
     * other key always gives "".
     */
    public String getOrderCount() {
        if (key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
            return count == 0 ? "" : "" + count;
        } else if (key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
            return count == 0 ? "" : "" + count;
        } else if (key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
            return count == 0 ? "" : "" + count;
        } else if (key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
            return count == 0 ? "" : "" + count;
        } else {
            return "";
        }
    }

    /**
     * In Chinese mode this returns value as is. Otherwise it returns valueEng, falling back to
     * value when valueEng is null or empty.
     */
    public String getValue() {
        if (SellerApplication.getInstance().isZH()){
            return value;
        } else {
            if (TextUtils.isEmpty(valueEng)){
                return value;
            } else {
                return valueEng;
            }
        }

    }

    /**
     * Uses the same key mapping as getOrderText, so an unknown key falls back to the take-out
     * icon.
     */
    @DrawableRes
    public int getOrderDrawable() {
        if (key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
            return R.drawable.icon_takeout_order;
        } else if (key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
            return R.drawable.icon_ordering_order;
        } else if (key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
            return R.drawable.icon_booking_order;
        } else if (key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
            return R.drawable.icon_selfpick_order;
        } else {
            return R.drawable.icon_takeout_order;
        }
    }

    /**
     * Binding adapter for the "orderImage" attribute. Layouts pass it the resource id from
     * getOrderDrawable.
     */
    @BindingAdapter("orderImage")
    public static void orderImage(SimpleDraweeView iv, @DrawableRes int id) {
        CommonMethods.loadImage(SellerApplication.getAppContext(), iv, id);
    }

    /**
     * Asks the common service for dictionary entries under the fixed key "printerBottomTip". The
     * request runs on the IO scheduler and its result is delivered on the main thread.
     */
    public static Subscription dic(Subscriber<HttpResult<List<DictModel>>> subscriber) {
        Map<Object, Object> map = new HashMap();
        map.put("key", "printerBottomTip");
        return APIService.createCommonService().dic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
