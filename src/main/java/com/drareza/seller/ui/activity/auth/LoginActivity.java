/*
 * Runs the sign-in screen. The data-bound layout sends clicks to onClick, and a login tap first
 * passes the blank-field check in isEmpty. login then builds a form map and posts it on an IO
 * thread. The reply comes back on the main thread. On a success code it saves and applies the
 * account's language, hands the account to the application, opens the main screen and closes
 * itself; any other code shows the server message. The forgot-password link opens PhoneActivity
 * without a vendor, so its phone field stays editable.
 */
package com.drareza.seller.ui.activity.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.base.library.BaseApplication;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.T;
import com.base.library.utils.LanguageUtil;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.base.library.utils.StringUtils;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityLoginBinding;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Set once in onCreate; every username and password read goes through the edit texts inside
     * its two input layouts.
     */
    ActivityLoginBinding mLoginBinding;

    /**
     * Holds this activity itself, which is why the casts to Activity in onClick and in the login
     * callback hold.
     */
    private Context mContext = this;

    /**
     * Starts the screen with no extras and no transition options.
     */
    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding in one call, so it must run before any line
        // that touches mLoginBinding.
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mLoginBinding.statusBar, mLoginBinding.navigationBar);
        // Gives the layout this listener; the ids switched on in onClick are the views the layout
        // wires to it.
        mLoginBinding.setClick(this);
        setSwipeBackEnable(false);

    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // isEmpty shows its own prompt, so a failed check simply drops the click with no
                // request sent.
                if (!isEmpty()) {
                    login();
                }
                break;
            case R.id.text_forgot_password:
                PhoneActivity.start((Activity) mContext);
                break;

        }
    }

    private void login() {
        Map<String, String> body = new HashMap<>();
        body.put("phone", mLoginBinding.textInputLoginUsername.getEditText().getText().toString().trim());
        // Only the hash of the trimmed password is sent; for example " abc " and "abc" give the
        // same hash.
        body.put("password", StringUtils.toMD5(mLoginBinding.textInputLoginPassword.getEditText().getText().toString().trim()));
        String telCode;
        // Chinese mobile numbers use +86, everything else is treated as +64
        if (StringUtils.isChineseMobileNum(mLoginBinding.textInputLoginUsername.getEditText().getText().toString().trim()))
            telCode = "+86";
        else telCode = "+64";
        body.put("telephoneCode", telCode);
        // The request runs on an IO thread and the callback on the main thread, because the
        // callback touches views and starts activities. addSubscribe hands the subscription to the
        // base activity.
        addSubscribe(APIService.createUserService().login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListenerAdapter<AccountModel>() {
                    @Override
                    public void onNext(HttpResult<AccountModel> t) {
                        super.onNext(t);
                        // Any code other than STATUS_OK shows the server message and leaves the
                        // user on this screen.
                        if (t.getCode() == APIs.StatusCode.STATUS_OK) {
                            // An empty lang leaves the stored language and the app language as
                            // they were.
                            if (!TextUtils.isEmpty(t.getData().info.lang)) {
                                // Only the exact name of zh_CN maps to "zh"; any other value, such
                                // as "en_US" or "fr", is stored as "en" under the key "language".
                                SharePreferenceUtils.setPrefString(BaseApplication.getAppContext(), "language", (t.getData().info.lang.equals(Constant.Language.zh_CN.name()) ? "zh" : "en"));
                                LanguageUtil.setApplicationLanguage(mContext);
                            }
                            // The account is stored before the main screen is started.
                            SellerApplication.getInstance().setUser(t.getData());
                            MainActivity.startMainActivity((Activity) mContext);
                            // Removes the login screen from the back stack, so Back from the main
                            // screen does not return here.
                            finish();
                        } else
                            T.showError(mContext, t.getMsg());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing of its own; error handling is whatever the adapter's
                        // onError does.
                        super.onError(e);
                    }
                }, mContext)));
    }

    /**
     * Returns true when either field is blank after trimming. The username is checked first, so
     * when both are empty only the username prompt appears.
     */
    private boolean isEmpty() {
        boolean value = true;
        if (TextUtils.isEmpty(mLoginBinding.textInputLoginUsername.getEditText().getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.input_username));
        } else if (TextUtils.isEmpty(mLoginBinding.textInputLoginPassword.getEditText().getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.input_password));
        } else value = false;
        return value;
    }
}
