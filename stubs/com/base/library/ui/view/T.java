// Stand-in for the base library's T (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class T {

    private static Toast sToast;

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showSuccess(Context context, CharSequence message) {
        showShort(context, message);
    }

    public static void showSuccess(Context context, int resId) {
        showShort(context, resId);
    }

    public static void showError(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showError(Context context, int resId) {
        showError(context, context.getString(resId));
    }

    /**
     * One toast for all such messages: a new message replaces the one showing instead of queueing
     * behind it.
     */
    public static void showShortNoRepeat(Context context, CharSequence message) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(message);
        }
        sToast.show();
    }
}
