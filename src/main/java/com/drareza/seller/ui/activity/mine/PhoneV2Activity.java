/*
 * Lets a signed-in user change their password. The user enters the old password, a new one and a
 * confirmation. The OK button runs reset. reset calls validate and stops at the first broken rule
 * with an error toast. If every rule passes, it posts the MD5 hashes of both passwords along with
 * the user's phone number. A success response shows a toast and closes the screen.
 */
package com.drareza.seller.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.base.library.utils.StringUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneV2Activity extends BaseFragmentActivity {
    @Bind(R.id.fake_status_bar)
    View mStatusBar;
    @Bind(R.id.fake_navigation_bar)
    View mNavigationBar;
    @Bind(R.id.edit_original_password)
    EditText mEditOriginalPassword;
    @Bind(R.id.edit_new_password)
    EditText mEditNewPassword;
    @Bind(R.id.edit_confirm_password)
    EditText mEditConfirmPassword;

    /**
     * Launches this screen from the given activity with no extras and no transition options.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneV2Activity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_v2);
        init();
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.auth_login_change_password);
    }

    private void init() {
        StatusBarUtil.initStatus(getWindow());
        // Sizes the fake status and navigation bar views after the window's status bar is set up.
        // This needs mStatusBar and mNavigationBar to be bound already.
        StatusBarUtil.initBarHeight(this, mStatusBar, mNavigationBar);

        mTextTitle.setText(R.string.auth_login_change_password);
    }


    @OnClick(R.id.button_ok)
    public void onClick(View view) {
        // Only button_ok is routed here, so the switch has a single live case.
        switch (view.getId()) {
            case R.id.button_ok:
                reset();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first error found. For example,
     * original "abc123" with new "abc12" fails the six-character minimum before the confirm field
     * is checked. New "abc123" with original "abc123" fails the must-differ rule. New "abc1234"
     * with confirm "abc1235" fails the match rule. The method returns true only when every check
     * passes.
     */
    private boolean validate() {
        boolean re = false;
        if (TextUtils.isEmpty(mEditOriginalPassword.getText() + "")) {
            T.showError(this, R.string.auth_hint_original_password);
        } else {
            if (TextUtils.isEmpty(mEditNewPassword.getText())
                    || mEditNewPassword.getText().toString().length() < 6) {
                T.showError(this, R.string.auth_hint_password_rule);
            } else {
                if (mEditNewPassword.getText().toString().equals(mEditOriginalPassword.getText().toString())) {
                    T.showError(this, getString(R.string.auth_hint_new_password));
                } else {
                    if (TextUtils.isEmpty(mEditConfirmPassword.getText())) {
                        T.showError(this, R.string.auth_hint_confirm_password);
                    } else {
                        if (!mEditNewPassword.getText().toString().equals(mEditConfirmPassword.getText().toString())) {
                            T.showError(this, getString(R.string.auth_hint_confirm_password_v2));
                        } else {
                            re = true;
                        }
                    }
                }
            }
        }
        return re;
    }

    /**
     * 发送请求，二次修改密码
     */
    private void reset() {
        // No request is sent unless validate passes. The call runs on the io scheduler and its
        // result is delivered on the main thread so toasts and finish touch the UI safely. The
        // subscription is handed to addSubscribe.
        if (validate()) {
            addSubscribe(APIService.createUserService()
                    .passwordBack(getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Falls back to the throwable's toString when it has no message, so
                            // the toast is never given a null text.
                            T.showError(PhoneV2Activity.this, e.getMessage() != null ? e.getMessage() : e.toString());
                        }

                        @Override
                        public void onNext(HttpResult o) {
                            // A reply that arrives but carries a non-OK code is shown through the
                            // server's own message, and the screen stays open.
                            if (o.getCode() == APIs.StatusCode.STATUS_OK) {
                                T.showSuccess(PhoneV2Activity.this, R.string.auth_login_change_password_success);
                                finish();
                            } else {
                                T.showError(PhoneV2Activity.this, o.getMsg());
                            }
                        }
                    }));
        }
    }

    /**
     * Both passwords are hashed with StringUtils.toMD5 before being placed in the map. The
     * username is the phone number from the application's stored user info. Appending "" turns the
     * Editable and phone values into strings.
     */
    private Map<String, String> getBody() {
        Map<String, String> body = new HashMap<>();
        body.put("username", SellerApplication.getInstance().getUser_2().info.phone + "");
        body.put("password", StringUtils.toMD5(mEditOriginalPassword.getText() + ""));
        body.put("newPassword", StringUtils.toMD5(mEditNewPassword.getText() + ""));

        return body;
    }
}
