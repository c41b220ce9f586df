// Stand-in for the base library's LanguageUtil (com.base.library.utils), written from its callers in this app.
package com.base.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Applies the saved language ("zh" or "en" under "language") to the resources of the context and
     * of the application. With nothing saved, the system's language stays.
     */
    public static void setApplicationLanguage(Context context) {
        String language = SharePreferenceUtils.getPrefString(context, "language", "");
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Locale locale = "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
