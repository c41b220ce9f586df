// Stand-in for com.baidu.mobstat.StatService (Baidu mobile statistics): the calls are written to the
// log and nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    public static void setLogSenderDelayed(int seconds) {
        Log.d(TAG, "setLogSenderDelayed " + seconds);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
