/*
 * Holds a delivery address. Its getters return "" instead of null or empty, so callers can
 * concatenate or display them without checks.
 */
package com.drareza.seller.model.order;

import android.text.TextUtils;

import com.drareza.seller.model.common.Constant;

import java.io.Serializable;

public class AddressModel implements Serializable {

    private String id;

    public String oldId;
    public String name;
    public String region;
    public String location;
    public String addressLine;
    public String address;
    public String phone;
    public String userId;

    public String areaName;
    public Integer areaId;

    public Double lng;
    public Double lat;

    public boolean isDefault = false;

    public String city;

    public String idCard;

    public int ver;
    /**
     * Constant.Country and Constant.AddressType are read as enum names from JSON.
     */
    public Constant.Country country;

    public Constant.AddressType type;

    public String getUserName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getLocation() {
        return TextUtils.isEmpty(location) ? "" : location;
    }

    public String getAddressLine() {
        return TextUtils.isEmpty(addressLine) ? "" : addressLine;
    }
}
