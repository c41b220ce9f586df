/*
 * Declares the Retrofit calls for account handling: login, an SMS code request, password reset and
 * change, logout, user info, profile update and language switch.
 */
package com.drareza.seller.api.service;

import com.base.library.model.HttpResult;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.auth.UserModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * resetPassword, update, language and passwordBack are POSTs tagged shjMethod:PUT. Login and the
 * SMS code request are plain POSTs, and logout and info are GETs. Bodies are untyped Object, so
 * callers decide their fields, and each call runs only when its RxJava Observable is subscribed.
 */
public interface UserService {

    //登录
    @POST("/common/merchant_shop_user_login")
    Observable<HttpResult<AccountModel>> login(@Body Object param);

    //发送短信验证码
    @POST("/common/smsCode")
    Observable<HttpResult<UserModel>> sendSMSCode(@Body Object object);

    //重置密码
    @Headers("shjMethod:PUT")
    @POST("/common/auth/password")
    Observable<HttpResult> resetPassword(@Body Object object);

    //登出
    @GET("/common/user/logout")
    Observable<HttpResult<UserModel>> logout();

    //信息
    @GET("/common/user/{userId}")
    Observable<HttpResult<UserModel>> info(@Path("userId") String userId);

    //简单修改
    @Headers("shjMethod:PUT")
    @POST("/common/user")
    Observable<HttpResult<UserModel>> update(@Body Object object);

    /**
     * @param object 更换语言
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/common/user/language")
    Observable<HttpResult> language(@Body Object object);

    /**
     * @param object 通过旧密码修改密码
     * @return
     */
    @Headers("shjMethod:PUT")
    @POST("/common/user/modifyPasswordByOld")
    Observable<HttpResult> passwordBack(@Body Object object);
}
