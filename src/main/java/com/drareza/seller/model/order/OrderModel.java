/*
 * Adds delivery, dine-in and booking details to BaseOrderModel and derives the fee, dish subtotal
 * and contact text for display. The dish subtotal is the real charge minus the delivery fee, where
 * a missing fee counts as zero.
 */
package com.drareza.seller.model.order;

import android.text.TextUtils;

import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OrderModel extends BaseOrderModel implements Serializable {
    public UserModel addUser;
    public Boolean isFirstOrder;
    public Long addressId;
    public long addressVer;
    public Integer count;
    public UserModel goer;
    //room type
    public Boolean isRoom;
    public Constant.Sex sex;
    public Double realDistributionCharge;
    //address
    public AddressModel address;

    //预约送达时间
    public String appointmentAt;


    //是否退款
    public Boolean isRefund;

    //timing order
    public long appointmentStamp;

    //send method,true: send to the make , false: send to the goer
    public Boolean isMake;

    public String shopId;

    public Long mealAt;

    public DictModel payType;

    public String tableNum;

    public Integer peopleNum;

    public String bookingName;

    public Constant.CommentStatus commentStatus;

    public List<DishModel> dishes;




    public String getId() {
        return id;
    }

    public String getFeeString(){

        // A null fee shows as "0.00". Otherwise the "#0.00" pattern gives two decimal places, e.g.
        // 3.5 gives "3.50".
        if (realDistributionCharge == null) return "0.00";
        DecimalFormat myFormatter = new DecimalFormat("#0.00");
        return myFormatter.format(realDistributionCharge.doubleValue());
    }

    public double getFee(){
        return realDistributionCharge == null ?  0.00 : realDistributionCharge;
    }

    public String getDishPriceSting() {
        DecimalFormat myFormatter = new DecimalFormat("#0.00");
        return "$"+myFormatter.format(getRealCharge() - getFee());
    }

    public double getDishPrice(){
        // For example, a real charge of 25.00 with a fee of 3.50 gives 21.50, which
        // getDishPriceSting shows as "$21.50".
        return getRealCharge() - getFee();
    }

    /**
     * Builds "name(mobile)", or just the name, or just "(mobile)" when one part is empty. When
     * both are empty it returns an empty string.
     */
    public String getOrderUser() {
        String orderUser =  "";
        if(TextUtils.isEmpty(bookingName) && TextUtils.isEmpty(mobile)){
            return orderUser;
        }
        if(!TextUtils.isEmpty(bookingName)){
            orderUser += bookingName;
        }
        if(!TextUtils.isEmpty(mobile)){
            orderUser = orderUser + "(" + mobile + ")";
        }
        return orderUser;
    }

    public String getMealAt() {
        return CommonMethods.parseTime(mealAt);
    }

}
