/*
 * Lets the user choose Chinese or English. The language held by the application preselects a radio
 * button. A tap on a row or button for the other language calls switchLanguage, which saves the
 * choice and reapplies it to the application. It then closes every activity and starts
 * MainActivity in a new task, so the app opens again under the new language.
 */
package com.drareza.seller.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.library.BaseApplication;
import com.base.library.controller.AppManager;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.utils.LanguageUtil;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.utils.PrinterHelper;

/**
 * 语言设置
 */
public class MineLanguageActivity extends BaseFragmentActivity {

    @Bind(R.id.mine_language_zh)
    RadioButton mRadioZH;
    @Bind(R.id.mine_language_en)
    RadioButton mRadioEN;
    @Bind(R.id.fake_status_bar)
    View mStatusBar;
    @Bind(R.id.fake_navigation_bar)
    View mNavigationBar;

    public static void startMineLanguageActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MineLanguageActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting_language);
        // The bar helpers and initView use the bar placeholders and radio buttons, so these views
        // must be bound by this point.
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mStatusBar, mNavigationBar);
        initView();
    }

    private void initView() {
        // Only zh and en are matched, so any other value leaves both buttons unchecked; a null
        // value would make the string switch throw.
        String language = BaseApplication.getAppContext().getLanguage();
        switch (language) {
            case "zh":
                mRadioZH.setChecked(true);
                break;
            case "en":
                mRadioEN.setChecked(true);
                break;
        }
    }

    @Override
    public String getBarTitle() {
        return getResources().getString(R.string.mine_setting_language);
    }

    @OnClick({R.id.mine_linear_language_zh, R.id.mine_language_zh, R.id.mine_linear_language_en, R.id.mine_language_en})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_linear_language_zh:
            case R.id.mine_language_zh:
                // Choosing the language already in use does nothing, so no restart happens.
                if (!BaseApplication.getAppContext().isZH()) {
                    switchLanguage(true);
                }
                break;
            case R.id.mine_linear_language_en:
            case R.id.mine_language_en:
                if (BaseApplication.getAppContext().isZH()) {
                    switchLanguage(false);
                }
                break;
        }
    }

    private void switchLanguage(boolean isZH) {
        mRadioEN.setChecked(!isZH);
        mRadioZH.setChecked(isZH);
        // Saves zh or en, the same values initView matches, before setLangguage and
        // setApplicationLanguage are called.
        SharePreferenceUtils.setPrefString(BaseApplication.getAppContext(), "language", isZH ? "zh" : "en");
        SellerApplication application = SellerApplication.getInstance();
        application.setLangguage();
        LanguageUtil.setApplicationLanguage(MineLanguageActivity.this);
        PrinterHelper.getInstance().mWrapper = null;
        // All open activities are closed and this one is finished. MainActivity then starts with
        // NEW_TASK and CLEAR_TASK, which clear any task left behind so the app opens fresh.
        AppManager.newInstance().finishAllActivity();
        finish();
        Intent i = new Intent(MineLanguageActivity.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}
