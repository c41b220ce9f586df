/*
 * Resets a password with an SMS code. Tapping the get-code text sends the phone number, a dialing
 * code and the change-password type. On success it shows the password section and starts the
 * countdown timer. Tapping OK runs validate, then posts the phone, code and hashed new password,
 * and closes the screen on a success code. When started with a vendor that has a phone, that
 * number is filled in and locked. needPassword is shared between the send callback and validate;
 * it starts true and is only ever set to true.
 */
package com.drareza.seller.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.base.library.utils.StringUtils;
import com.drareza.seller.R;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.utils.CountDownUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneActivity extends BaseFragmentActivity {

    @Bind(R.id.status_bar)
    View mStatusBar;
    @Bind(R.id.navigation_bar)
    View mNavigationBar;
    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.edit_code)
    EditText mEditCode;
    @Bind(R.id.text_get_code)
    TextView mTextTimer;
    @Bind(R.id.edit_password)
    EditText mEditPassword;
    @Bind(R.id.linear_password)
    LinearLayout mLinearPassword;
    @Bind(R.id.text_title_password)
    TextView mTextPassword;
    @Bind(R.id.button_ok)
    Button mBtnOK;

    /**
     * Created in init; it is started only after a successful code send and aborted when the send
     * request fails.
     */
    private CountDownUtil mTimerUtil;
    /**
     * Null when the screen is opened through the one-argument start, as LoginActivity does.
     */
    private UserModel mVendor;
    /**
     * Decides whether validate checks the password.
     */
    private boolean needPassword = true;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PhoneActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * The model is stored under the key "vendor", the same key that init reads back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, UserModel contentModel) {
        Intent intent = new Intent();
        intent.setClass(activity, PhoneActivity.class);
        intent.putExtra("vendor", contentModel);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before init because init reads and changes the bound views.
        setContentView(R.layout.activity_phone);
        init();
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.mine_reset_password);
    }

    private void init() {
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mStatusBar, mNavigationBar);
        mVendor = (UserModel) getIntent().getSerializableExtra("vendor");
        mBtnOK.setText(R.string.btn_submit);
        mTextPassword.setText(R.string.auth_register_password_new);
        mTextTitle.setText(R.string.auth_login_reset_password);

        // Builds a countdown on the get-code text, passing an empty prefix, the SMS suffix string
        // and the timing values 60 * 1000 = 60000 and 1000.
        mTimerUtil = new CountDownUtil(mTextTimer, "", getResources().getString(R.string.auth_sms_suffix), 60 * 1000, 1000);
        // A known vendor phone is fixed and cannot be edited
        if (mVendor != null && !TextUtils.isEmpty(mVendor.phone)) {
            mEditPhone.setEnabled(false);
            mEditPhone.setText(mVendor.phone);
        }

    }

    /**
     * Also reached through the listeners attached in PhoneActivity$$ViewBinder.
     */
    @OnClick({R.id.text_get_code, R.id.button_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_get_code:
                sendCode();
                break;
            case R.id.button_ok:
                reset();
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows one error and returns false. The password
     * length is taken without trimming: "abc12" (5) fails the rule, "abcdef" (6) passes, and 13
     * characters fail.
     */
    private boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(mEditPhone.getText() + "")) {
            T.showError(this, R.string.auth_hint_phone);
        } else if (TextUtils.isEmpty(mEditCode.getText())) {
            T.showError(this, R.string.auth_hint_code);
        } else if (TextUtils.isEmpty(mEditPassword.getText()) && needPassword) {
            T.showError(this, R.string.auth_hint_password);
        } else if ((mEditPassword.getText().length() < 6 || mEditPassword.getText().length() > 12) && needPassword) {
            T.showError(this, R.string.auth_hint_password_rule);
        } else valid = true;
        return valid;
    }

    private void reset() {
        if (validate()) {
            // No request is sent unless validate passes. A transport error shows its message, or
            // toString when the message is null.
            addSubscribe(APIService.createUserService().resetPassword(getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            T.showError(PhoneActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
                        }

                        @Override
                        public void onNext(HttpResult result) {
                            if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                                T.showSuccess(PhoneActivity.this, R.string.auth_login_reset_password_success);
                                // On success the screen closes, returning to whatever screen
                                // opened it.
                                finish();
                            } else T.showError(PhoneActivity.this, result.getMsg());
                        }
                    }));
        }
    }

    /**
     * The phone and password are used as typed, without trimming, unlike LoginActivity; for
     * example "pass12 " is hashed with its trailing space. The dialing-code rule and the
     * T_CHANGE_PWD type match those that sendCode sends.
     */
    private Map<String, String> getBody() {
        Map<String, String> body = new HashMap<>();
        body.put("phone", mEditPhone.getText() + "");
        String telCode;
        if (StringUtils.isChineseMobileNum(mEditPhone.getText() + ""))
            telCode = "+86";
        else telCode = "+64";
        body.put("telephoneCode", telCode);
        body.put("type", Constant.SMSType.T_CHANGE_PWD.name());
        body.put("code", mEditCode.getText() + "");
        body.put("password", StringUtils.toMD5(mEditPassword.getText() + ""));
        return body;
    }


    /**
     * Only an empty phone is rejected here; the number's format is not checked before sending.
     */
    private void sendCode() {

        String phone = mEditPhone.getText() + "";

        if (TextUtils.isEmpty(phone)) {
            T.showShort(this, R.string.auth_hint_phone);
            return;
        }

        Constant.SMSType type = Constant.SMSType.T_CHANGE_PWD;
        Map<String, String> body = new HashMap<>();
        body.put("phone", mEditPhone.getText() + "");
        String telCode;
        if (StringUtils.isChineseMobileNum(mEditPhone.getText() + ""))
            telCode = "+86";
        else telCode = "+64";
        body.put("telephoneCode", telCode);
        body.put("type", type.name());

        addSubscribe(APIService.createUserService().sendSMSCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<UserModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The countdown is aborted on a failed request, and the error message is
                        // shown.
                        mTimerUtil.abort();
                        T.showError(PhoneActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(HttpResult<UserModel> result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            // Both branches reveal the password section and set needPassword. Only
                            // a success code shows the sent notice and starts the countdown.
                            mLinearPassword.setVisibility(View.VISIBLE);
                            needPassword = true;
                            T.showSuccess(PhoneActivity.this, R.string.auth_hint_sent);
                            mTimerUtil.start();
                        } else {
                            mLinearPassword.setVisibility(View.VISIBLE);
                            needPassword = true;
                            T.showShort(PhoneActivity.this, result.getMsg());
                        }
                    }
                }));
    }

}
