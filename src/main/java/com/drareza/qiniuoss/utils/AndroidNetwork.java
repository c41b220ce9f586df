/*
 * Reports whether the device has a connected active network, reading it through the application
 * context that ContextGetter supplies.
 */
package com.drareza.qiniuoss.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AndroidNetwork {
	/**
	 * 无法获取上下文或查询出错时，默认视为网络可用
	 * @return boolean
	 */
	public static boolean isNetWorkReady() {
		boolean rtn = true;
		Context context = ContextGetter.applicationContext();
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			try {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				// A null active network gives false, and an exception here leaves rtn at true.
				rtn = networkInfo != null && networkInfo.isConnected();
			} catch(Exception e) {
				//防止宕机
			}
		}
		return rtn;
	}
}
