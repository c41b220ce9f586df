/*
 * Serializable user record filled by Gson, whose getters return fallback values in place of
 * missing fields. They prefer one avatar field over another, fall back from userName to nickname,
 * and turn null or empty text into an empty string.
 */
package com.drareza.seller.model.auth;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;

import java.io.Serializable;

/**
 * <p/>
 * 用户信息.
 */
public class UserModel implements Serializable {
    public String id;
    /**
     * Gson fills this from either the JSON key name or userName.
     */
    @SerializedName(value = "name", alternate = {"userName"})
    public String userName;/*用户名称*/
    public String nickname;/*用户昵称*/
    public String phone;/*用户电话*/
    public String email;/*用户邮箱*/
    public String remarks;/*用户备注*/
    public String password;/*用户密码*/
    public String status;/*用户状态*/
    public String deviceToken;/*推送token*/
    /**
     * getAdminText reads only this flag; isAdmin is a separate field that the getters never
     * consult.
     */
    public boolean admin;/*用户角色 true--店主 false--店员*/
    public boolean isAdmin;
    public String avatar; // 头像地址
    public String headImageUrl; // 头像地址
    public Integer level;/*等级*/
    public String sex; // 性别
    public Long birthday; // 生日
    public String lang;//语言
    public String jwt;

    /**
     * Prefers avatar, then headImageUrl; when both are empty it returns avatar as it is, which may
     * be null or empty.
     */
    public String getAvatar() {
        if( !TextUtils.isEmpty(avatar))return avatar;
        if( !TextUtils.isEmpty(headImageUrl)) return headImageUrl;
        return avatar;
    }
    /**
     * Never returns null: an empty userName falls back to getNickname, which itself maps a null or
     * empty nickname to an empty string.
     */
    public String getUserName(){
        return TextUtils.isEmpty(userName) ? getNickname() : userName;
    }
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }
    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    /**
     * true gives the shop-owner label and false the clerk label, both read from the application
     * context.
     */
    public String getAdminText() {
        return admin ? SellerApplication.getAppContext().getString(R.string.mine_role_shopowner) : SellerApplication.getAppContext().getString(R.string.mine_role_clerk);
    }
}
