/*
 * A screen whose confirm button and back key both lead to the login screen. Both paths start
 * LoginActivity, finish this screen and then ask AppManager to finish MainActivity.
 * startSSOActivity opens it from any Activity with no extras.
 */
package com.drareza.seller.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.base.library.controller.AppManager;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.auth.LoginActivity;

public class SSOActivity extends BaseFragmentActivity {

    /**
     * Uses ActivityCompat with a null options bundle, so the launch gets no transition options.
     */
    public static void startSSOActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SSOActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso);
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    /**
     * Only the positiveButton id is handled; a click from any other view does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                LoginActivity.startLoginActivity(this);
                finish();
                // The same three steps appear in onBackPressed, so the back key behaves like the
                // confirm button.
                AppManager.newInstance().finishActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        LoginActivity.startLoginActivity(this);
        finish();
        AppManager.newInstance().finishActivity(MainActivity.class);
    }
}
