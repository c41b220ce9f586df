/*
 * Settings screen covering the push switch, printer type selection and sign-out. The push switch
 * is restored from the "isPush" preference, and each toggle turns push on or off in the
 * application and saves the new state. The printer row opens a selection dialog. Choosing a
 * different type updates the label, marks the printer as disconnected and clears the saved
 * "xPrinterMac" value. Sign-out asks for confirmation, then calls the logout API. On success it
 * clears the application's user state, finishes every activity and opens the login screen.
 */
package com.drareza.seller.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.controller.AppManager;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.view.mine.PrinterSettingDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends BaseFragmentActivity {
    @Bind(R.id.fake_status_bar)
    View mStatusbar;
    @Bind(R.id.fake_navigation_bar)
    View mNavigationBar;
    @Bind(R.id.mine_setting_switch_push)
    SwitchCompat mSwitchPush;
    @Bind(R.id.mine_setting_linear_push)
    LinearLayout mLinearPush;
    @Bind(R.id.btn_sign_out)
    AppCompatButton mBtnSignOut;
    /**
     * Kept as the activity itself, so the later cast to Activity in logout holds.
     */
    private Context mContext = this;
    private CustomDialog mLoginOutDialog;
    private PrinterSettingDialog mPrinterSettingDialog;
    @Bind(R.id.linear_printer_setting)
    LinearLayout mLinearPrinterSetting;
    @Bind(R.id.text_printer_type)
    TextView mTextPrinterType;
    /**
     * The printer type currently shown. It is compared against the dialog's result to tell whether
     * the choice changed.
     */
    private String mPrinterType;

    public static void startSettingsActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingsActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Views must be bound before the status bar sizing and initView below use them.
        ButterKnife.bind(this);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mStatusbar, mNavigationBar);
        initView();
    }

    private void initView() {
        //获取打印机类型
        mTextPrinterType.setText(SharePreferenceUtils.getPrefString(this, "printerType", Constant.XPrinterPattern.IIQ58.name()));
        //获取是否打开推送
        mSwitchPush.setChecked(SharePreferenceUtils.getPrefBoolean(this, "isPush", true));
        // The listener is attached after setChecked. Restoring the saved state therefore does not
        // call enablePush; only user toggles do.
        mSwitchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enablePush(isChecked);
            }
        });
        //登出dialog
        mLoginOutDialog = new CustomDialog.Builder(mContext)
                .setMessage(R.string.mine_info_logout_confirm)
                .setPositiveButton(R.string.btn_logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                }).setNegativeButton(R.string.btn_cancel_v2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Reads the "xPrinterPattern" preference, defaulting to the IIQ58 name. It overwrites the
        // label set earlier from "printerType", so this value is the one displayed and compared.
        mPrinterType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", Constant.XPrinterPattern.IIQ58.name());
        mTextPrinterType.setText(mPrinterType);
        //打印机选择dialog
        mPrinterSettingDialog = new PrinterSettingDialog(mContext, new PrinterSettingDialog.OnCloseListener() {
            @Override
            public void onClose(String printerType) {
                // Choosing the same type again changes nothing. A different type resets the
                // connection flag and blanks "xPrinterMac". mPrinterType itself is not written to
                // preferences here.
                if (!mPrinterType.equals(printerType)) {
                    mPrinterType = printerType;
                    mTextPrinterType.setText(mPrinterType);
                    SellerApplication.getInstance().setConnect(false);
                    SharePreferenceUtils.setPrefString(mContext, "xPrinterMac", "");
                }
            }
        });
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.mine_setting);
    }

    @OnClick({R.id.linear_printer_setting, R.id.btn_sign_out})
    public void onClick(View view) {
        // The printer dialog opens with the current type so it can show that type as the starting
        // selection.
        switch (view.getId()) {
            case R.id.linear_printer_setting:
                mPrinterSettingDialog.show(mPrinterType);
                break;
            case R.id.btn_sign_out:
                mLoginOutDialog.show();
                break;
        }
    }

    /**
     * 设置是否打开推送
     */
    private void enablePush(boolean enable) {
        // Enabling push also calls updateInfo after pushEnable. Disabling only calls pushDisable.
        if (enable) {
            L.e("enablePush:开启推送");
            SellerApplication.getInstance().pushEnable();
            SellerApplication.getInstance().updateInfo();
        } else {
            L.e("enablePush:取消推送");
            SellerApplication.getInstance().pushDisable();
        }
        // The saved value is written after the application call, whichever branch ran.
        SharePreferenceUtils.setPrefBoolean(mContext, "isPush", enable);
    }

    /**
     * 请求接口，登出帐户
     */
    private void logout() {
        // The request runs on the io scheduler and replies on the main thread. ProgressSubscriber
        // is given the context, and only onNext is overridden. A non-OK code shows the server
        // message and leaves the user signed in.
        APIService.createUserService().logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<Void>(new SubscriberOnNextListenerAdapter<Void>() {
                    @Override
                    public void onNext(HttpResult<Void> t) {
                        if (t.getCode() == APIs.StatusCode.STATUS_OK) {
                            SellerApplication.getInstance().remove();
                            // Every open activity is finished before the login screen starts. Back
                            // navigation cannot return to signed-in screens.
                            AppManager.newInstance().finishAllActivity();
                            LoginActivity.startLoginActivity((Activity) mContext);
                        } else {
                            T.showShort(mContext, t.getMsg());
                        }
                    }
                }, mContext));
    }
}
