// Stand-in for the base library's Utils (com.base.library.utils), written from its callers in this app.
package com.base.library.utils;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
