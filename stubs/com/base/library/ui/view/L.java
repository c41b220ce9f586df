// Stand-in for the base library's L (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.util.Log;

/**
 * Logging.
 */
public class L {

    private static final String TAG = "L";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void d(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), String.valueOf(message));
    }
}
