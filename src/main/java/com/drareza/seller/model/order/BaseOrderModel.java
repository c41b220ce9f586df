package com.drareza.seller.model.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;

/**
 * Shared fields and formatting for every order kind. Charges are kept as nullable Doubles and read
 * through getters that turn null into 0. Several JSON keys have alternate names so one model can
 * parse more than one response shape. Time and price getters return display strings built with
 * CommonMethods, and nested models hold the promotion and red-envelope data.
 */
public class BaseOrderModel implements Serializable {
    public String id;
    public String number = "";
    public Constant.OrderType type;
    public Constant.OrderStatus status;
    public String shopId;
    /**
     * Filled from either "remarks" or "remark".
     */
    @SerializedName(value = "remarks", alternate = "remark")
    public String remarks;
    /**
     * Filled from either "addUser" or "userInfo".
     */
    @SerializedName(value = "addUser", alternate = "userInfo")
    public UserModel addUser;
    public Long addAt;
    /**
     * Filled from either "completeAt" or "actualAt"; it is a primitive, so a missing value stays
     * 0.
     */
    @SerializedName(value = "completeAt", alternate = "actualAt")
    public long completeAt;
    public String mobile;

    public double discountMoney;
    public double discountRate;
    public double discountAmount;
    public Boolean isRefund;
    public String discountCode;
    public UserModel goer;

    private Double realCharge;
    private Double dueCharge;
    public Long areaId;

    public Boolean isFirstOrder;

    public OverToReduceModel overToReduce;
    public OverToDiscountModel overToDiscount;

    /**
     * Shows a localized placeholder when remarks is null or empty.
     */
    public String getRemarks() {
        return TextUtils.isEmpty(remarks) ? SellerApplication.getAppContext().getString(R.string.order_remarks_empty) : remarks;
    }

    public StoreInfoModel store;

    public RedEnvelopeModel redEnvelope;
    public double redEnvelopeAmount;

    /**
     * A missing dueCharge reads as 0, so arithmetic on it never unboxes null.
     */
    public double getDueCharge() {
        return dueCharge == null ? 0 : dueCharge;
    }

    public String getRealChargeString() {
        return CommonMethods.parsePrice(getRealCharge());
    }

    public double getRealCharge() {
        return realCharge == null ? 0 : realCharge;
    }

    public String getDueChargeString() {
        return CommonMethods.parsePrice(getDueCharge());
    }

    public String getAddAt() {
        return CommonMethods.parseTime(addAt);
    }

    public String getCompleteAt() {
        return CommonMethods.parseTime(completeAt);
    }

    /**
     * Two variants with different formatting: this one prefixes "-" to parsePriceChar, while the
     * print variant prefixes a full-width dollar sign to parsePrice.
     */
    public String getDiscountAmount() {
        return "-" + CommonMethods.parsePriceChar(discountAmount);
    }

    public String getPrintDiscountAmount() {
        return "-＄" + CommonMethods.parsePrice(discountAmount);
    }

    public static class OverToDiscountModel implements Serializable {
        public double overMoney;
        public double discountRate;
    }

    public static class OverToReduceModel implements Serializable {
        public double overMoney;
        public double reduceMoney;
    }

    public static class RedEnvelopeModel implements Serializable {
        private String id;
        private String name;
        private String nameEng;
        private String type;
        private long areaId;
        private String storeType;
        private Integer expireDay;
        private Integer takeNumber;
        private double amount;
        private double overToUse;
        private String status;
        private boolean isShow;
        private long sort;
        private long ver;

        /**
         * Joins the raw double to the text, so 5 gives "-$5.0".
         */
        public String getAmount() {
            return "-$" + amount;
        }

        /**
         * Unlike DictModel.getValue, there is no fallback, so in non-Chinese mode a missing
         * nameEng gives null.
         */
        public String getName() {
            return SellerApplication.getInstance().isZH() ? name : nameEng;
        }
    }
}
