// Stand-in for the base library's BaseApplication (com.base.library), written from its callers in this app.
package com.base.library;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.base.library.utils.LanguageUtil;
import com.base.library.utils.SharePreferenceUtils;

import java.util.Locale;

/**
 * The application that the app's own one extends: a static handle to it, and the language that the
 * user chose ("zh" or "en", kept under "language"), applied to the resources at start.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getAppContext() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageUtil.setApplicationLanguage(this);
    }

    /**
     * The saved language, or the system's ("zh" for Chinese, otherwise "en") when none is saved.
     */
    public String getLanguage() {
        String language = SharePreferenceUtils.getPrefString(this, "language", "");
        if (TextUtils.isEmpty(language)) {
            language = "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
        }
        return language;
    }

    public boolean isZH() {
        return "zh".equals(getLanguage());
    }
}
